package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * When the enlarge animation of a quote row's heart ends, scales it back from 1.3 to 1.0 around
 * its centre over 150 ms.
 */
public class LikeAnimationListener4 implements Animation.AnimationListener {
    public final QuoteViewHolder holder;

    public LikeAnimationListener4(QuoteListFragment fragment, QuoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ScaleAnimation back = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, holder.likeImage.getWidth() / 2, holder.likeImage.getHeight() / 2);
        back.setFillAfter(true);
        back.setDuration(150);
        holder.likeImage.startAnimation(back);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
