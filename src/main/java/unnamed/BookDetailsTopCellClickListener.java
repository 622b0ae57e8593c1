/*
 * Passes every click straight to the top cell view holder's audio play button handler, so the
 * holder owns the play logic.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopCellViewHolder;

public final class BookDetailsTopCellClickListener implements View.OnClickListener {
    public final BookDetailsTopCellViewHolder holder;

    public BookDetailsTopCellClickListener(BookDetailsTopCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.audioPlayBtnClicked();
    }
}
