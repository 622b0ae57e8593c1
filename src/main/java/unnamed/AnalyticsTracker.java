/*
 * Wraps Firebase Analytics in a lazily created shared tracker that logs category/action/label
 * events. Callers get the tracker through getInstance, and the Context is used only on the first
 * call. trackEvent then sends one "tg_event" with the three strings as parameters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public FirebaseAnalytics analytics;

    public AnalyticsTracker(Context context) {
        if (this.analytics == null) {
            this.analytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * The static instance is created on first use and reused afterwards, so a Context passed on
     * later calls is ignored.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    /**
     * An event is dropped without any error if any of the three arguments is null or empty.
     */
    public void trackEvent(String eventCategory, String eventAction, String label) {
        if (eventCategory == null) return;
        if (eventCategory.isEmpty()) return;
        if (eventAction == null) return;
        if (eventAction.isEmpty()) return;
        if (label == null) return;
        if (label.isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putString("tg_category", eventCategory);
        bundle.putString("tg_action", eventAction);
        bundle.putString("tg_label", label);
        this.analytics.logEvent("tg_event", bundle);
    }
}
