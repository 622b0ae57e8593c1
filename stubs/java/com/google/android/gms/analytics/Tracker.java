// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics-impl is not served).
// It keeps its settings in memory and sends nothing; no call throws.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the tracking id and set fields in a map and the enable flags and sample rate in fields;
 * unlike the real Tracker, none of it is ever read back or sent.
 */
public class Tracker {
    private final Map<String, String> params = new HashMap<>();
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;
    private boolean exceptionReporting;
    private double sampleRate = 100.0;

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void setAppVersion(String version) {
        set("&av", version);
    }

    public void setSampleRate(double rate) {
        sampleRate = rate;
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void set(String key, String value) {
        if (key == null) {
            return;
        }
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
    }

    // Nothing is sent: the hit is dropped once built.
    public void send(Map<String, String> hit) {
    }
}
