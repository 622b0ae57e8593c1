package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopCellViewHolder;

/**
 * The audio order button of the top cell: orders (buys) the book.
 */
public final class BookDetailsTopCellOrderClickListener implements View.OnClickListener {
    public final BookDetailsTopCellViewHolder holder;

    public BookDetailsTopCellOrderClickListener(BookDetailsTopCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.audioController != null) {
            holder.audioController.order(true);
        }
    }
}
