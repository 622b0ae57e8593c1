/*
 * Reports the result of a like request for one comment back to a BookDetailsAdapter. Both outcomes
 * clear the comment's isLocked flag and toast any non-empty message.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentLikeCallback2 implements RequestCallback {
    public final BookDetailsAdapter adapter;
    public final CommentWrapper comment;

    public CommentLikeCallback2(BookDetailsAdapter BookDetailsAdapter, CommentWrapper commentWrapper) {
        this.adapter = BookDetailsAdapter;
        this.comment = commentWrapper;
    }

    @Override
    public void onSuccess(String message) {
        comment.isLocked = false;
        comment.isLiked = true;
        // Only success marks the comment liked and adds one to its count. notifyDataSetChanged
        // then redraws the list so the new count shows.
        comment.likeCount++;
        adapter.notifyDataSetChanged();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        comment.isLocked = false;
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), message, Toast.LENGTH_SHORT).show();
    }
}
