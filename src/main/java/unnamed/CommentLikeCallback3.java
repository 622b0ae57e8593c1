package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Answer to a comment like. The like was already shown before the request, so success only
 * releases the lock; a failure takes the like back.
 */
public class CommentLikeCallback3 implements RequestCallback {
    public final BookDetailsAdapter adapter;
    public final CommentWrapper comment;

    public CommentLikeCallback3(BookDetailsAdapter adapter, CommentWrapper comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onSuccess(String message) {
        comment.isLocked = false;
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        comment.isLocked = false;
        if (comment.isLiked) {
            comment.isLiked = false;
            comment.likeCount = Math.max(0, comment.likeCount - 1);
        }
        adapter.notifyDataSetChanged();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), message, Toast.LENGTH_SHORT).show();
    }
}
