/*
 * Loads pages of a user's quotes for a QuoteListFragment through the quote service. The fragment
 * shows progress and errors. loadNextPage stops early when the fragment is not visible or there is
 * no network. Otherwise it marks a refresh as pending and sends the request with a
 * QuotesLoadCallback bound to this pager. Errors become an error view only while the query is
 * empty.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

import java.util.List;

public class QuotesPager implements QuoteDataSource<QuoteWrapper> {

    public String query;
    public int pageSize;
    public final QuoteListFragment owner;

    public QuotesPager(QuoteListFragment fragment) {
        owner = fragment;
        query = "";
        pageSize = 5;
    }

    public static String getQuery(QuotesPager pager) {
        return pager.query;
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
        // Loading still ends here, so the fragment's progress state is cleared even though nothing
        // is requested.
        if (!QuoteListFragment.isVisibleToUser(owner)) {
            owner.onLoadFinished();
            return;
        }
        if (!AppUtils.isNetworkConnected()) {
            String networkErrorMsg = owner.getResources().getString(2131755425);
            owner.onLoadFinished();
            // With a non-empty query, the network error is dropped after loading ends.
            if (AppUtils.isNullOrEmpty(query)) {
                QuoteListFragment.showErrorView(owner, networkErrorMsg);
                return;
            }
            return;
        }
        QuoteListFragment.setRefreshPending(owner, true);
        int accountId = QuoteListFragment.getAccountId(owner);
        String searchQuery = query;
        // The page argument sent to the service is pageSize, which the constructor sets to 5.
        int currentPage = pageSize;
        QuotesLoadCallback callback = new QuotesLoadCallback(this);
        Communicator.getQuoteService().getUserQuotes(
                PreferenceStore2.getInstance(Communicator.context).getSession(),
                PreferenceStore2.getInstance(Communicator.context).getTrackingData(),
                accountId, searchQuery, currentPage, callback);
    }

    public final void showError(String str) {
        owner.onLoadFinished();
        if (AppUtils.isNullOrEmpty(query)) {
            QuoteListFragment.showErrorView(owner, str);
        }
    }
}
