/*
 * Animation listener that paints the book details action bar with each animated value. The
 * ValueAnimator driving it must produce Integer colors, or the cast fails on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BookDetailsFragment fragment;

    public BookDetailsColorUpdater(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.fragment.actionBar.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
