package unnamed;

import android.animation.ValueAnimator;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Colours the overlay behind the book details "more" menu with each animated ARGB value.
 */
public class MenuBackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BookDetailsFragment fragment;

    public MenuBackgroundColorListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Nothing to colour until the menu has been inflated.
        if (fragment.menuOverlay != null) {
            fragment.menuOverlay.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
        }
    }
}
