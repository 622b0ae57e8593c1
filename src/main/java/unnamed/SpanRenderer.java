/*
 * Turns a CSS style or a ready span object into an Android span on a SpannableStringBuilder.
 * applySpan lowercases the property and value, maps each known property to at most one span, and
 * passes it to the clipping render overload. That overload drops null spans and empty ranges.
 * sizeSpan and parseColor return null for values they cannot parse, so the property is then
 * skipped. begin and render(output) only store the target text, while the span-setting methods
 * take the text as a parameter and never read target.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import java.util.Locale;

/**
 * Turns the styles collected while building a chapter's text into Android spans: CSS properties
 * (color, background-color, font-size, text-align, text-decoration, vertical-align) or ready span
 * objects. Font weight and style are left to FontSpanApplier.
 */
public class SpanRenderer {
    public final TextStyle style;
    public SpannableStringBuilder target;

    public SpanRenderer(TextStyle style) {
        this.style = style;
    }

    /** Takes the text the following spans are set on. */
    public void begin(SpannableStringBuilder output) {
        target = output;
    }

    public void render(SpannableStringBuilder output) {
        begin(output);
    }

    /** Sets a ready span object; ranges outside the text are clipped, empty ones skipped. */
    public void render(SpannableStringBuilder output, int start, int end, Object span, int flags) {
        if (span == null) {
            return;
        }
        // Clips to the text before checking for an empty range: on a 20-char text, [-3, 50)
        // becomes [0, 20), and [25, 30) becomes [25, 20), which is skipped.
        start = Math.max(0, start);
        end = Math.min(output.length(), end);
        if (start >= end) {
            return;
        }
        // A flags value of 0 means exclusive-exclusive, so text inserted at either edge of the
        // range does not take the style.
        output.setSpan(span, start, end, flags == 0 ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
    }

    /** Sets the span matching one CSS property; unknown properties and bad values are skipped. */
    public void applySpan(SpannableStringBuilder output, String property, String value, int start, int end) {
        if (property == null || value == null) {
            return;
        }
        // Locale.US keeps the lowercasing the same whatever the device language is, so keyword
        // matches behave the same everywhere.
        String v = value.trim().toLowerCase(Locale.US);
        Object span = null;
        switch (property.trim().toLowerCase(Locale.US)) {
            case "color":
                Integer color = parseColor(v);
                if (color != null) {
                    span = new ForegroundColorSpan(color);
                }
                break;
            case "background-color":
                Integer bg = parseColor(v);
                if (bg != null) {
                    span = new BackgroundColorSpan(bg);
                }
                break;
            case "font-size":
                span = sizeSpan(v);
                break;
            case "text-align":
                if (v.equals("center")) {
                    span = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                } else if (v.equals("left")) {
                    // The alignment follows the paragraph's direction, so in right-to-left text
                    // "left" lands at the right edge.
                    span = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
                } else if (v.equals("right")) {
                    span = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
                }
                break;
            case "text-decoration":
                // Underline is checked first, so "underline line-through" gets only an underline.
                if (v.contains("underline")) {
                    span = new UnderlineSpan();
                } else if (v.contains("line-through")) {
                    span = new StrikethroughSpan();
                }
                break;
            case "vertical-align":
                if (v.equals("super")) {
                    span = new SuperscriptSpan();
                } else if (v.equals("sub")) {
                    span = new SubscriptSpan();
                }
                break;
            default:
                break;
        }
        render(output, start, end, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** "1.2em", "120%", "18px" or a bare number of px. */
    public Object sizeSpan(String v) {
        try {
            if (v.endsWith("em")) {
                // "1.2em" gives a 1.2x relative size, and a bare "em" fails to parse and gives
                // null.
                return new RelativeSizeSpan(Float.parseFloat(v.substring(0, v.length() - 2)));
            }
            if (v.endsWith("%")) {
                // "120%" gives 120 / 100 = 1.2, the same as "1.2em".
                return new RelativeSizeSpan(Float.parseFloat(v.substring(0, v.length() - 1)) / 100f);
            }
            if (v.endsWith("px")) {
                v = v.substring(0, v.length() - 2);
            }
            // "18px" or "18" gives an absolute size of 18 px, and "17.6" rounds to 18.
            return new AbsoluteSizeSpan(Math.round(Float.parseFloat(v)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "#rgb", "#rrggbb" or a color name Color.parseColor knows; null otherwise. */
    public static Integer parseColor(String v) {
        try {
            if (v.length() == 4 && v.charAt(0) == '#') {
                // Short hex is widened by doubling each digit, so "#abc" becomes "#aabbcc". A
                // 4-char name like "blue" has no '#' and is passed through unchanged.
                v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
            }
            return Color.parseColor(v);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
