package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

/**
 * Animation listener for a comment's like icon that plays a second, shrinking scale once the first
 * animation ends.
 */
public class CommentLikeAnimationListener implements Animation.AnimationListener {
    public final CommentViewHolder holder;

    public CommentLikeAnimationListener(BaseFragment2 baseFragment, CommentViewHolder commentViewHolder) {
        holder = commentViewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Scales likeComment from 1.3 back to 1.0 over 150 ms around its centre in pixels, for
        // example pivot 24 for a width of 49; fill-after keeps the final size.
        ScaleAnimation animation1 = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, holder.likeComment.getWidth() / 2, holder.likeComment.getHeight() / 2);
        animation1.setFillAfter(true);
        animation1.setDuration(150);
        holder.likeComment.startAnimation(animation1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


}
