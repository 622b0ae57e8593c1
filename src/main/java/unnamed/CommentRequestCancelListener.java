/*
 * Runnable used as the cancel action of the loading dialog; running it cancels the
 * CommentRequestListener it holds.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsCommentPageViewHolder;

/**
 * Cancelling the loading dialog before commenting drops the request's answer.
 */
public class CommentRequestCancelListener implements Runnable {
    public final BookDetailsCommentPageViewHolder holder;
    public final CommentRequestListener listener;

    public CommentRequestCancelListener(BookDetailsCommentPageViewHolder holder, CommentRequestListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only the listener is touched here; the holder is not used.
        listener.cancel();
    }
}
