/*
 * Slides the reply view up into place when run.
 */
package unnamed;

import android.view.animation.TranslateAnimation;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

public class ReplyViewAnimator implements Runnable {
    public final QuoteCommentsListFragment fragment;

    public ReplyViewAnimator(final QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The start offset is a dimension resource cast to int, so a fractional value is
        // truncated; 56.7 becomes 56.
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f, 0.0f, (int) fragment.getResources().getDimension(2131099724), 0.0f);
        translateAnimation.setDuration(200L);

        // The view is made visible (0 is View.VISIBLE) before the 200 ms animation starts.
        fragment.replyView.setVisibility(0);
        fragment.replyView.startAnimation(translateAnimation);
    }
}
