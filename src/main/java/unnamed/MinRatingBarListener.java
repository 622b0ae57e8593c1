/*
 * Rating bar listener that lifts any rating below 1 back up to 1; the fragment passed to the
 * constructor is not kept.
 */
package unnamed;

import android.widget.RatingBar;

import ir.zennetro.mybook.fragments.SendCommentFragment;

public class MinRatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public MinRatingBarListener(SendCommentFragment sendCommentFragment) {
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        if (v < 1)
            ratingBar.setRating(1);
    }
}
