// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics-impl is not
// served). The builders collect the hit fields into a plain map for Tracker.send.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders gather hit fields into one map, where a null value removes a key; each product or
 * promotion added gets the next number from 1 in its key prefix, and build returns a copy of the
 * map.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        protected final Map<String, String> fields = new HashMap<>();
        private int productCount;
        private int promotionCount;

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }

        public T set(String key, String value) {
            if (key != null) {
                if (value == null) {
                    fields.remove(key);
                } else {
                    fields.put(key, value);
                }
            }
            return self();
        }

        public T addProduct(Product product) {
            if (product != null) {
                productCount++;
                putAllPrefixed("&pr" + productCount, product.toMap());
            }
            return self();
        }

        public T setProductAction(ProductAction action) {
            if (action != null) {
                putAllPrefixed("&pa", action.toMap());
            }
            return self();
        }

        public T addPromotion(Promotion promotion) {
            if (promotion != null) {
                promotionCount++;
                putAllPrefixed("&promo" + promotionCount, promotion.toMap());
            }
            return self();
        }

        public T setPromotionAction(String action) {
            return set("&promoa", action);
        }

        private void putAllPrefixed(String prefix, Map<String, String> values) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                fields.put(prefix + e.getKey(), e.getValue());
            }
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
