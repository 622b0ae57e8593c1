package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;

/**
 * Animation listener for the like icon in the filtered comments list that plays a second,
 * shrinking scale after the first animation ends.
 */
public class FilteredLikeAnimationListener implements Animation.AnimationListener {
    public final FilteredCommentsListFragment.ViewHolder holder;

    public FilteredLikeAnimationListener(ir.zennetro.mybook.fragments.FilteredCommentsListFragment filteredCommentsListFragment, ir.zennetro.mybook.fragments.FilteredCommentsListFragment.ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Shrinks imgLike from 1.3 to 1.0 over 150 ms about its centre, with integer halves of
        // width and height as the pivot; fill-after keeps the result.
        ScaleAnimation animation1 = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, holder.imgLike.getWidth() / 2, holder.imgLike.getHeight() / 2);
        animation1.setFillAfter(true);
        animation1.setDuration(150);
        holder.imgLike.startAnimation(animation1);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
