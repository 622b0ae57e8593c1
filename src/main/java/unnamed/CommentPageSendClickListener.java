/*
 * Forwards each click it receives to the comment page view holder's sendCommentBtnListener; the
 * only state it keeps is that holder.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsCommentPageViewHolder;

public final class CommentPageSendClickListener implements View.OnClickListener {
    public final BookDetailsCommentPageViewHolder holder;

    public CommentPageSendClickListener(BookDetailsCommentPageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.sendCommentBtnListener();
    }
}
