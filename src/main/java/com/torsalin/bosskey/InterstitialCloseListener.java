/*
 * Calls back into Main so its interstitial gets a fresh request each time this listener's a()
 * callback runs.
 */
package com.torsalin.bosskey;

import com.google.android.gms.ads.a_2;

class InterstitialCloseListener extends a_2 {

    final Main activity;

    InterstitialCloseListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Main registers this listener only after its first loadAd, so this call always finds the
        // interstitial field set.
        activity.loadAd();
    }

}
