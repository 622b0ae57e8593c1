package unnamed;

import com.google.gson.Gson;
import android.support.v4.app.FragmentActivity;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.data.response.BooksListResponse;
import ir.zennetro.mybook.taghchecore.events.NetworkConnectedEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages book covers from the service; the loading flag allows one request at a time.
 */
public abstract class PagedBooksLoader implements QuoteDataSource<BookCoverInfo> {

    public FragmentActivity activity;
    public int pageSize = 18;
    // The sort order sent with each request; the list's spinner and the server's reply set it.
    public int sortType;
    public boolean loading = false;
    public FilterListWrapper filter;
    public NetworkConnectedEventHandler networkHandler;
    public int offset = 0;
    // Items loaded so far, and whether the last page held books (it turns the view-type option on).
    public int totalCount = 0;
    public boolean hasBooks = true;

    public PagedBooksLoader(FragmentActivity activity, FilterListWrapper filter, int sortType) {
        this.activity = activity;
        this.filter = filter;
        if (this.filter == null)
            this.filter = new FilterListWrapper();
        // Every filter, including a caller-supplied one, is mutated to carry this entry.
        this.filter.addItem(15, 13, "");
        this.sortType = sortType;
    }

    @Override
    public List<BookCoverInfo> getItems() {
        return null;
    }

    public abstract void showError(String error, int subState);

    @Override
    public void loadNextPage() {
        // loading is set below and never cleared in this class, so repeated calls are ignored
        // until it is reset elsewhere.
        if (loading) {
            return;
        }

        // When offline, an error is shown with the current offset, and a retry is registered for
        // when the network connects. loading stays false, so a later call can try again.
        if (!AppUtils.isNetworkConnected()) {
            showError(activity.getResources().getString(R.string.networkConnectFail), offset);
            PageUpdateTask task = new PageUpdateTask(this);
            networkHandler = new NetworkConnectedEventHandler(task);
        } else {
            loading = true;
            Communicator.getBookService().getEverything(PreferenceStore2.getInstance(activity).getSession(),
                    PreferenceStore2.getInstance(activity).getTrackingData(), new Gson().toJson(filter), sortType, offset, pageSize, 10, new BooksListCallback(this));
        }

    }

    @Override
    public void reset() {
        // hasBooks and loading are left unchanged.
        offset = 0;
        totalCount = 0;
    }

    /**
     * Each box yields an optional header entry, always its own entry, and optionally an editing
     * entry. An empty or null list gives an empty result.
     */
    public static ArrayList<BookCoverInfo> buildItems(ArrayList<BooksBoxesWrapper> booksBoxesList, BooksListResponse res) {
        ArrayList<BookCoverInfo> tempResult = new ArrayList<>();

        if (booksBoxesList == null || booksBoxesList.size() == 0)
            return tempResult;

        for (int j = 0; j < booksBoxesList.size(); j++) {
            BooksBoxesWrapper b = booksBoxesList.get(j);
            b.cacheUiProperties(BooksBoxAdapter.coverHeight);

            // Incoming type 12 is treated as 2; type 12 is reassigned below only to boxes with an
            // essay.
            if (b.type == 12) {
                b.type = 2;
            }

            if (b.type == 11 || b.type == 0) {
                if (b.title != null)
                    if (!b.hasImageBackground) {
                        BookCoverInfo bookCoverInfo = new BookCoverInfo();
                        bookCoverInfo.headerBox = b;
                        tempResult.add(bookCoverInfo);
                    }
            }

            // Converted after the header check, so a type 0 box with an image background gets no
            // header and, being type 9, no editing entry.
            if (b.type == 0 && b.hasImageBackground) {
                b.type = 9;
            }

            BookCoverInfo bookCoverInfo = new BookCoverInfo();
            bookCoverInfo.box = b;
            tempResult.add(bookCoverInfo);

            // Applied after the box's entry is added; the new type 12 still qualifies for the
            // editing entry.
            if (b.essay != null && b.essay.length != 0 && b.backgroundText != null && b.backgroundText.length != 0 && b.backgroundText[0] != null) {
                if (!b.hasImageBackground)
                    b.type = 12;
            }

            // An editing entry follows unless the next box is of type 2; after the last box only when the response has books
            if (!b.hasImageBackground && (b.type == 0
                    || b.type == 11
                    || b.type == 12)
                    && ((j + 1 < booksBoxesList.size()
                    && booksBoxesList.get(j + 1).type != 2)
                    || (booksBoxesList.size() == j + 1
                    && res != null && res.booksList != null && res.booksList.size() != 0))) {
                bookCoverInfo = new BookCoverInfo();
                bookCoverInfo.editing = true;
                tempResult.add(bookCoverInfo);
            }
        }
        return tempResult;
    }
}
