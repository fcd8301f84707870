// Stand-in for the ads library's ad request (shrunk name "b_2"); it carries nothing.
package com.google.android.gms.ads;

public final class b_2 {
}
