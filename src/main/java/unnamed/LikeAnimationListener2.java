/*
 * Second stage of the like animation: when the first animation ends, the like icon is scaled back
 * from 1.3 to its normal size.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.zennetro.mybook.fragments.CommentsListFragment;

public class LikeAnimationListener2 implements Animation.AnimationListener {
  
  public final CommentsListFragment.ViewHolder holder;
  
  public LikeAnimationListener2(CommentsListFragment owner, CommentsListFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Pivots are in pixels at the icon's center, using integer halves: a width of 49 gives a pivot
    // of 24.
    Animation sa1 = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f,
        holder.imgLike.getWidth() / 2, holder.imgLike.getHeight() / 2);
    // Fill-after keeps the icon at scale 1.0 once the 150 ms run is over.
    sa1.setFillAfter(true);
    sa1.setDuration(150);
    holder.imgLike.startAnimation(sa1);

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
