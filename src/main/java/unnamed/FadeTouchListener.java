/*
 * Dims a view to 35% opacity over 300 ms when a touch goes down, and fades it back to full over
 * 300 ms when it goes up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AlphaAnimation alphaAnimation =
                    new AlphaAnimation(1.0f, 0.35f);
            alphaAnimation.setDuration(300);
            // setFillAfter keeps the end opacity once the animation finishes, so the view stays
            // dimmed while pressed.
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            AlphaAnimation alphaAnimation =
                    new AlphaAnimation(0.35f, 1.0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }

}
