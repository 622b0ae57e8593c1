/*
 * Handles touch gestures that start near one vertical edge of the reading page and turns pages on
 * vertical drags. reverse flips the edge from right to left. Moves update lastX and lastY and keep
 * startY as the reference for the next page turn.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubSwipeListener extends EdgeGestureListener {
    public boolean reverse = false;
    public EpubPageView callback;

    public EpubSwipeListener(EpubPageView epubPageView, boolean reverse) {
        this.reverse = reverse;
        this.callback = epubPageView;
    }

    @Override
    public boolean onEdgeSwipeStart(View view, float xVel, float yVel) {
        // The first two arguments are compared with the width, so they act as positions. For a
        // width of 1000, a start at x 900 or more is accepted, or at x 100 or less when reversed.
        if (!this.reverse && xVel >= ((float) ((view.getWidth() * 9) / 10))
                || this.reverse && xVel <= ((float) (view.getWidth() / 10))) {
            performEdgeAction(view, xVel, yVel, false);
            return true;
        }

        return false;
    }

    @Override
    public boolean onEdgeSwipeMove(float x, float y) {
        if (!enabled) {
            return false;
        }
        // only drags near the edge are handled here
        if (!this.reverse && x < ((float) ((view.getWidth() * 4) / 5))
                || this.reverse && x > ((float) (view.getWidth() / 5))) {
            // Once the gesture has started, it stays owned while x is at least 80% of the width,
            // or at most 20% when reversed. For a width of 1000, a move to x 790 ends it.
            onEdgeSwipeEnd(x, y);
            return false;
        } else if (!this.dragging) {
            // Before dragging starts, a mostly horizontal move (at least twice the vertical
            // distance and at least 5 px) is released instead of handled.
            if (Math.abs(x - startX) >= 2 * Math.abs(y - startY) && Math.abs(x - startX) >= 5) {
                onEdgeRelease(x, y);
                return false;
            } else if (Math.abs(y - startY) < this.callback.touchSlop) {
                return true;
            } else {
                // After the vertical move passes touchSlop, dragging is set. This move turns no
                // page, but later ones do.
                this.dragging = true;
            }
        } else if (Math.abs(y - startY) < this.callback.touchSlop) {
            return true;
        } else {
            // Downward motion steps backward and upward motion steps forward. Either is skipped
            // while the page animator is running or at the matching chapter boundary. An open
            // highlight popup is dismissed first.
            if (y > this.startY) {
                // callback must be an EpubReaderSetting by the time a drag passes the slop, or
                // this cast throws ClassCastException.
                EpubReaderSetting setting = (EpubReaderSetting) this.callback;
                if (!EpubReaderActivity.getPageNavigator(setting.activity).pageAnimator.animating
                        && !EpubReaderActivity.getReader(setting.activity).isBeforeChapterEnd(EpubReaderActivity.getPageNavigator(setting.activity).currentLocation)) {
                    if (EpubReaderActivity.getHighlightPopup(setting.activity) != null) {
                        EpubReaderActivity.getHighlightPopup(setting.activity).dismiss();
                    }
                    EpubReaderActivity.moveBackward(setting.activity);
                }
            } else {
                EpubReaderSetting setting = (EpubReaderSetting) this.callback;
                if (!EpubReaderActivity.getPageNavigator(setting.activity).pageAnimator.animating
                        && !EpubReaderActivity.getReader(setting.activity).isLastPage(EpubReaderActivity.getPageNavigator(setting.activity).currentLocation)) {
                    if (EpubReaderActivity.getHighlightPopup(setting.activity) != null) {
                        EpubReaderActivity.getHighlightPopup(setting.activity).dismiss();
                    }
                    if (EpubReaderActivity.getReader(setting.activity).isStartOfPage(EpubReaderActivity.getPageNavigator(setting.activity).currentLocation)) {
                        EpubReaderActivity.moveForward(setting.activity);
                    }
                }
            }
            // Resetting startY means each further slop-sized movement can turn one more page. For
            // example, with slop 16 and a start at y 500, a move to 520 turns a page and sets
            // startY to 520, while a later move to 530 only returns true.
            this.startY = y;
        }
        this.lastX = x;
        lastY = y;
        return enabled;
    }

    @Override
    public boolean onEdgeSwipeEnd(float x, float y) {
        // lifting the finger ends the owned gesture
        if (!enabled) {
            return false;
        }
        // Returns true only when enabled, after releasing the gesture at the lift point.
        onEdgeRelease(x, y);
        return true;
    }
}
