/*
 * Handles the reply to a paged book-list request for a PagedBooksLoader. On success it builds
 * BookCoverInfo items from the response's boxes, generic items and books. It updates the loader's
 * counters, sort type and hasBooks flag, and hands a FilterResult to the loader's owner through
 * FilteredBooksFragment. It then advances the loader's offset by one page and clears its loading
 * flag. A null body or a failed call shows an error for the current offset instead, without
 * advancing it.
 */
package unnamed;

import com.google.gson.Gson;
import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.GenericItemWrapper;
import ir.zennetro.mybook.taghchecore.data.response.BooksBoxesResponse;
import ir.zennetro.mybook.taghchecore.data.response.BooksListResponse;

import java.io.IOException;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BooksListCallback implements Callback{
    /**
     * Shared loader that this callback reads and updates: its activity, filter, offset, pageSize
     * and counters; it is also cast to BooksBoxAddListener to reach the owner fragment.
     */
    public final PagedBooksLoader loader;

    public BooksListCallback(PagedBooksLoader loader) {
        this.loader = loader;
    }

    @Override
    public void success(Object o, Response response2) {
        // The body is cast unchecked, so any other type throws ClassCastException here, while a
        // null body takes the error branch below.
        BooksBoxesResponse response = (BooksBoxesResponse)o;
        if (response == null) {
            // A null body shows the no-more-data message for the current offset; offset and
            // loading are left unchanged on this path.
            loader.showError(loader.activity.getResources().getString(R.string.nomoredata), loader.offset);
        } else {
            ArrayList<BooksBoxesWrapper> boxes = response.booksBoxes;
            FilterListWrapper filters;

            // filters is assigned inside the condition; short-circuiting means
            // isFilterAvailable(17) is called only when boxes and loader.filter are both non-null.
            if (boxes != null && (filters = loader.filter) != null && filters.isFilterAvailable(17)){
                // Extra boxes from a bundled raw JSON resource are added only when the account's
                // subscriptionRemainingTime is below 1.
                if (PreferenceStore2.getInstance(loader.activity).getAccount().subscriptionRemainingTime<1) {
                    String s = null;
                    try {
                        s = AppUtils.readString(loader.activity.getResources().openRawResource(R.raw.giftbox_dummy_list));
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // If reading the resource failed, s stays null, Gson returns null for it and
                    // nothing is added.
                    BooksBoxesWrapper[] bwa = new Gson().fromJson(s, BooksBoxesWrapper[].class);

                    if(bwa != null){
                        // Each parsed box is inserted at index 0, so they land in reverse order at
                        // the front: parsed [A, B] over boxes [X] gives [B, A, X].
                        for (BooksBoxesWrapper bw:bwa) {
                            boxes.add(0,bw);
                        }
                    }
                }
            }

            // Items built here from the boxes come first; generic items and then books are
            // appended after them below.
            ArrayList<BookCoverInfo> booksItems = PagedBooksLoader.buildItems(boxes, response.booksList);

            // totalCount grows by the built items here and by the generic items below; the books
            // appended later do not add to it.
            loader.totalCount+= booksItems.size();
            BooksListResponse commonBooksResponse = response.booksList;
            if (commonBooksResponse != null) {
                try {
                    // Any exception, such as null spinnerItems or a position out of range, is
                    // swallowed and sortType keeps its previous value.
                    loader.sortType = commonBooksResponse.spinnerItems.get(response.booksList.currentSpinnerPosition).id;

                } catch (Exception ignored) {
                }
                ArrayList<GenericItemWrapper> listOfRandomItems = response.booksList.genericItems;

                // When generic items are present they are appended in order and hasBooks is set
                // false, even if books also arrived.
                if (listOfRandomItems != null && listOfRandomItems.size() != 0) {
                    for (int i = 0; i < response.booksList.genericItems.size(); i++) {
                        BookCoverInfo item = new BookCoverInfo();
                        item.infoItem = response.booksList.genericItems.get(i);
                        booksItems.add(booksItems.size(), item);
                    }
                    loader.totalCount+= response.booksList.genericItems.size();
                    loader.hasBooks = false;
                } else {
                    // Without generic items, hasBooks is true only if the books list is non-null
                    // and non-empty.
                    if(response.booksList!=null && response.booksList.booksList!=null && response.booksList.booksList.size()>0){
                        loader.hasBooks = true;
                    }else{
                        loader.hasBooks = false;
                    }
                }
                ArrayList<BookWrapper> listOfBooks = response.booksList.booksList;
                // Books always follow any generic items; an empty or null list adds nothing.
                if (listOfBooks != null && listOfBooks.size() != 0) {
                    for (int i = 0; i < response.booksList.booksList.size(); i++) {
                        BookCoverInfo item = new BookCoverInfo();
                        item.book = response.booksList.booksList.get(i);
                        booksItems.add(booksItems.size(), item);
                    }
                }
            }else{
                // No booksList at all means no books, and sortType stays unchanged.
                loader.hasBooks = false;
            }
            if (response.booksList != null) {
                // The result carries the spinner items, the current position and the offset before
                // it is advanced below.
                FilterResult result = new FilterResult(booksItems, response.booksList.spinnerItems, response.booksList.currentSpinnerPosition, loader.offset, loader.hasBooks);
                // The loader is assumed to be a BooksBoxAddListener; any other subclass throws
                // ClassCastException.
                FilteredBooksFragment.applyResultTo(((BooksBoxAddListener) loader).owner, result);
            } else {
                FilterResult result = new FilterResult(booksItems, null, 0, loader.offset, loader.hasBooks);
                FilteredBooksFragment.applyResultTo(((BooksBoxAddListener) loader).owner, result);
            }
            // When the server reports no more data, the owner is given a null item list after the
            // result has been applied.
            if(response.noMoreData){
                int currentOffset = loader.offset;
                FilteredBooksFragment.applyItemsTo(((BooksBoxAddListener) loader).owner, null);
            }
            // Advancing after the result is built means the result reports the page just loaded:
            // offset 0 with pageSize 20 sends 0, then the loader moves to 20.
            loader.offset+=loader.pageSize;
            loader.loading = false;
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // The error string is looked up by raw resource id; offset is not advanced, so a retry
        // asks for the same page.
        loader.showError(loader.activity.getResources().getString(2131755425), loader.offset);
        // The request is over, so a retry may start another.
        loader.loading = false;
    }
}
