/*
 * Supplies only the animation, through createAnimation; everything else is inherited from
 * AlphaAnimatingLayout.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A top panel that toggles like AlphaAnimatingLayout but slides down from above its place when
 * shown and back up when hidden.
 */
public class TransactionAnimatingLayout extends AlphaAnimatingLayout {

    public TransactionAnimatingLayout(Context context) {
        super(context);
    }

    public TransactionAnimatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionAnimatingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Animation createAnimation(boolean showing) {
        // Offsets are fractions of the view's own height: showing moves Y from -1 (one full height
        // above its place) to 0, and hiding moves it from 0 to -1, with X at 0 in both; a 120 px
        // panel, for example, starts 120 px above its place.
        return showing
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
    }
}
