/*
 * Retrofit callback for one page of quotes paged by a QuotesPager: a failure shows a connection
 * error, and a success appends the page to the pager's QuoteListFragment and moves the cursor
 * forward.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.response.QuoteListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles one page of a user's own quotes; the page's lastId becomes the pager's cursor.
 */
public class QuotesLoadCallback implements Callback<QuoteListResponse> {
    public final QuotesPager pager;

    public QuotesLoadCallback(QuotesPager pager) {
        this.pager = pager;
    }

    @Override
    public void failure(RetrofitError error) {
        if (!pager.owner.isAdded())
            return;
        pager.showError(pager.owner.getResources().getString(R.string.connection_error));
    }

    @Override
    public void success(QuoteListResponse response, Response response2) {
        QuoteListFragment owner = pager.owner;
        if (!owner.isAdded() || response == null) {
            owner.onLoadFinished();
            return;
        }
        boolean firstPage = StringUtils.isNullOrEmpty(QuotesPager.getQuery(pager));
        if (response.quotes == null) {
            if (firstPage)
                owner.showEmptyMessage();
            owner.onLoadFinished();
            return;
        }
        // A page without hasMore ends loading, but its quotes are still added below.
        if (!response.hasMore)
            owner.onLoadFinished();
        if (response.quotes.size() > 0) {
            // The cursor moves only when the page brought quotes, so an empty page leaves the
            // previous lastId in place.
            pager.query = response.lastId;
            owner.setItems(response.quotes);
        } else {
            if (firstPage)
                owner.showEmptyMessage();
            owner.onLoadFinished();
        }
    }
}
