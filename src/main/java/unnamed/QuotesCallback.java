package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.response.QuoteListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles one page of the quote search list: the first page also brings the filter chips, and
 * each page's lastId becomes the loader's cursor for the next request.
 */
public class QuotesCallback implements Callback<QuoteListResponse> {
    public final QuotesLoaderCallback loader;

    public QuotesCallback(QuotesLoaderCallback loader) {
        this.loader = loader;
    }

    @Override
    public void failure(RetrofitError error) {
        if (!loader.owner.isAdded())
            return;
        loader.showError(loader.owner.getResources().getString(R.string.connection_error));
    }

    @Override
    public void success(QuoteListResponse response, Response response2) {
        QuoteListFragment owner = loader.owner;
        if (!owner.isAdded() || response == null) {
            owner.onLoadFinished();
            return;
        }
        boolean firstPage = StringUtils.isNullOrEmpty(QuotesLoaderCallback.getQuery(loader));
        // The filters come with the first page; later pages keep the chips already shown.
        if (firstPage && owner.headerHolder != null)
            owner.headerHolder.setFilters(response.filters);
        if (response.quotes == null) {
            if (firstPage)
                owner.showEmptyMessage();
            owner.onLoadFinished();
            return;
        }
        if (!response.hasMore)
            owner.onLoadFinished();
        if (response.quotes.size() > 0) {
            loader.query = response.lastId;
            owner.setItems(response.quotes);
        } else {
            if (firstPage)
                owner.showEmptyMessage();
            owner.onLoadFinished();
        }
    }
}
