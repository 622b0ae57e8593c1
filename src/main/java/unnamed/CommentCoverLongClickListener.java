/*
 * Passes the row holder and the comment's cover URI to the fragment's showImageDialog, which does
 * the enlarging.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Long-pressing the book cover, or the comment row, shows the cover enlarged over the list.
 */
public class CommentCoverLongClickListener implements View.OnLongClickListener {
    public final FilteredCommentsListFragment fragment;
    public final FilteredCommentsListFragment.ViewHolder holder;
    public final CommentWrapper comment;

    public CommentCoverLongClickListener(FilteredCommentsListFragment fragment, FilteredCommentsListFragment.ViewHolder holder, CommentWrapper comment) {
        this.fragment = fragment;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only the cover URI is read from the comment.
        fragment.showImageDialog(holder, comment.bookCoverUri);
        // Returning true consumes the long press, so no click follows on release.
        return true;
    }
}
