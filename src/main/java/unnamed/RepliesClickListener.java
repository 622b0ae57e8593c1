package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * The replies label of a comment row opens the comment (with its replies) in the host activity.
 */
public class RepliesClickListener implements View.OnClickListener {
    public final CommentsListFragment fragment;
    public final CommentWrapper comment;

    public RepliesClickListener(CommentsListFragment fragment, CommentWrapper comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).openComment(comment);
    }
}
