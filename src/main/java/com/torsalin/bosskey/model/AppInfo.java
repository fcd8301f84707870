/*
 * Plain holder of one app's label, package, version and icon. InstalledAppsLoader and Main fill it
 * from PackageInfo. Strings start empty, versionCode starts at 0 and icon is null until assigned.
 */
package com.torsalin.bosskey.model;

import android.graphics.drawable.Drawable;

/**
 * A model wrapper for application information
 */
public class AppInfo {
    public String appName = "";
    public String packageName = "";
    public String versionName = "";
    public int versionCode = 0;
    public Drawable icon;

    @Override
    public String toString() {
        // Prints every field, with a newline before each one after the first.
        return "PInfo{" +
                "appname='" + appName + '\'' +
                " \n, pname='" + packageName + '\'' +
                " \n, versionName='" + versionName + '\'' +
                " \n, versionCode=" + versionCode + "'" +
                " \n, icon=" + icon +
                '}';
    }
}
