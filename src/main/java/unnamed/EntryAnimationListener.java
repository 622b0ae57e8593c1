package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Entry animation of the details screen (the cover flying from the list into the header): when it
 * ends the content is shown.
 */
public class EntryAnimationListener implements Animation.AnimationListener {
    public final BookDetailsFragment fragment;

    public EntryAnimationListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BookDetailsFragment.onEntryAnimationEnd(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
