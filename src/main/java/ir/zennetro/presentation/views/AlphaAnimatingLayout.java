package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * A panel that toggles between shown and gone with a short fade. The visibility changes at once
 * (callers read it right after toggle); the fade is only drawn.
 */
public class AlphaAnimatingLayout extends LinearLayout {

    public static final int ANIMATION_DURATION = 200;

    public AlphaAnimatingLayout(Context context) {
        super(context);
    }

    public AlphaAnimatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaAnimatingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public boolean isShowing() {
        return isOpen();
    }

    public void toggle() {
        if (isOpen())
            hide();
        else
            show();
    }

    public void show() {
        if (isOpen())
            return;
        Animation animation = createAnimation(true);
        animation.setDuration(ANIMATION_DURATION);
        setVisibility(VISIBLE);
        startAnimation(animation);
    }

    /**
     * The parent keeps drawing a view that goes away during its animation, so the fade-out is
     * still seen.
     */
    public void hide() {
        if (!isOpen())
            return;
        Animation animation = createAnimation(false);
        animation.setDuration(ANIMATION_DURATION);
        startAnimation(animation);
        setVisibility(GONE);
    }

    public Animation createAnimation(boolean showing) {
        return showing ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
    }
}
