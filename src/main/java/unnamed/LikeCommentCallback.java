package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Answer to liking a comment: unlocks the comment, and on failure undoes the like shown beforehand.
 */
public class LikeCommentCallback implements RequestCallback {
    public final FilteredCommentsListFragment fragment;
    public final CommentWrapper comment;

    public LikeCommentCallback(FilteredCommentsListFragment fragment, CommentWrapper comment) {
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
        comment.isLiked = false;
        comment.likeCount = Math.max(0, comment.likeCount - 1);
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
