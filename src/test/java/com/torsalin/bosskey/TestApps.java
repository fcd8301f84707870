/*
 * Static helpers that put fake packages into Robolectric's shadow package manager. They also read
 * and write the chosen package in the shared preferences file "Package", under the key "Package".
 * Tests call install or installLaunchable before starting the code under test, and call store
 * before or while it runs.
 */
package com.torsalin.bosskey;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Installs apps into Robolectric's package manager and stores the chosen one as the picker does.
 */
public final class TestApps {

    private TestApps() {
    }

    /**
     * flags goes straight into ApplicationInfo.flags, so passing ApplicationInfo.FLAG_SYSTEM marks
     * the app as a system app. A null versionName is kept as null.
     */
    public static void install(String packageName, String label, String versionName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The package manager returns nonLocalizedLabel as the app's label, so screens show
        // exactly the label given here, such as "Notes".
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs an app with a launcher activity, so it has a launch intent. */
    public static void installLaunchable(String packageName, String label) {
        install(packageName, label, "1.0", 0);
        // Adds an activity named packageName + ".Launcher" with a MAIN/LAUNCHER filter. An app put
        // in with install alone has no such activity and so no launch intent.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    public static void store(String packageName) {
        // commit() writes synchronously, so the code under test sees the value as soon as store
        // returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("Package", Context.MODE_PRIVATE)
                .edit().putString("Package", packageName).commit();
    }

    public static String stored() {
        // Returns null when nothing has been stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Package", Context.MODE_PRIVATE)
                .getString("Package", null);
    }
}
