package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Answer to unliking a comment: unlocks the comment, and on failure puts back the like taken off beforehand.
 */
public class UnlikeCommentCallback implements RequestCallback {
    public final FilteredCommentsListFragment fragment;
    public final CommentWrapper comment;

    public UnlikeCommentCallback(FilteredCommentsListFragment fragment, CommentWrapper comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onSuccess(String message) {
        comment.isLocked = false;
        showToast(message);
    }

    @Override
    public void onError(String message) {
        comment.isLocked = false;
        comment.isLiked = true;
        comment.likeCount++;
        // The row is bound again so the like icon and count show the restored state.
        if (fragment.isAdded())
            fragment.notifyDataChanged();
        showToast(message);
    }

    /** A toast only when the server sent a message and the page is still shown. */
    public final void showToast(String message) {
        if (!AppUtils.isNullOrEmpty(message) && fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
