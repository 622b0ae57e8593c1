/*
 * Drives the EPUB reader's page seek bar from touch events. ACTION_DOWN records the starting
 * progress and x position. ACTION_MOVE turns the current progress into a page location and fills
 * the page-info popup with the matching table-of-contents title and page number. ACTION_UP or
 * ACTION_CANCEL hides the popup, and an UP that changed the progress jumps the reader to the new
 * spot.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class SeekBarTouchListener implements View.OnTouchListener {
    public final EpubReaderActivity activity;
    /**
     * Progress at the last touch-down or completed jump, compared on UP to decide whether to
     * navigate.
     */
    public int lastProgress;
    public float touchStartX;

    public SeekBarTouchListener(EpubReaderActivity activity) {
        this.activity = activity;
        lastProgress = 0;
        touchStartX = 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastProgress = this.activity.seekBar.getProgress();
            touchStartX = event.getX();

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The hide animation runs only if the popup is showing, and TocAnimationListener
            // receives its callbacks.
            if (this.activity.frameEpubPageInfoContainer.getVisibility() == View.VISIBLE) {
                Animation animation = android.view.animation.AnimationUtils
                        .loadAnimation(this.activity, R.anim.light_anim_popup_hide);
                animation.setAnimationListener(new TocAnimationListener(this));
                this.activity.frameEpubPageInfoContainer.startAnimation(animation);
            }

            // CANCEL never navigates, and an UP with unchanged progress falls through to return
            // false.
            if (event.getAction() == MotionEvent.ACTION_UP && lastProgress != this.activity.seekBar.getProgress()) {
                EpubReaderActivity.rememberJumpPosition(this.activity);
                // Progress is divided by 100 to form the fraction passed to getLocation, so 37
                // becomes 0.37.
                PageLocation target = EpubReaderActivity.getReader(this.activity).getLocation(this.activity.seekBar.getProgress() / 100f);
                EpubReaderActivity.getPageNavigator(this.activity).goTo(target);
                lastProgress = this.activity.seekBar.getProgress();
                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            PageLocation location = EpubReaderActivity.getReader(this.activity).getLocation(this.activity.seekBar.getProgress() / 100f);
            TocItem findNode = TocLookup.findNodeForPage(location);

            // Falls back to the book title when no table-of-contents node matches the location.
            String tocText = findNode == null ? EpubReaderActivity.getBookFile(this.activity).getBook().title : findNode.title;

            String pageText = (EpubReaderActivity.isRtl(this.activity) ? "صفحه" : "page")
                    + " "
                    + EpubReaderActivity.getReader(this.activity).pageOfLocation(location.start);

            if (EpubReaderActivity.isRtl(this.activity)) {
                pageText = PersianDigits.toPersianDigits(pageText);
                tocText = PersianDigits.toPersianDigits(tocText);
            }

            this.activity.txtTocInfo.setText(tocText);
            this.activity.txtTocPageNo.setText(pageText);

            // show the page info once the finger has moved beyond the touch slop
            ViewConfiguration configuration = ViewConfiguration.get(this.activity);
            if (Math.abs(touchStartX - event.getX()) > configuration.getScaledTouchSlop()) {
                this.activity.frameEpubPageInfoContainer.clearAnimation();
                this.activity.frameEpubPageInfoContainer.setVisibility(View.VISIBLE);
            }
        }

        // Returning false lets the seek bar still handle the touch itself.
        return false;
    }
}
