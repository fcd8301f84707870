/*
 * Static helpers that send analytics through a tracker configured by R.xml.app_tracker, fetched
 * again on every call. sendScreenView logs the path, sets it on the tracker and then sends.
 * sendEvent sends one hit carrying a category and an action, such as "BossKey" and "Pressed".
 */
package com.torsalin.bosskey.analytics;

import android.content.Context;
import android.util.Log;

import com.torsalin.bosskey.R;
import com.google.android.gms.a.e;
import com.google.android.gms.a.i;
import com.google.android.gms.a.j;
import com.google.android.gms.a.p;

/**
 * A util class for Analytics
 */
public class AnalyticsTracker {

    public static p getTracker(Context context) {
        return e.a(context).a(R.xml.app_tracker);
    }

    public static void sendScreenView(Context context, String screenPath) {
        Log.i("AnalyticsTools", "ScreenPath: " + screenPath);
        p tracker = getTracker(context);
        // The path is set on the tracker before the send below, so the hit is built with it.
        tracker.a(screenPath);
        tracker.a(new i().a());
    }

    public static void sendEvent(Context context, String category, String action) {
        p tracker = getTracker(context);
        tracker.a(new j()
                .a(category)
                .b(action).a());
    }
}
