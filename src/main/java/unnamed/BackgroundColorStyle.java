/*
 * Adds a background colour span over a range of a SpannableStringBuilder, turning a colour string
 * into an int with Color.parseColor and logging, rather than throwing, when the string can't be
 * parsed.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

public class BackgroundColorStyle implements SpanVisitor {
    public String color = "#fff";

    @Override
    public void apply(SpannableStringBuilder text, TextStyle style, String value, String colorValue, int start, int end) {
        // A non-null colorValue replaces the field, so later calls that pass null reuse the last
        // colour given, starting from #fff.
        if (colorValue!=null)
            color = colorValue;
        try {
            String col = color;
            // Expand the short "#rgb" form to "#rrggbb"
            if (col.length() == 4 && col.startsWith("#")) {
                StringBuilder result = new StringBuilder();
                result.append('#');
                // Each digit is doubled, so #fff becomes #ffffff and #1a3 becomes #11aa33.
                for (int i = 1; i < col.length(); i ++) {
                    result.append(col.charAt(i)).append(col.charAt(i));
                }
                col = result.toString();
            }
            int colorInt = Color.parseColor(col);
            text.setSpan(new BackgroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException ex) {
            StringUtils.logError("Can't parse colour definition: ",colorValue);
        }
    }
}
