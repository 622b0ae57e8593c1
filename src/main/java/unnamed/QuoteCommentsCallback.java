package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.response.QuoteCommentsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles one page of quote comments, appending results and advancing the paging cursor.
 */
public class QuoteCommentsCallback implements Callback<QuoteCommentsListResponse> {

    public final QuoteCommentsListFragment.CommentsAdapter.PagingState adapter;

    public QuoteCommentsCallback(QuoteCommentsListFragment.CommentsAdapter.PagingState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void failure(RetrofitError error) {
        // A detached fragment gets no UI update on failure.
        if (!adapter.commentsAdapter.fragment.isAdded()) {
            return;
        }
        // Clearing the loading flag and resetting load-more lets the adapter drop its pending row.
        QuoteCommentsListFragment.CommentsAdapter.setLoading(adapter.commentsAdapter, false);
        QuoteCommentsListFragment.CommentsAdapter.PagingState.resetLoadMore(adapter);
        adapter.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(QuoteCommentsListResponse quoteCommentsListResponse, Response response) {
        // Even when detached, load-more is reset so no further page is requested.
        if (!adapter.commentsAdapter.fragment.isAdded()) {
            QuoteCommentsListFragment.CommentsAdapter.PagingState.resetLoadMore(adapter);
            adapter.commentsAdapter.notifyDataSetChanged();
            return;
        }

        if (quoteCommentsListResponse != null && quoteCommentsListResponse.comments != null) {
            // A page without more results stops paging, but its comments are still appended.
            if (!quoteCommentsListResponse.hasMore) {
                QuoteCommentsListFragment.CommentsAdapter.PagingState.resetLoadMore(adapter);
            }
            // An empty page leaves the cursor and divider unchanged, so the next request reuses
            // the same cursor.
            if (quoteCommentsListResponse.comments.size() > 0) {
                QuoteCommentsListFragment.getQuoteViewHolder(adapter.commentsAdapter.fragment).divider.setVisibility(View.VISIBLE);
                QuoteCommentsListFragment.CommentsAdapter.getComments(adapter.commentsAdapter).addAll(quoteCommentsListResponse.comments);
                // The cursor becomes the last id of this page, so the next request continues after
                // it.
                adapter.cursor = quoteCommentsListResponse.lastId;
            }
            QuoteCommentsListFragment.CommentsAdapter.setLoading(adapter.commentsAdapter, false);
            adapter.commentsAdapter.notifyDataSetChanged();
        } else {
            QuoteCommentsListFragment.CommentsAdapter.PagingState.resetLoadMore(adapter);
            adapter.commentsAdapter.notifyDataSetChanged();
        }
    }
}
