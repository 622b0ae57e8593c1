// Stand-in for com.google.android.gms.analytics.ecommerce.Promotion (play-services-analytics-impl is
// not served). It only holds the promotion fields for HitBuilders.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps promotion fields under short keys; a null value removes the field.
 */
public class Promotion {
    public static final String ACTION_CLICK = "click";

    private final Map<String, String> values = new HashMap<>();

    private Promotion put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public Promotion setId(String id) {
        return put("id", id);
    }

    public Promotion setName(String name) {
        return put("nm", name);
    }

    public Promotion setPosition(String position) {
        return put("ps", position);
    }

    public Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
