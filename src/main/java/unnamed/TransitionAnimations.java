package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Helpers that build translation animators which survive being interrupted. A cancelled animation
 * leaves the view's last position in a tag on the start view, and the next animation starts from
 * there.
 */
public class TransitionAnimations {
    /**
     * Creates an {@link Animator} that moves a view by its translation and keeps the position
     * tag up to date when the animation is cancelled or paused.
     *
     * @param endView      The view that is animated.
     * @param startValues  The captured values whose view holds the position tag.
     * @param startX       The x position of the view.
     * @param startY       The y position of the view.
     * @param fromX        The translationX to start from.
     * @param fromY        The translationY to start from.
     * @param endX         The translationX at the end of the animation.
     * @param endY         The translationY at the end of the animation.
     * @param interpolator The interpolator to be used for the animation or
     *                     <code>null</code> to use the default interpolator.
     * @return An Animator moving the view from the start to the end translation,
     * <code>null</code> if no Animator is needed.
     */
    public static Animator createPositionAnimator(
            View endView, CapturedValues startValues,
            int startX, int startY, float fromX, float fromY,
            float endX, float endY, TimeInterpolator interpolator
    ) {
        // The translation the view has on entry. It is used to rebase the saved position, and the
        // listener puts it back on end and pause.
        float terminalX = endView.getTranslationX();
        float terminalY = endView.getTranslationY();
        // A position saved by an interrupted animation replaces the given start translation.
        int[] position = (int[]) startValues.view.getTag(
                TransitionResources.transition_position);
        if (position != null) {
            // Rebases the saved position onto this view. Example: saved 130, startX 100, entry
            // translation 10 gives fromX = 130 - 100 + 10 = 40.
            fromX = position[0] - startX + terminalX;
            fromY = position[1] - startY + terminalY;
        }
        // Position of the view relative to its translation before the animation.
        int roundX = Math.round(fromX - terminalX) + startX;
        int roundY = Math.round(fromY - terminalY) + startY;
        // The start translation must be applied before the listener is built, because its
        // constructor subtracts the view's current translation.
        endView.setTranslationX(fromX);
        endView.setTranslationY(fromY);
        // Start and end match exactly, so there is nothing to animate. The view keeps the start
        // translation and no listener is attached.
        if (fromX == endX && fromY == endY) {
            return null;
        }
        ObjectAnimator positionAnimator = ObjectAnimator.ofPropertyValuesHolder(endView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, endY));
        // The same listener instance handles both the lifecycle and the pause callbacks.
        TranslationListener listener = new TranslationListener(endView, startValues.view,
                roundX, roundY, terminalX, terminalY);
        positionAnimator.addListener(listener);
        // Registered separately so that pause and resume reach onAnimationPause and
        // onAnimationResume.
        AnimatorCompat.addPauseListener(positionAnimator, listener);
        positionAnimator.setInterpolator(interpolator);
        return positionAnimator;
    }

    /**
     * Keeps the view's position in the tag on cancel. Restores the entry translation on end, and
     * hides or restores the running translation across pause and resume.
     */
    private static class TranslationListener extends AnimatorListenerAdapter {
        public final View view;
        public final View tagView;
        public final int offsetX;
        public final int offsetY;
        public final float startTranslationX;
        public final float startTranslationY;
        public int[] savedPosition;
        public float pausedTranslationX;
        public float pausedTranslationY;

        public TranslationListener(View view, View tagView, int offsetX, int offsetY,
                                   float startTranslationX, float startTranslationY) {
            this.view = view;
            this.tagView = tagView;
            // Removes the translation applied just before construction. With the example numbers,
            // offsetX = 130 - 40 = 90, so offset plus translation always gives the shown position.
            this.offsetX = offsetX - Math.round(this.view.getTranslationX());
            this.offsetY = offsetY - Math.round(this.view.getTranslationY());
            this.startTranslationX = startTranslationX;
            this.startTranslationY = startTranslationY;
            // Reuses the array left by an earlier cancel, so a later cancel can write into it.
            this.savedPosition = (int[]) this.tagView.getTag(
                    TransitionResources.transition_position);
            if (this.savedPosition != null) {
                // Clears the tag so the stale position is not read again while this animation owns
                // it.
                this.tagView.setTag(TransitionResources.transition_position, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // This is the first cancel with no earlier array, so one is created to hold x and y.
            if (savedPosition == null) {
                savedPosition = new int[2];
            }
            // Absolute shown position at the moment of cancel. With the example numbers, a
            // translation of 25 gives round(90 + 25) = 115.
            savedPosition[0] = Math.round(offsetX + view.getTranslationX());
            savedPosition[1] = Math.round(offsetY + view.getTranslationY());
            // The next call to createPositionAnimator reads this value and starts from here.
            // onAnimationEnd, which follows a cancel, only resets the translation and leaves the
            // tag in place.
            tagView.setTag(TransitionResources.transition_position, savedPosition);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Whether the animation finishes or is cancelled, the view goes back to the
            // translation it had on entry.
            view.setTranslationX(startTranslationX);
            view.setTranslationY(startTranslationY);
        }

        @Override
        public void onAnimationPause(Animator animator) {
            // Stores the running translation and shows the entry translation while paused.
            // onAnimationResume puts the stored values back.
            pausedTranslationX = view.getTranslationX();
            pausedTranslationY = view.getTranslationY();
            view.setTranslationX(startTranslationX);
            view.setTranslationY(startTranslationY);
        }

        @Override
        public void onAnimationResume(Animator animator) {
            view.setTranslationX(pausedTranslationX);
            view.setTranslationY(pausedTranslationY);
        }
    }
}
