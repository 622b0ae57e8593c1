package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;

/**
 * When the collapse animation of a comment ends, puts the row back into its collapsed layout (line
 * limit and option bar under the cover).
 */
public class HideMaxLinesListener extends AnimatorListenerAdapter {
    public final FilteredCommentsListFragment.ViewHolder holder;

    public HideMaxLinesListener(FilteredCommentsListFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.collapse();
    }
}
