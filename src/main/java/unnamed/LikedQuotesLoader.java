/*
 * Pages through the user's liked quotes with a string cursor, five per request, and feeds a
 * QuoteListFragment through QuoteListCallback.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

import java.util.List;

public class LikedQuotesLoader implements QuoteDataSource<QuoteWrapper> {
    public String cursor;
    public int limit;
    public final QuoteListFragment fragment;

    public LikedQuotesLoader(QuoteListFragment quoteListFragment) {
        this.fragment = quoteListFragment;
        // An empty cursor means the first page; reset() returns to it.
        this.cursor = "";
        this.limit = 5;
    }

    @Override
    public void reset() {
        this.cursor = "";
    }

    @Override
    public void loadNextPage() {
        // Loads only when visible to the user. Otherwise it just ends the loading state.
        if (QuoteListFragment.isVisibleToUser(this.fragment)) {
            if (AppUtils.isNetworkConnected()) {
                QuoteListFragment.setRefreshPending(this.fragment, true);
                Communicator.getQuoteService().getLikedQuotes(PreferenceStore2.getInstance(Communicator.context).getSession(), PreferenceStore2.getInstance(Communicator.context).getTrackingData(), this.cursor, this.limit, new QuoteListCallback(this));
                return;
            }
            // Without a network connection no request is sent, and the error path also ends the
            // loading state.
            showError(this.fragment.getResources().getString(R.string.check_connection));
        } else {
            this.fragment.onLoadFinished();
        }
    }

    public final void showError(String str) {
        this.fragment.onLoadFinished();
        // The full error view appears only when no page has loaded yet (empty cursor). On a later
        // page the items already shown stay, and loading just stops.
        if (AppUtils.isNullOrEmpty(this.cursor)) {
            QuoteListFragment.showErrorView(this.fragment, str);
        }
    }

    @Override
    public List<QuoteWrapper> getItems() {
        return null;
    }
}
