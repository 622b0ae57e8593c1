package unnamed;

import android.os.Bundle;

import ir.zennetro.mybook.fragments.SendCommentFragment;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsCommentPageViewHolder;
import ir.zennetro.mybook.taghchecore.data.response.PullReadingEventResponse;

/**
 * Answer to the request sent before commenting on a book: the loading dialog closes and the comment
 * page opens for the book, or the error is shown.
 */
public class CommentRequestListener extends RequestListener<PullReadingEventResponse> {
    public final BookDetailsCommentPageViewHolder holder;

    public CommentRequestListener(BookDetailsCommentPageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onValue(PullReadingEventResponse response) {
        holder.activity.dismissLoading();
        SendCommentFragment fragment = new SendCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BOOK_KEY", holder.book.id);
        fragment.setArguments(bundle);
        holder.activity.showPageSafely(fragment);
    }

    @Override
    public void onMessage(String message) {
        holder.activity.dismissLoading();
        if (message != null) {
            holder.activity.showMessage(null, message, null);
        }
    }
}
