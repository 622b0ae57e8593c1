/*
 * Holds an analytics key and a numeric rate built from strings. A null key is replaced by a fixed
 * default key string.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

public class AnalyticsParameters {

    public String analyticsKey;
    public double analyticsRate;

    public AnalyticsParameters(String analyticsKey,String analyticsRate) {
        this.analyticsKey = analyticsKey==null?"UA-XXXXXXXX-X":analyticsKey;
        double rate;
        // Any parse failure, a null string included, falls back to 100; "12.5" gives 12.5.
        try {
            rate = Double.parseDouble(analyticsRate);
        } catch (Exception e) {
            rate = 100;

        }
        this.analyticsRate = rate;
    }
}
