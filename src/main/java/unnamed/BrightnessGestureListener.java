/*
 * Turns a vertical swipe that starts near one edge of the EPUB reader into a brightness change. A
 * touch must begin in the outer tenth of the width on the chosen side. The move handler releases
 * the gesture if the finger leaves the outer fifth or moves mostly sideways. Dragging begins once
 * vertical travel reaches edgeThreshold; after that each move sets brightness from the start value
 * and the drag distance. Both seek bars are updated, and the center indicator is faded and a hide
 * timer restarted. The view, the enabled and dragging flags and the start and last points come
 * from EdgeGestureListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class BrightnessGestureListener extends EdgeGestureListener {
    /**
     * Minimum vertical travel in pixels before dragging starts; touches below it are consumed
     * without changing brightness.
     */
    public int edgeThreshold = 10;
    /**
     * false selects the left edge, true the right; the constructor sets it to false again.
     */
    public boolean rightEdge = false;

    public BrightnessGestureListener(GestureHost host) {
        super(host);
        rightEdge = false;
    }

    @Override
    public boolean onEdgeSwipeStart(View view, float x, float y) {
        // Integer division sets the zone: with a width of 1000, a left swipe must start at x ≤ 100
        // and a right swipe at x ≥ 900.
        if ((!rightEdge && x <= view.getWidth() / 10) || (rightEdge && x >= 9 * view.getWidth() / 10)) {
            performEdgeAction(view, x, y, false);
            return true;
        }
        return false;
    }

    @Override
    public boolean onEdgeSwipeMove(float x, float y) {
        if (!enabled)
            return false;
        // The finger leaving the outer fifth ends the gesture: with a width of 1000, x > 200 on
        // the left side or x < 800 on the right.
        if ((!rightEdge && x > view.getWidth() / 5) || (rightEdge && x < 4 * view.getWidth() / 5)) {
            if (enabled)
                onEdgeRelease(x, y);
            return false;
        }

        if (!dragging) {
            // A mostly sideways move releases the gesture: dx 30 and dy 10 gives 30 ≥ 20 and 30 ≥
            // 5, so it is released.
            if (Math.abs(x - startX) >= 2 * Math.abs(y - startY) && Math.abs(x - startX) >= 5) {
                onEdgeRelease(x, y);
                return false;
            }
            if (Math.abs(y - startY) < edgeThreshold)
                return true;

            dragging = true;
            if (host != null)
                ((ReaderBrightnessHost)host).onBrightnessStart(x, y);
        }

        if (host != null) {
            ReaderBrightnessHost brightnessHost = (ReaderBrightnessHost) host;
            // brightness changes in proportion to the vertical drag over the reader height
            int delta = (EpubReaderActivity.getStartBrightness(brightnessHost.activity) + 60)
                    * (int) (EpubReaderActivity.getTouchState(brightnessHost.activity).startY - y)
                    / EpubReaderActivity.getPageNavigator(brightnessHost.activity).currentPage.getHeight();
            // Example: start brightness 100 and a 300 px upward drag on a 1200 px page give
            // (100+60)*300/1200 = 40, so brightness is 140. The float distance is truncated to int
            // before the multiply, and the result is not clamped here.
            int brightness = EpubReaderActivity.getStartBrightness(brightnessHost.activity) + delta;
            brightnessHost.activity.centerBrightnessSeekBar.setProgress(brightness);
            brightnessHost.activity.settingBrightnessSeekBar.setProgress(brightness);
            brightnessHost.activity.setBrightness(brightness);
            // The center indicator animates only while the settings panel is hidden. Both fade
            // animations are built once and cached on the activity.
            if (!brightnessHost.activity.settingPanel.isVisible()) {
                if (EpubReaderActivity.getBrightnessFadeOut(brightnessHost.activity) == null) {
                    EpubReaderActivity.setBrightnessFadeOut(brightnessHost.activity, new AlphaAnimation(1.0F, 0.0F));
                    EpubReaderActivity.getBrightnessFadeOut(brightnessHost.activity).setDuration(300L);
                    EpubReaderActivity.getBrightnessFadeOut(brightnessHost.activity).setFillAfter(true);
                    EpubReaderActivity.getBrightnessFadeOut(brightnessHost.activity).setAnimationListener(new BrightnessFadeOutListener(brightnessHost));
                }
                if (EpubReaderActivity.getBrightnessFadeIn(brightnessHost.activity) == null) {
                    EpubReaderActivity.setBrightnessFadeIn(brightnessHost.activity, new AlphaAnimation(0.0F, 1.0F));
                    EpubReaderActivity.getBrightnessFadeIn(brightnessHost.activity).setDuration(0L);
                    EpubReaderActivity.getBrightnessFadeIn(brightnessHost.activity).setFillAfter(true);
                    EpubReaderActivity.getBrightnessFadeIn(brightnessHost.activity).setAnimationListener(new BrightnessFadeInListener(brightnessHost));
                }
                brightnessHost.activity.centerBrightnessView.startAnimation(EpubReaderActivity.getBrightnessFadeIn(brightnessHost.activity));
                // The timer is created once with two 300 ms values; on later moves it is cancelled
                // and started again, so each move restarts it.
                if (EpubReaderActivity.getBrightnessHideTimer(brightnessHost.activity) == null) {
                    EpubReaderActivity.setBrightnessHideTimer(brightnessHost.activity, new BrightnessHideTimer(brightnessHost, 300L, 300L));
                } else {
                    EpubReaderActivity.getBrightnessHideTimer(brightnessHost.activity).cancel();
                }
                EpubReaderActivity.getBrightnessHideTimer(brightnessHost.activity).start();
            }
        }

        lastX = x;
        lastY = y;
        return enabled;
    }

    @Override
    public boolean onEdgeSwipeEnd(float x, float y) {
        if (!enabled)
            return false;
        onEdgeRelease(x, y);
        return true;
    }
}
