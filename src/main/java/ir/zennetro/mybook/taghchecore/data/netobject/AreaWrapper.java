/*
 * Describes a map area: a list of points with string coordinates, plus radius, border, fill and
 * marker values for drawing.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import java.util.List;

public class AreaWrapper {
    public int id;
    public String title;
    public String description;
    public List<PointWrapper> points;
    public float radius;
    public int borderColor;
    public String markerImageUri;
    public static final int DEFAULT_BORDER_WIDTH = 3;
    public int borderWidth;
    public int fillColor;

    public static class PointWrapper {
        public String lat;
        public String lng;

        public PointWrapper(String lat, String lng) {
            this.lat = lat;
            this.lng = lng;
        }

        /**
         * lat() and lng() parse the stored string on every call. A null string throws
         * NullPointerException, and non-numeric text throws NumberFormatException.
         */
        public double lat() {
            return Double.valueOf(lat);
        }

        public double lng() {
            return Double.valueOf(lng);
        }
    }

}
