package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Long-click listener on a comment row that opens the fragment's options dialog for that row.
 */
public class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentsListFragment fragment;
    public final CommentsListFragment.ViewHolder holder;
    public final CommentWrapper wrapper;

    public CommentLongClickListener(CommentsListFragment commentsListFragment, CommentsListFragment.ViewHolder viewHolder, CommentWrapper wrapper) {
        this.fragment = commentsListFragment;
        this.holder = viewHolder;
        this.wrapper = wrapper;
    }

    @Override
    public boolean onLongClick(View view) {
        // Passes the holder and the wrapper's bookCoverUri; returning true consumes the long
        // press, so no plain click follows it.
        fragment.showOptionsDialog(holder, wrapper.bookCoverUri);
        return true;
    }
}
