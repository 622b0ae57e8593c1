/*
 * Chains a second step onto the like icon animation of a comment row.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

public class LikeAnimationListener5 implements Animation.AnimationListener {
    public final CommentViewHolder holder;

    public LikeAnimationListener5(BookDetailsAdapter bookDetailsAdapter, CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Shrinks the icon from 1.3 back to 1.0 around its centre; for example, a 48 by 40 pixel
        // icon pivots at (24, 20). fillAfter keeps the final scale after the 150 ms run ends.
        ScaleAnimation anim2 = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, holder.likeComment.getWidth() / 2, holder.likeComment.getHeight() / 2);
        anim2.setFillAfter(true);
        anim2.setDuration(150);
        holder.likeComment.startAnimation(anim2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
