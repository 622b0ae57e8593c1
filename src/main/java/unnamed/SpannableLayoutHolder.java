/*
 * Pairs a HighlightedText with its StaticLayout and Spannable, storing the source's start offset
 * in nativeHandle when built.
 */
package unnamed;

import android.text.Spannable;
import android.text.StaticLayout;

public class SpannableLayoutHolder {
    public long nativeHandle;
    public HighlightedText source;
    public StaticLayout layout;
    public Spannable spannable;

    public SpannableLayoutHolder(HighlightedText source, StaticLayout layout, Spannable spannable) {
        this.source = source;
        this.layout = layout;
        this.nativeHandle = source.getStartOffset();
        this.spannable = spannable;
    }

    public boolean isSourceLoaded() {
        return source.isSingleSegment();
    }

    /** A block holding only an image (its replacement character, maybe with line breaks). */
    public boolean isImage() {
        return spannable.getSpans(0, spannable.length(), DrawableSpan.class).length > 0
                && spannable.toString().trim().equals("\uFFFC");
    }
}
