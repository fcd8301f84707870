// Stand-in for the ads library's ad listener (shrunk name "a_2").
package com.google.android.gms.ads;

/**
 * Only the closed callback exists; the real AdListener also has callbacks for load, load failure
 * and open.
 */
public abstract class a_2 {

    /** Called when an interstitial ad is closed. */
    public void a() {
    }
}
