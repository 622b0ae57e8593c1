/*
 * Click handler bound to one comment and its row holder. A tap forwards both to the comments list
 * fragment's toggleLike, which does the work, and the references stay fixed from construction
 * onward.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentClickListener implements View.OnClickListener {
    public final CommentsListFragment fragment;
    public final CommentWrapper comment;
    public final CommentsListFragment.ViewHolder holder;

    public CommentClickListener(CommentsListFragment fragment, CommentWrapper comment, CommentsListFragment.ViewHolder holder) {
        this.fragment = fragment;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleLike(this.comment, this.holder);
    }
}
