// Stand-in for the analytics library's event hit builder (shrunk name "j").
package com.google.android.gms.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class j {

    private final Map<String, String> hit = new LinkedHashMap<>();

    public j() {
        // Keys here are "type", "category" and "action", where the real event builder uses "&t",
        // "&ec" and "&ea".
        hit.put("type", "event");
    }

    /** Sets the category. */
    public j a(String category) {
        hit.put("category", category);
        return this;
    }

    /** Sets the action. */
    public j b(String action) {
        hit.put("action", action);
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new LinkedHashMap<>(hit);
    }
}
