/*
 * Builds SQL placeholder lists in a StringBuilder.
 */
package unnamed;

public class SqlUtil {
    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i=0; i < count;i++) {
            builder.append("?");
            if(i < count -1)
                builder.append(",");
        }
    }
}
