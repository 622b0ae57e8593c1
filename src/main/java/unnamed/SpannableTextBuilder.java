package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * Builds a text out of pieces that each carry their own colour and pixel size, e.g. the price
 * line of the book details header (a struck-through piece for the price before the discount).
 */
public class SpannableTextBuilder {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpannableTextBuilder append(String text, int color, int sizePx) {
        return appendStyled(text, color, sizePx, false);
    }

    public SpannableTextBuilder appendStyled(String text, int color, int sizePx, boolean strikethrough) {
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (strikethrough) {
            builder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
