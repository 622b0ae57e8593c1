/*
 * Click handler that sends a tap on a comment row to the fragment's toggleLike, passing the
 * comment and row holder it was built with; the like state and any request are handled by the
 * fragment.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * The like button of a comment row: likes or unlikes the comment.
 */
public class CommentOptionClickListener implements View.OnClickListener {
    public final FilteredCommentsListFragment fragment;
    public final CommentWrapper comment;
    public final FilteredCommentsListFragment.ViewHolder holder;

    public CommentOptionClickListener(FilteredCommentsListFragment fragment, CommentWrapper comment, FilteredCommentsListFragment.ViewHolder holder) {
        this.fragment = fragment;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Whether this tap likes or unlikes is decided inside toggleLike, not here.
        fragment.toggleLike(comment, holder);
    }
}
