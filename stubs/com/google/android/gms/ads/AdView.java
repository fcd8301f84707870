// Stand-in for the ads library's banner view: ads are not rebuilt here, so it shows nothing and a
// load request fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, while the real AdView is a ViewGroup that holds the ad's child views.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        // The layout's ad size and ad unit id attributes are not read, unlike in the real AdView.
        super(context, attrs);
    }

    /** Loads a banner. */
    public void a(b_2 request) {
    }
}
