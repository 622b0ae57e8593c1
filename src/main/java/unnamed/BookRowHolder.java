/*
 * Keeps a book row bound through the inherited BookFileViewHolder setup, plus a link back to the
 * adapter that owns it, so a change in the row's state can redraw the list.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookRowHolder extends BookFileViewHolder {
    public final BookDetailsAdapter bookDetailsAdapter;

    public BookRowHolder(BookDetailsAdapter owner, View convertView, MainActivity mainActivity, BookWrapper book, boolean showDetails, boolean showDownloadButton) {
        super(convertView, mainActivity, book, showDetails, showDownloadButton);
        this.bookDetailsAdapter = owner;
    }

    @Override
    public void onItemStateChanged(int itemState) {
        // The state value is not read; every change refreshes the whole adapter, not only this
        // row.
        bookDetailsAdapter.notifyDataSetChanged();
    }
}
