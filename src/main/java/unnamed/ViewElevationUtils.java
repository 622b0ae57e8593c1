/*
 * Elevation helpers for views: a bounds outline, a stateListAnimator loaded from the view's
 * attributes and style, or a built animator that raises an enabled view to a given elevation and
 * keeps it flat while liftable but not lifted.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewElevationUtils {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

    public static void setBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        // Only the stateListAnimator attribute is requested, so it sits at index 0.
        TypedArray a = ThemeUtils.obtainStyledAttributes(context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            if (a.hasValue(0)) {
                // Without the attribute, the view keeps its current animator.
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0)));
            }
        } finally {
            // Recycled in finally so the array is released even if loading the animator throws.
            a.recycle();
        }
    }

    public static void applyElevationAnimator(View view, float elevation) {
        int duration = view.getResources().getInteger(IntegerResources.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // States match in the order added and the first match wins: enabled, liftable and not
        // lifted goes to 0; any other enabled view goes to the given elevation; the empty set
        // catches disabled views and drops to 0 with no animation.
        stateListAnimator.addState(new int[]{android.R.attr.enabled, AttrResources.state_liftable, -AttrResources.state_lifted}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(duration));
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(duration));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }
}
