/*
 * Computes a start delay for each view in a slide transition. The delay comes from the view's
 * distance to the side it slides toward, plus its perpendicular offset from the transition's
 * epicenter. That sum is divided by the scene root's width or height, then scaled by the
 * transition duration over speedFactor.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class SlideEdgeTransition extends TransitionBase {
    public float speedFactor = 3.0f;

    public int gravity = Gravity.BOTTOM;

    @Override
    public long calculateDelay(ViewGroup sceneRoot, BaseTransition transition,
                               TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }

        // A view that is not becoming visible uses its start values with sign −1; a view that is
        // becoming visible uses its end values with sign +1.
        int directionMultiplier = -1;
        TransitionValues values = startValues;
        if (endValues != null && getViewVisibility(startValues) != View.VISIBLE) {
            values = endValues;
            directionMultiplier = 1;
        }

        int viewPosX = getViewCoordinate(values, 0);
        int viewPosY = getViewCoordinate(values, 1);

        Rect epicenter = transition.getEpicenter();

        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // Translation is added to the on-screen location, so a shifted root moves the edges and
        // the default center epicenter with it.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();

        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }

        float distance = 0;
        float total = 0;
        int gravity = this.gravity;
        // START and END become LEFT or RIGHT by layout direction; in right-to-left layout START
        // maps to RIGHT.
        if (gravity == Gravity.START) {
            gravity = (ViewCompatUtils.getLayoutDirection(sceneRoot)
                    == View.LAYOUT_DIRECTION_RTL) ? Gravity.RIGHT : Gravity.LEFT;
        } else if (gravity == Gravity.END) {
            gravity = (ViewCompatUtils.getLayoutDirection(sceneRoot)
                    == View.LAYOUT_DIRECTION_RTL) ? Gravity.LEFT : Gravity.RIGHT;
        }

        // Example for BOTTOM with top 0, view y 600 and epicenter 100 px away horizontally:
        // distance = 600 + 100 = 700. Other gravities leave distance at 0.
        switch (gravity) {
            case Gravity.LEFT:
                distance = right - viewPosX + Math.abs(epicenterY - viewPosY);
                break;
            case Gravity.TOP:
                distance = bottom - viewPosY + Math.abs(epicenterX - viewPosX);
                break;
            case Gravity.RIGHT:
                distance = viewPosX - left + Math.abs(epicenterY - viewPosY);
                break;
            case Gravity.BOTTOM:
                distance = viewPosY - top + Math.abs(epicenterX - viewPosX);
                break;
        }
        int gravity1 = this.gravity;
        // The unmapped field is tested here, so START and END also divide by the width.
        if (gravity1 == Gravity.LEFT || gravity1 == Gravity.RIGHT
                || gravity1 == Gravity.START || gravity1 == Gravity.END) {
            total = sceneRoot.getWidth();
        } else {
            total = sceneRoot.getHeight();
        }
        float fraction = distance / total;
        long duration = transition.getDuration();
        // A negative duration is replaced by 300. With speedFactor 3, distance 700 and height
        // 1400, the result is −1 × 300 / 3 × 0.5 = −50 for a view that is not becoming visible.
        if (duration < 0) {
            duration = 300;
        }

        return Math.round((directionMultiplier * duration / speedFactor * fraction));
    }
}
