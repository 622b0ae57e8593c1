/*
 * Callback for a comment like request; the comment stays locked until one of the two outcomes
 * arrives, and either outcome then shows the server message when there is one.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Unlocks the comment when its like request succeeds, and undoes the optimistic like when it fails.
 */
public class CommentActionCallback implements RequestCallback {
    public final CommentsListFragment fragment;
    public final CommentWrapper comment;

    public CommentActionCallback(CommentsListFragment fragment, CommentWrapper comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onError(String errorMessage) {
        // The like is reversed by one step: for example 5 likes drop back to 4 and isLiked becomes
        // false before the list is redrawn.
        comment.isLocked = false;
        comment.isLiked = false;
        comment.likeCount--;
        fragment.notifyDataChanged();
        // The toast appears only when a non-empty message came back.
        if (!AppUtils.isNullOrEmpty(errorMessage)) {
            Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String errorMessage) {
        // Only the lock is released on success; the like state is kept as it is.
        comment.isLocked = false;
        if (!AppUtils.isNullOrEmpty(errorMessage)) {
            Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
