package unnamed;

import ir.zennetro.mybook.taghchecore.data.response.QuoteListResponse;

/**
 * One page of the book's quotes for the details quotes tab. The page's lastId becomes the cursor
 * of the next request; an empty or last page, or an error, ends the paging.
 */
public class QuotesListCallback extends RequestListener<QuoteListResponse> {
    public final BookDetailsAdapter.QuotesPaging paging;

    public QuotesListCallback(BookDetailsAdapter.QuotesPaging paging) {
        this.paging = paging;
    }

    @Override
    public void onValue(QuoteListResponse response) {
        BookDetailsAdapter adapter = paging.adapter;
        BookDetailsAdapter.setQuotesLoading(adapter, false);
        if (response == null || response.quotes == null || response.quotes.size() == 0) {
            BookDetailsAdapter.QuotesPaging.disableQuotesLoad(paging);
        } else {
            BookDetailsAdapter.getQuotes(adapter).addAll(response.quotes);
            paging.cursor = response.lastId;
            // Without a continuation flag or a cursor there is nothing more to ask for.
            if (!response.hasMore || StringUtils.isNullOrEmpty(response.lastId))
                BookDetailsAdapter.QuotesPaging.disableQuotesLoad(paging);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        BookDetailsAdapter adapter = paging.adapter;
        BookDetailsAdapter.setQuotesLoading(adapter, false);
        // Stops the loading row from asking again in a loop; the tab shows what it has.
        BookDetailsAdapter.QuotesPaging.disableQuotesLoad(paging);
        adapter.notifyDataSetChanged();
    }
}
