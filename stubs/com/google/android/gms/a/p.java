// Stand-in for the analytics library's tracker (shrunk name "p"): logs each hit with the screen name
// and the tracking id instead of sending it to a server.
package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

public class p {

    private final String trackingId;
    private String screenName;

    p(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name sent with later hits. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        // The screen name is printed beside the hit rather than merged into it as the real
        // tracker's "&cd" field. A null tracking id prints as "null".
        Log.i("Analytics", trackingId + " screen=" + screenName + " " + hit);
    }
}
