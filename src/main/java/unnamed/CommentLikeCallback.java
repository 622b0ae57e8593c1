/*
 * Finishes a like request on a comment. Both outcomes clear isLocked and toast any non-empty
 * message. Failure also clears isLiked, lowers likeCount by one and refreshes the like view,
 * reversing a like already counted.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentLikeCallback implements RequestCallback {
    public final BaseFragment host;
    public final CommentWrapper comment;

    public CommentLikeCallback(BaseFragment baseFragment, CommentWrapper comment) {
        this.host = baseFragment;
        this.comment = comment;
    }

    @Override
    public void onFailure(String message) {
        comment.isLocked = false;
        comment.isLiked = false;
        // No lower bound is checked here; a count of 0 would become -1.
        comment.likeCount--;
        BaseFragment.updateLikeView(host);
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BaseFragment.getActivityContext(host), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        comment.isLocked = false;
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BaseFragment.getHostContext(host), message, Toast.LENGTH_SHORT).show();
    }
}
