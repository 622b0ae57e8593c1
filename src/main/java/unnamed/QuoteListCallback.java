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
        if (!loader.owner.isAdded())
            return;
        loader.showError(loader.owner.getResources().getString(R.string.like_quotes_error));

    }

    @Override
    public void success(QuoteListResponse response, Response response2) {
        // When the fragment is detached, only refreshRating is called. The lastId and list updates
        // below are skipped.
        if (!loader.owner.isAdded())
            LikedQuotesFragment.refreshRating(loader.owner);
        else if (response == null) {
            LikedQuotesFragment.refreshTitle(loader.owner);
        } else if ((response.quotes == null)) {
            // The empty message appears only when the stored search text is empty.
            if (StringUtils.isNullOrEmpty(LikedQuotesLoader.getSearchText(loader)))
                loader.owner.showEmptyMessage();
            LikedQuotesFragment.refreshIcons(loader.owner);
        } else {
            if (!response.hasMore)
                LikedQuotesFragment.refreshHighlights(loader.owner);
            if (response.quotes.size() > 0) {
                // lastId is stored in searchText, which is the same value that is checked for
                // emptiness above.
                loader.searchText = response.lastId;
                LikedQuotesFragment.replaceList(loader.owner, response.quotes);
            } else {
                if (StringUtils.isNullOrEmpty(LikedQuotesLoader.getSearchText(loader)))
                    loader.owner.showEmptyMessage();
                LikedQuotesFragment.refreshNotes(loader.owner);
            }
        }

    }
}
