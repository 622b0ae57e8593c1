/*
 * Animator listener that keeps a view's transform matrix tag in step with a matrix animation. On
 * pause it stores a copy of the current matrix from the transition values as the tag and notifies
 * the listener. On resume it clears the tags. On an end that was not canceled, it either stores
 * the end matrix or clears both tags, depending on handleParentChange and the transition's
 * propagateTransform flag. Every end, canceled or not, resets the view's animation matrix and
 * notifies again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

public class TransitionMatrixListener extends AnimatorListenerAdapter {
    public final boolean handleParentChange;
    public final Matrix endMatrix;
    public final View view;
    public final Transition.TransitionListener listener;
    public final Transition.TransitionValues values;
    public final Transition transition;
    public boolean canceled;
    /**
     * Reused scratch matrix: whenever this listener sets the tag, the tag is this same object
     * holding copied contents.
     */
    public Matrix transformMatrix = new Matrix();

    public TransitionMatrixListener(Transition transition, boolean handleParentChange, Matrix matrix, View view, Transition.TransitionListener transitionListener, Transition.TransitionValues transitionValues) {
        this.transition = transition;
        this.handleParentChange = handleParentChange;
        endMatrix = matrix;
        this.view = view;
        listener = transitionListener;
        values = transitionValues;
    }

    @Override
    public void onAnimationPause(Animator animator) {
        Matrix matrix = values.matrix;
        transformMatrix.set(matrix);
        view.setTag(TransitionIds.transition_transform, transformMatrix);
        listener.onTransformUpdated(view);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        Transition.clearTransformTags(view);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel only records the flag. onAnimationEnd still follows a cancel, and the flag makes
        // it skip the tag update.
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!canceled) {
            if (handleParentChange && transition.propagateTransform) {
                transformMatrix.set(endMatrix);
                view.setTag(TransitionIds.transition_transform, transformMatrix);
                listener.onTransformUpdated(view);
            } else {
                view.setTag(TransitionIds.transition_transform, null);
                view.setTag(TransitionIds.parent_matrix, null);
            }
        }
        // Runs even after a cancel, so the view never keeps a leftover animation matrix.
        ViewUtils2.impl.setAnimationMatrix(view, null);
        listener.onTransformUpdated(view);
    }
}
