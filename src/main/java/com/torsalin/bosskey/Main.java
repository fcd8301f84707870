/*
 * Main screen: it shows the app stored under the "Package" key of the "Package" preferences and
 * lets the user start the floating button service. searchApps opens ActivityList for a result, and
 * onActivityResult re-reads that preference. AppCheckListener writes the same preference, and
 * FloatingTouchListener reads it later to launch the app. The start button checks the preference
 * first and refuses without a choice. onCreate must create the interstitial before loadAd and find
 * both views before showSelectedApp, because both methods dereference those fields.
 */
package com.torsalin.bosskey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsalin.bosskey.analytics.AnalyticsTracker;
import com.torsalin.bosskey.model.AppInfo;
import com.torsalin.bosskey.services.ServiceFloating;
import com.torsalin.bosskey.ui.ActivityList;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;

public class Main extends e {

    /**
     * Request code that lets onActivityResult recognise the return from ActivityList and ignore
     * other results.
     */
    private final int selectRequestCode = 1007;
    private ImageView iconView;
    private TextView nameView;
    private f interstitialAd;

    /**
     * Load ad to display
     */
    final void loadAd() {
        // Used both for the first request in onCreate and for each reload from
        // InterstitialCloseListener.
        b_2 adRequest = new d_2()
                .a();
        interstitialAd.a(adRequest);
    }

    /**
     * Retrieve information about the selected application and display
     */
    private void showSelectedApp() {
        // Same preference file and key that AppListAdapter and AppCheckListener use, so a choice
        // made in the list shows here.
        SharedPreferences preferences = this.getSharedPreferences("Package", Context.MODE_PRIVATE);
        String packageName = preferences.getString("Package", null);
        try {
            // Both views are made visible first, so a screen hidden by an earlier failed lookup
            // reappears once a valid app is stored.
            iconView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            // When the stored package is no longer installed, NameNotFoundException is thrown and
            // the catch hides the icon and name.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            AppInfo appInfo = new AppInfo();
            appInfo.appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
            appInfo.packageName = packageInfo.packageName;
            appInfo.versionName = packageInfo.versionName;
            appInfo.versionCode = packageInfo.versionCode;
            appInfo.icon = packageInfo.applicationInfo.loadIcon(getPackageManager());

            iconView.setImageDrawable(appInfo.icon);
            nameView.setText(appInfo.appName);
        } catch (PackageManager.NameNotFoundException e) {
            iconView.setVisibility(View.INVISIBLE);
            nameView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The choice comes back through the "Package" preference, so resultCode and data are never
        // read and a cancelled list still triggers a refresh.
        if (requestCode == selectRequestCode) {
            showSelectedApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Banner AD
        AdView adView = findViewById(R.id.adView);
        b_2 adRequest = new d_2()
                .a();
        adView.a(adRequest);
        //Interstitial AD
        interstitialAd = new f(this);
        // The string resource is passed before the first loadAd call below.
        interstitialAd.a(getString(R.string.banner_ad_unit_id_interstitial));
        loadAd();
        interstitialAd.a(new InterstitialCloseListener(this));

        this.iconView = this.findViewById(R.id.ivIcon);
        this.nameView = this.findViewById(R.id.tvName);
        // Runs after both views are found, so a choice saved in an earlier session shows at
        // launch.
        showSelectedApp();
        AnalyticsTracker.sendScreenView(getApplicationContext(), "Screen Main");
    }

    /**
     * Start searching activity
     */
    public void searchApps(View view) {
        startActivityForResult(new Intent(getApplicationContext(), ActivityList.class), selectRequestCode);
    }

    /**
     * Start the floating service, display informational messages, and complete the activity
     */
    public void startServiceFloating(View view) {
        SharedPreferences preferences = this.getSharedPreferences("Package", Context.MODE_PRIVATE);
        String packageName = preferences.getString("Package", null);
        // Without a stored package nothing starts, because the floating button would have no app
        // to open.
        if (packageName != null) {
            if (interstitialAd.a()) {
                interstitialAd.b();
            }
            // The service starts and the activity finishes whether or not the interstitial check
            // above passed.
            startService(new Intent(this, ServiceFloating.class));
            AnalyticsTracker.sendEvent(getApplicationContext(), "Start Service", "OK");
            // Closing this screen does not stop the service, which runs on its own until its
            // button is tapped.
            finish();
        } else {
            AnalyticsTracker.sendEvent(getApplicationContext(), "Start Service", "FAIL: App not selected");
            Toast.makeText(getApplicationContext(), getString(R.string.select_app), Toast.LENGTH_LONG).show();
        }
    }
}
