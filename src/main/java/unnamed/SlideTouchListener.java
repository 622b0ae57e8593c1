package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.presentation.components.SliderActivity;

/**
 * Swipes anywhere on the slider area move the pager, which itself only covers the picture.
 */
public class SlideTouchListener implements View.OnTouchListener {
    public final SliderActivity activity;

    public SlideTouchListener(SliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return SliderActivity.getPager(activity).onTouchEvent(event);
    }
}
