package unnamed;

import android.content.Context;

/**
 * The invisible spacer at position 0 of a library box; it binds nothing, so attaching it to the
 * window needs no work.
 */
public class BookPlaceholderView extends BookCoverStateView {
    public final BookListAdapter adapter;

    public BookPlaceholderView(BookListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
}
