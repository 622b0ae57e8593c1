/*
 * Starts the book details fragment's action bar color animator when a view animation starts and
 * its menu background animator when that animation ends, so the menu background change follows the
 * view animation; repeats trigger nothing.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class AnimationEndListener implements Animation.AnimationListener {
    public final BookDetailsFragment fragment;

    public AnimationEndListener(BookDetailsFragment bookDetailsFragment) {
        this.fragment = bookDetailsFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.fragment.actionBarColorAnimator.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.menuBackgroundAnimator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
