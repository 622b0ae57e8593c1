package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Swipe listener for an EPUB page that toggles the reader's controls panel when an edge swipe
 * ends, then passes the gesture on as a fling.
 */
public class EpubTapGestureDetector extends EpubSwipeListener {
    public final EpubReaderViewHolder owner;

    public EpubTapGestureDetector(EpubReaderViewHolder holder, EpubPageView pageView, boolean enabled) {
        super(pageView, enabled);
        this.owner = holder;
    }

    @Override
    public boolean onEdgeSwipeEnd(float f, float f2) {
        boolean handled = true;
        // The panel is toggled only when it exists and is not locked, and this happens even when
        // the detector is disabled.
        if (EpubReaderActivity.getControlsPanel(this.owner.activity) != null && !EpubReaderActivity.getControlsPanel(this.owner.activity).locked) {
            if (EpubReaderActivity.getControlsPanel(this.owner.activity).isVisible()) {
                EpubReaderActivity activity = this.owner.activity;
                EpubReaderActivity.hideControls(activity, null, EpubReaderActivity.getReaderState(activity).position);
            } else {
                EpubReaderActivity.showControls(this.owner.activity);
            }
        }
        // When disabled the method returns false and skips onFling; when enabled it flings and
        // reports the gesture as handled.
        if (!this.enabled) {
            handled = false;
        } else {
            onFling(f, f2);
        }

        return handled;
    }

}
