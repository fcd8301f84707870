// Stand-in for the analytics library's screen-view hit builder (shrunk name "i").
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class i {

    /** Builds the hit. */
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        // The real screen-view builder keys the hit type as "&t"; this stub uses "type".
        hit.put("type", "screenview");
        return hit;
    }
}
