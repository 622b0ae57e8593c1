/*
 * Second half of a quote's like animation. When the first animation ends, it starts a 150 ms
 * shrink of the like image from 1.3x back to normal size, and the image keeps that final size.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class LikeAnimationListener implements Animation.AnimationListener {

    public final QuoteViewHolder holder;

    public LikeAnimationListener(BookDetailsAdapter adapter, QuoteViewHolder quoteViewHolder) {
        holder = quoteViewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The pivot is the image centre in pixels; for example, a 48x48 image scales around (24,
        // 24).
        ScaleAnimation anim = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, holder.likeImage.getWidth() / 2, holder.likeImage.getHeight() / 2);
        anim.setFillAfter(true);
        anim.setDuration(150L);
        holder.likeImage.startAnimation(anim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
