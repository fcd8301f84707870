/*
 * Builds the app list from the package manager's installed packages in the order it returns them.
 * Each kept package gets an AppInfo with its loaded label and icon. Packages with FLAG_SYSTEM set
 * are always dropped.
 */
package com.torsalin.bosskey.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed applications.
 */
public class InstalledAppsLoader {

    private Context context;

    public InstalledAppsLoader(Context context) {
        this.context = context;
    }

    public ArrayList<AppInfo> getInstalledApps(boolean getSysPackages) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Flags 0 requests only the basic PackageInfo fields that are read below.
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
        for (int index = 0; index < packs.size(); index++) {
            PackageInfo pack = packs.get(index);
            // When getSysPackages is false, a package with a null versionName is skipped. When it
            // is true, that test passes, but system packages are still dropped by the flag check
            // below, so the argument only controls the versionName filter.
            if ((getSysPackages) || (pack.versionName != null)) {
                boolean isSystemPackage = (pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!isSystemPackage) {
                    AppInfo appInfo = new AppInfo();
                    // Loading the label and icon for every kept package is the costly part of this
                    // loop.
                    appInfo.appName = pack.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    appInfo.packageName = pack.packageName;
                    appInfo.versionName = pack.versionName;
                    appInfo.versionCode = pack.versionCode;
                    appInfo.icon = pack.applicationInfo.loadIcon(context.getPackageManager());
                    apps.add(appInfo);
                }
            }
        }
        return apps;
    }
}
