/*
 * Click listener that forwards every click to sendDirectMessage on the comment-page view holder it
 * was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsCommentPageViewHolder;

public final class CommentPageMessageClickListener implements View.OnClickListener {
    public final BookDetailsCommentPageViewHolder holder;

    public CommentPageMessageClickListener(BookDetailsCommentPageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.sendDirectMessage();
    }
}
