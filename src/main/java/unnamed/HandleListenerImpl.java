package unnamed;

import android.text.Layout;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Moves one end of an EpubDataSource selection with its handle. Dragging a handle past the top or
 * bottom of the page turns pages through the source's auto-scroll tasks.
 */
public class HandleListenerImpl implements Marker {
    public final EpubDataSource source;

    public HandleListenerImpl(EpubDataSource source) {
        this.source = source;
    }

    @Override
    public void onHandleDown(HandleView handle) {
        EpubDataSource.setDragging(source, true);
        // A page relayout while dragging keeps the other end fixed and moves this one.
        source.hideRequested = handle == source.endHandle;
    }

    @Override
    public void onHandleMove(HandleView handle, int x, int y) {
        if (EpubDataSource.getHighlight(source) == null) {
            return;
        }
        int[] windowOffset = EpubDataSource.getWindowOffset(source);
        int localX = x - windowOffset[0];
        int localY = y - windowOffset[1];
        source.touchX = localX;
        // While the handle stays past the page edge, the scroll tasks move the selection.
        if (EpubDataSource.isAutoScrolling(source)) {
            if (source.isHandleInView(handle, y)) {
                return;
            }
            source.autoScrolling = false;
        } else {
            source.autoScrolling = source.checkHandleScroll(handle, y);
            if (source.autoScrolling) {
                return;
            }
        }
        source.handler.removeCallbacks(EpubDataSource.getScrollUpTask(source));
        source.handler.removeCallbacks(EpubDataSource.getScrollDownTask(source));
        source.fadeDuration = 300;

        Layout layout = EpubDataSource.getLayout(source);
        if (layout == null) {
            return;
        }
        boolean isStart = handle == source.startHandle;
        int offset = source.getAdjustedOffsetForPoint(layout, source.text, localX, localY, isStart);
        // The selection keeps at least one character: a handle cannot pass the other one.
        if (isStart) {
            if (offset >= source.selectionEnd) {
                return;
            }
            EpubDataSource.applySelectionSpan(source, offset, source.selectionEnd);
            source.startPoint = EpubDataSource.getPositionAt(source, offset, true);
        } else {
            if (offset <= source.selectionStart) {
                return;
            }
            EpubDataSource.applySelectionSpan(source, source.selectionStart, offset);
            source.endPoint = EpubDataSource.getPositionAt(source, offset, false);
        }
        source.computeHandlePosition(layout, offset, source.handleCoords);
        handle.moveTo(source.handleCoords[0], source.handleCoords[1], source.handleCoords[2]);
    }

    @Override
    public void onHandleUp(HandleView handle) {
        EpubDataSource.setDragging(source, false);
        source.autoScrolling = false;
        source.handler.removeCallbacks(EpubDataSource.getScrollUpTask(source));
        source.handler.removeCallbacks(EpubDataSource.getScrollDownTask(source));
        source.fadeDuration = 300;
        // An open colour popup follows the new selection.
        if (source.callback instanceof EpubReaderHolder) {
            EpubReaderActivity activity = ((EpubReaderHolder) source.callback).activity;
            HighlightPopup popup = EpubReaderActivity.getHighlightPopup(activity);
            if (popup != null && EpubReaderActivity.getHighlightSelection(activity) == source) {
                EpubReaderActivity.showHighlightPopup(activity, EpubReaderActivity.getSelectedHighlight(activity),
                        popup.selectedColor);
            }
        }
    }
}
