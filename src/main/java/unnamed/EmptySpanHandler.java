/*
 * SpanVisitor whose apply ignores all of its arguments, so the builder is left unchanged.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public class EmptySpanHandler implements SpanVisitor {
    @Override
    public void apply(SpannableStringBuilder spannableStringBuilder, TextStyle textStyle, String attributes, String content, int startPosition, int endPosition) {
    }
}
