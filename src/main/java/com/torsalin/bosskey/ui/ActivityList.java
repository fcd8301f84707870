/*
 * Shows the app picker: the lvApps list gets an AppListAdapter over getInstalledApps(false),
 * which, as InstalledAppsLoaderTest shows, leaves out system apps and apps without a version name.
 */
package com.torsalin.bosskey.ui;

import android.os.Bundle;
import android.support.v7.app.e;
import android.widget.ListView;

import com.torsalin.bosskey.R;
import com.torsalin.bosskey.adapter.AppListAdapter;
import com.torsalin.bosskey.model.InstalledAppsLoader;

/**
 * Picker: lists the installed apps; the checked one is stored by the adapter's listener.
 */
public class ActivityList extends e {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ListView listView = findViewById(R.id.lvApps);
        listView.setAdapter(new AppListAdapter(this, new InstalledAppsLoader(this).getInstalledApps(false)));
    }
}
