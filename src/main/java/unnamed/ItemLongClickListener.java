package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Long-pressing a comment row shows the book cover of the comment enlarged, as on the cover.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final CommentsListFragment fragment;
    public final CommentsListFragment.ViewHolder holder;
    public final CommentWrapper comment;

    public ItemLongClickListener(CommentsListFragment fragment, CommentsListFragment.ViewHolder holder, CommentWrapper comment) {
        this.fragment = fragment;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.showOptionsDialog(holder, comment.bookCoverUri);
        return true;
    }
}
