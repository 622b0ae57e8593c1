package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * A book cover in a library box; BookListAdapter keeps its presenter as the view's tag.
 */
public class BookCoverItemView extends PresenterCoverView {
    public final BookListAdapter adapter;

    public BookCoverItemView(BookListAdapter adapter, FragmentActivity activity, OrderBookPresenter presenter) {
        super(activity, presenter);
        this.adapter = adapter;
    }
}
