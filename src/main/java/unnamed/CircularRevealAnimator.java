/*
 * Computes a transition start delay that scales with how far a view sits from the transition
 * epicenter, relative to the scene root's diagonal. With the view 500 px from the centre, a 1000
 * px diagonal, a 300 ms duration and speedFactor 3, the result is ±300/3·0.5 = ±50 ms.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class CircularRevealAnimator extends TransitionBase {

    /**
     * Divides the duration, so raising it shortens every delay.
     */
    public float speedFactor = 3f;

    public CircularRevealAnimator() {
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, BaseTransition transition,
                              TransitionValues startValues,
                              TransitionValues endValues) {

        if (startValues == null && endValues == null) {
            return 0;
        }

        // Stays -1 when measuring from the start values, which makes the returned delay negative;
        // it becomes 1 only when the end values are used.
        int direction = -1;
        TransitionValues values = startValues;

        // Measure from the end values when they exist and the start view is not visible
        if (endValues != null && getViewVisibility(values) != 0) {
            values = endValues;
            direction = 1;
        }

        int viewX = getViewCoordinate(values, 0);
        int viewY = getViewCoordinate(values, 1);

        final Rect epiRect = transition.getEpicenter();
        int centerX;
        int centerY;

        if (epiRect != null) {
            centerX = epiRect.centerX();
            centerY = epiRect.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // With no epicenter, the centre of the scene root on screen is used, including any
            // translation.
            centerX = Math.round(loc[0] + (sceneRoot.getWidth() / 2) + sceneRoot.getTranslationX());
            centerY = Math.round(loc[1] + (sceneRoot.getHeight() / 2) + sceneRoot.getTranslationY());
        }

        float maxX, maxY;
        maxX = (float) centerX - viewX;
        maxY = (float) centerY - viewY;
        float maxDistance = (float) Math.sqrt((maxX * maxX) + (maxY * maxY));
        maxX = (float) sceneRoot.getWidth() - 0;
        maxY = (float) sceneRoot.getHeight() - 0;
        float screenMaxDistance = (float) Math.sqrt((maxX * maxX) + (maxY * maxY));
        float fraction = maxDistance / screenMaxDistance;
        long duration = transition.getDuration();
        // A negative duration falls back to 300 ms.
        if (duration < 0) {
            duration = 300;
        }

        // The sign of direction carries through the rounding, so a start-based measurement always
        // yields zero or less.
        return Math.round(direction * duration / speedFactor * fraction);
    }
}
