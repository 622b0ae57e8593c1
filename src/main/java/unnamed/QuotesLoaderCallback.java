/*
 * Quote data source for QuoteListFragment that loads pages on demand. loadNextPage checks
 * visibility and connectivity, then requests quotes with the session, the tracking data, this
 * source's query and limit, and the fragment's own query. A QuotesCallback built around this
 * source receives the reply.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

import java.util.List;

public class QuotesLoaderCallback implements QuoteDataSource<QuoteWrapper> {

    public final QuoteListFragment owner;
    public int limit;
    public String query;

    public QuotesLoaderCallback(QuoteListFragment quoteListFragment) {
        owner = quoteListFragment;
        // query starts empty and reset clears it back to empty; limit defaults to 5 per request.
        query = "";
        limit = 5;
    }

    public static String getQuery(QuotesLoaderCallback quotesLoaderCallback) {
        return quotesLoaderCallback.query;
    }

    @Override
    public List<QuoteWrapper> getItems() {
        return null;
    }

    @Override
    public void reset() {
        query = "";
    }

    @Override
    public void loadNextPage() {
        // When the fragment is not visible to the user, the load ends at once and no request is
        // made.
        if (!QuoteListFragment.isVisibleToUser(owner)) {
            owner.onLoadFinished();
        } else if (!StringUtils.isNetworkConnected()) {
            String error = owner.getResources().getString(2131755425);
            owner.onLoadFinished();

            // The error view appears only while query is null or empty; otherwise the load just
            // ends.
            if (StringUtils.isNullOrEmpty(query)) {
                QuoteListFragment.showErrorView(owner, error);
            }
        } else {
            QuoteListFragment.setRefreshPending(owner, true);

            String searchQuery = query;
            int limit = this.limit;
            String listQuery = QuoteListFragment.getQuery(owner);
            QuotesCallback callback = new QuotesCallback(this);

            Communicator.getQuoteService().getAllQuotes(PreferenceStore2.getInstance(Communicator.context).getSession(),
                PreferenceStore2.getInstance(Communicator.context).getTrackingData(), searchQuery, limit, listQuery, callback);
        }
    }

    public final void showError(String s) {
        owner.onLoadFinished();

        if (StringUtils.isNullOrEmpty(query)) {
            QuoteListFragment.showErrorView(owner, s);
        }
    }
}
