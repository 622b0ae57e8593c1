package unnamed;

import android.text.Spannable;

/**
 * Factory for creating {@link Spannable} instances.
 */
public interface SpannableFactory {
    /**
     * Converts one HighlightedText; the result can take further spans.
     */
    Spannable toSpannable(HighlightedText highlightedText);
}
