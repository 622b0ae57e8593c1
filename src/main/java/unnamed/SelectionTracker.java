package unnamed;

/**
 * A text selection on one reader page: started by a long press or restored from a stored
 * highlight, shown as a highlight span with two drag handles.
 */
public interface SelectionTracker {

    /** Selects the word under (touchX, touchY); false when nothing selectable is there. */
    boolean startSelection(PageLocation model, float touchX, float touchY);

    void setHighlightId(int highlightId);

    void hideHandles();

    /** True while part of the selection lies on the page the tracker is bound to. */
    boolean isCursorInside();

    void clearSelection();

    TextPosition getStartPosition();

    TextPosition getEndPosition();

    /** Writes the start handle's [x, line top, line bottom] into buf. */
    void updateHandlePositions(int[] buf);

    void setCursorMode(int color, boolean underline);
}
