package unnamed;

import android.text.SpannableStringBuilder;

/**
 * Styles one closed markup tag: gets the output text, the text style, the tag's value and
 * attribute text, and the range [start, end) the tag covered.
 */
public interface SpanVisitor {
    void apply(SpannableStringBuilder text, TextStyle style, String value, String attributes, int start, int end);
}
