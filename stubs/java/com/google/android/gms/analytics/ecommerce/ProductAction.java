// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (play-services-analytics-impl
// is not served). It only holds the action and its list name for HitBuilders.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final Map<String, String> values = new HashMap<>();

    public ProductAction(String action) {
        if (action != null) {
            values.put("", action);
        }
    }

    public ProductAction setProductActionList(String listName) {
        if (listName == null) {
            values.remove("l");
        } else {
            values.put("l", listName);
        }
        return this;
    }

    public Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
