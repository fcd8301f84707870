// Stand-in for the ads library's interstitial ad (shrunk name "f"): ads are not rebuilt here. A load
// request makes it loaded; showing it closes it at once and calls the listener back.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class f {

    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void a(b_2 request) {
        // The ad counts as loaded at once, whatever the request and whether or not an ad unit id
        // was set. The real InterstitialAd loads in the background, calls onAdLoaded, and throws
        // IllegalStateException if loadAd comes before the unit id is set.
        loaded = true;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once. */
    public void b() {
        Log.i("InterstitialAd", "shown and closed: " + adUnitId);
        // No full-screen ad appears: the listener's close callback runs synchronously inside b(),
        // whereas the real ad calls onAdClosed only after the user dismisses it.
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
