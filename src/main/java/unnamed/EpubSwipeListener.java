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
    public boolean shouldFling(View view, float xVel, float yVel) {
        if (!this.reverse && xVel >= ((float) ((view.getWidth() * 9) / 10))
                || this.reverse && xVel <= ((float) (view.getWidth() / 10))) {
            fling(view, xVel, yVel, false);
            return true;
        }

        return false;
    }

    @Override
    public boolean onDrag(float x, float y) {
        if (!tracking) {
            return false;
        }
        // only drags near the edge are handled here
        if (!this.reverse && x < ((float) ((targetView.getWidth() * 4) / 5))
                || this.reverse && x > ((float) (targetView.getWidth() / 5))) {
            onDragStop(x, y);
            return false;
        } else if (!this.scrolling) {
            if (Math.abs(x - startX) >= 2 * Math.abs(y - anchorY) && Math.abs(x - startX) >= 5) {
                startHorizontalDrag(x, y);
                return false;
            } else if (Math.abs(y - anchorY) < this.callback.touchSlop) {
                return true;
            } else {
                this.scrolling = true;
            }
        } else if (Math.abs(y - anchorY) < this.callback.touchSlop) {
            return true;
        } else {
            if (y > this.anchorY) {
                EpubReaderSetting setting = (EpubReaderSetting) this.callback;
                if (!EpubReaderActivity.isAnimating(setting.activity)
                        && !EpubReaderActivity.getPager(setting.activity).isFirst(EpubReaderActivity.getReadingState(setting.activity).currentPage)) {
                    if (EpubReaderActivity.getActionPopup(setting.activity) != null) {
                        EpubReaderActivity.getActionPopup(setting.activity).dismiss();
                    }
                    EpubReaderActivity.showPreviousPage(setting.activity);
                }
            } else {
                EpubReaderSetting setting = (EpubReaderSetting) this.callback;
                if (!EpubReaderActivity.isAnimating(setting.activity)
                        && !EpubReaderActivity.getPager(setting.activity).isLast(EpubReaderActivity.getReadingState(setting.activity).currentPage)) {
                    if (EpubReaderActivity.getActionPopup(setting.activity) != null) {
                        EpubReaderActivity.getActionPopup(setting.activity).dismiss();
                    }
                    if (EpubReaderActivity.getPager(setting.activity).hasNext(EpubReaderActivity.getReadingState(setting.activity).currentPage)) {
                        EpubReaderActivity.showNextPage(setting.activity);
                    }
                }
            }
            this.anchorY = y;
        }
        this.lastX = x;
        lastY = y;
        return tracking;
    }

    @Override
    public boolean onDragStop(float x, float y) {
        throw null;
    }
}
