/*
 * Checks which installed packages InstalledAppsLoader returns with and without its getSysPackages
 * flag, comparing only the packages this test installs.
 */
package com.torsalin.bosskey.model;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;

import com.torsalin.bosskey.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsLoaderTest {

    /**
     * Keeps only "com.example." names, so packages the test did not install stay out of the
     * comparison; the order is the one the loader returns.
     */
    private static List<String> packages(boolean getSysPackages) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : new InstalledAppsLoader(RuntimeEnvironment.getApplication()).getInstalledApps(getSysPackages)) {
            String name = app.packageName;
            if (name.startsWith("com.example.")) {
                names.add(name);
            }
        }
        return names;
    }

    @Test
    public void systemAppsAreLeftOutAndAppsWithoutVersionNameOnlyWithFalse() {
        TestApps.install("com.example.a", "A", "1.0", 0);
        TestApps.install("com.example.b", "B", null, 0);
        TestApps.install("com.example.c", "C", "1.0", ApplicationInfo.FLAG_SYSTEM);

        // Worked case: a has a version and no flags, so it is in both lists. b has a null version
        // name, so it appears only with true. c carries FLAG_SYSTEM and is absent from both lists.
        assertEquals(List.of("com.example.a"), packages(false));
        assertEquals(List.of("com.example.a", "com.example.b"), packages(true));
    }
}
