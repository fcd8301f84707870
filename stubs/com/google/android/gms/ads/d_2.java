// Stand-in for the ads library's ad request builder (shrunk name "d_2").
package com.google.android.gms.ads;

public class d_2 {

    /** Builds the request. */
    public b_2 a() {
        // Only build exists; the real builder's targeting and test-device setters are absent.
        return new b_2();
    }
}
