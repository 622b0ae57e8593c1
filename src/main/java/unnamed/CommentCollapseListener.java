package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ir.zennetro.mybook.fragments.CommentsListFragment;

/**
 * When the collapse animation of a comment ends, puts the row back into its collapsed layout (line
 * limit and option bar under the cover).
 */
public class CommentCollapseListener extends AnimatorListenerAdapter {
    public final CommentsListFragment.ViewHolder holder;

    public CommentCollapseListener(CommentsListFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.collapseContent();
    }
}
