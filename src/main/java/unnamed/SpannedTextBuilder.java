/*
 * Builds text piece by piece and records a styled span for each piece. The span's start is the
 * text length before the piece is appended. build then applies color, absolute size and optional
 * strikethrough spans to a SpannableStringBuilder.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpannedTextBuilder {
    public StringBuilder text = new StringBuilder();
    public List<StyledSpan> spans = new ArrayList();

    /**
     * i is the foreground color, i2 the absolute text size, and z turns strikethrough on.
     */
    public SpannedTextBuilder appendStyled(String str, int i, int i2, boolean z) {
        this.spans.add(new StyledSpan(str, this.text.length(), i, i2, z));
        this.text.append(str);
        return this;
    }

    /**
     * Returns the plain text without any styling.
     */
    public String toString() {
        return this.text.toString();
    }

    /**
     * Same as appendStyled without strikethrough. Example: appending "ab" then "cde" records spans
     * [0,2) and [2,5).
     */
    public SpannedTextBuilder append(String str, int i, int i2) {
        this.spans.add(new StyledSpan(str, this.text.length(), i, i2, false));
        this.text.append(str);
        return this;
    }

    /**
     * Spans are applied in the order their pieces were appended.
     */
    public SpannableStringBuilder build() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text.toString());
        Iterator<StyledSpan> it = this.spans.iterator();
        while (it.hasNext()) {
            it.next().apply(spannableStringBuilder);
        }
        return spannableStringBuilder;
    }

    private class StyledSpan {
        public final boolean strikethrough;
        public final int start;
        public final String text;
        public final int color;
        public final int textSize;

        public StyledSpan(String str, int i, int i2, int i3, boolean z) {
            this.text = str;
            this.start = i;
            this.color = i2;
            this.textSize = i3;
            this.strikethrough = z;
        }

        public void apply(SpannableStringBuilder spannableStringBuilder) {
            if (spannableStringBuilder == null) {
                return;
            }
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.color);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(this.textSize);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's start joins it
            // and text inserted at its end does not.
            spannableStringBuilder.setSpan(foregroundColorSpan, this.start, this.start + this.text.length(), 17);
            spannableStringBuilder.setSpan(absoluteSizeSpan, this.start, this.start + this.text.length(), 17);
            if (this.strikethrough) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableStringBuilder.setSpan(strikethroughSpan, this.start, this.start + this.text.length(), 17);
            }
        }
    }
}
