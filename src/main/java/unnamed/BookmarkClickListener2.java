/*
 * Click handler for a bookmark row. It looks up the bookmark at the stored position in the
 * adapter's list, sends the host PDF reader to that page, then dismisses the content dialog.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.adapters.BookMarkAdapter;
import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public class BookmarkClickListener2 implements View.OnClickListener {

    public final BookMarkAdapter adapter;
    public final int position;

    public BookmarkClickListener2(BookMarkAdapter bookMarkAdapter, int position) {
        this.adapter = bookMarkAdapter;
        this.position = position;
    }

    /**
     * The cast assumes the adapter's host activity is a NewPDFReaderActivity, and the position is
     * fixed when the listener is built.
     */
    @Override
    public void onClick(View v) {
        ((NewPDFReaderActivity) BookMarkAdapter.getHostActivity(adapter)).goToPage(BookMarkAdapter.getBookmarks(adapter).get(position).pageNo);
        ((NewPDFReaderActivity) BookMarkAdapter.getHostActivity(adapter)).dismissContentDialog();
    }
}
