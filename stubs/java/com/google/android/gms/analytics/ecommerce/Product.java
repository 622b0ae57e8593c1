// Stand-in for com.google.android.gms.analytics.ecommerce.Product (play-services-analytics-impl is not
// served). It only holds the product fields for HitBuilders.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each product field under a short key, a null value removing it; toMap hands out a copy.
 */
public class Product {
    private final Map<String, String> values = new HashMap<>();

    private Product put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setBrand(String brand) {
        return put("br", brand);
    }

    public Product setVariant(String variant) {
        return put("va", variant);
    }

    public Product setPosition(int position) {
        return put("ps", Integer.toString(position));
    }

    public Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
