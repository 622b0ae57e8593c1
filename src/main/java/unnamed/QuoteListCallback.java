package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.response.QuoteListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the liked-quotes response. Every branch checks whether the owner fragment is still
 * added.
 */
public class QuoteListCallback implements Callback<QuoteListResponse> {

    public final LikedQuotesLoader loader;

    public QuoteListCallback(LikedQuotesLoader loader) {
        this.loader = loader;
    }

    @Override
    public void failure(RetrofitError error) {
        if (!loader.fragment.isAdded())
            return;
        loader.showError(loader.fragment.getResources().getString(R.string.like_quotes_error));

    }

    @Override
    public void success(QuoteListResponse response, Response response2) {
        // When the fragment is detached, only the loading state is closed. The lastId and list
        // updates below are skipped.
        if (!loader.fragment.isAdded())
            loader.fragment.onLoadFinished();
        else if (response == null) {
            loader.fragment.onLoadFinished();
        } else if ((response.quotes == null)) {
            // The empty message appears only when the stored search text is empty.
            if (StringUtils.isNullOrEmpty(loader.cursor))
                loader.fragment.showEmptyMessage();
            loader.fragment.onLoadFinished();
        } else {
            if (!response.hasMore)
                loader.fragment.onLoadFinished();
            if (response.quotes.size() > 0) {
                // lastId is stored in cursor, which is the same value that is checked for
                // emptiness above.
                loader.cursor = response.lastId;
                loader.fragment.setItems(response.quotes);
            } else {
                if (StringUtils.isNullOrEmpty(loader.cursor))
                    loader.fragment.showEmptyMessage();
                loader.fragment.onLoadFinished();
            }
        }

    }
}
