/*
 * Handles a bottom sheet's touch dragging by answering ViewDragHelper's questions from the fields
 * of the shared sheetBehavior. tryCaptureView decides whether a drag may start. The clamp and
 * range methods hold motion to vertical travel. onViewReleased picks a resting offset and state,
 * then either animates there through a SettleRunnable or sets the state at once, with state
 * changes going through setStateInternal.
 */
package unnamed;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public class BottomSheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetDragCallback(BottomSheetBehavior sheetBehavior) {
        super();
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // No drag is captured while the sheet is in state 1, which onViewDragStateChanged sets
        // when a drag begins, or while a scrolling child is being touched.
        if (this.sheetBehavior.state == 1) {
            return false;
        } else if (this.sheetBehavior.touchingScrollingChild) {
            return false;
        } else if (this.sheetBehavior.state == 3 && this.sheetBehavior.activePointerId == pointerId) {
            View scroll = (View) this.sheetBehavior.nestedScrollingChildRef.get();
            if (scroll != null && scroll.canScrollVertically(-1)) {
                return false;
            }
        }

        return this.sheetBehavior.viewRef != null && this.sheetBehavior.viewRef.get() == child;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        this.sheetBehavior.dispatchOnSlide(top);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (state == 1) {
            this.sheetBehavior.setStateInternal(1);
        }

    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int top;
        int state;
        if (yvel < 0.0F) {
            if (!this.sheetBehavior.fitToContents) {
                int currentTop = releasedChild.getTop();
                if (currentTop > this.sheetBehavior.halfExpandedOffset) {
                    top = this.sheetBehavior.halfExpandedOffset;
                    state = 6;
                } else {
                    state = 3;
                    top = 0;
                }
            } else {
                state = 3;
                top = this.sheetBehavior.fitToContentsOffset;
            }
        } else if (this.sheetBehavior.hideable && this.sheetBehavior.shouldHide(releasedChild, yvel) && (releasedChild.getTop() > this.sheetBehavior.collapsedOffset || Math.abs(xvel) < Math.abs(yvel))) {
            top = this.sheetBehavior.parentHeight;
            state = 5;
        } else if (yvel != 0.0F && !(Math.abs(xvel) > Math.abs(yvel))) {
            top = this.sheetBehavior.collapsedOffset;
            state = 4;
        } else {
            // Without a clear vertical fling the sheet snaps to the nearest allowed offset. For
            // example, halfExpandedOffset 500, collapsedOffset 1200 and top 800 give distances of
            // 300 and 400, so the sheet settles half expanded in state 6.
            int currentTop = releasedChild.getTop();
            if (this.sheetBehavior.fitToContents) {
                if (Math.abs(currentTop - this.sheetBehavior.fitToContentsOffset) < Math.abs(currentTop - this.sheetBehavior.collapsedOffset)) {
                    top = this.sheetBehavior.fitToContentsOffset;
                    state = 3;
                } else {
                    top = this.sheetBehavior.collapsedOffset;
                    state = 4;
                }
            } else if (currentTop < this.sheetBehavior.halfExpandedOffset) {
                if (currentTop < Math.abs(currentTop - this.sheetBehavior.collapsedOffset)) {
                    top = 0;
                    state = 3;
                } else {
                    top = this.sheetBehavior.halfExpandedOffset;
                    state = 6;
                }
            } else if (Math.abs(currentTop - this.sheetBehavior.halfExpandedOffset) < Math.abs(currentTop - this.sheetBehavior.collapsedOffset)) {
                top = this.sheetBehavior.halfExpandedOffset;
                state = 6;
            } else {
                state = 4;
                top = this.sheetBehavior.collapsedOffset;
            }
        }

        // settleCapturedViewAt returns true while movement remains, so the sheet enters state 2
        // and the SettleRunnable finishes at the chosen state. False means the view is already
        // there.
        if (this.sheetBehavior.viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
            this.sheetBehavior.setStateInternal(2);
            ViewCompat.postOnAnimation(releasedChild, this.sheetBehavior.new SettleRunnable(releasedChild, state));
        } else {
            this.sheetBehavior.setStateInternal(state);
        }

    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // A hideable sheet may be dragged down to parentHeight; any other sheet stops at
        // collapsedOffset.
        return MathUtils.clamp(top, this.sheetBehavior.getExpandedOffset(), this.sheetBehavior.hideable ? this.sheetBehavior.parentHeight : this.sheetBehavior.collapsedOffset);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left blocks all horizontal movement.
        return child.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return this.sheetBehavior.hideable ? this.sheetBehavior.parentHeight : this.sheetBehavior.collapsedOffset;
    }
}
