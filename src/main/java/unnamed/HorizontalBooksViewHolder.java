package unnamed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

/**
 * A books box shown as one horizontally scrolling row of covers (box types 0 and 11; type 11 shows
 * audio books with square covers).
 */
public class HorizontalBooksViewHolder extends BaseViewHolder {
    public final RecyclerView recyclerView;
    public final ActivityHolder adapter;

    public HorizontalBooksViewHolder(FragmentActivity activity, RecyclerView recyclerView, boolean audioBookCover) {
        super(activity);
        this.rootView = recyclerView;
        this.recyclerView = recyclerView;
        // The row follows the layout direction, so a right-to-left screen starts on the right.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new ActivityHolder(activity, audioBookCover);
        recyclerView.setAdapter(adapter);
    }

    /** source names the screen the books are opened from; null when the list has none. */
    public void bind(BooksBoxesWrapper box, String source) {
        adapter.setBooks(box == null ? null : box.books, source, box == null ? null : box.title);
        recyclerView.scrollToPosition(0);
    }
}
