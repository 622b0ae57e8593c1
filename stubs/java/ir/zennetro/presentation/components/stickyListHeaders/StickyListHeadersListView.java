package ir.zennetro.presentation.components.stickyListHeaders;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the copy of StickyListHeaders (se.emilsjolander.stickylistheaders 2.7.0) that the
 * app kept in its own package. The served library draws the list and its sticky headers; this
 * class keeps the name the layouts use and adds the two scroll helpers the app's copy had.
 */
public class StickyListHeadersListView extends se.emilsjolander.stickylistheaders.StickyListHeadersListView {

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Puts the item at position back where it was: its top offset pixels below the list's top. */
    public void restorePosition(int position, int offset) {
        setSelectionFromTop(position, offset);
    }

    /** Jumps to the item at position, placing it at the top of the list. */
    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
