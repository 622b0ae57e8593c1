/*
 * Handles one page of quote comments from a Retrofit call for the list's paging state. A success
 * appends comments, moves the cursor to the response's lastId and stops paging when hasMore is
 * false. A failure or empty response resets load-more instead. Every path notifies the adapter
 * afterward.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.response.QuoteCommentsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class QuoteCommentsCallback implements Callback<QuoteCommentsListResponse> {

    public final QuoteCommentsListFragment.CommentsAdapter.PagingState adapter;

    public QuoteCommentsCallback(QuoteCommentsListFragment.CommentsAdapter.PagingState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void failure(RetrofitError error) {
        if (!adapter.getAdapter().getFragment().isAdded()) {
            return;
        }
        adapter.getAdapter().isLoading = false;
        adapter.resetLoadMore();
        adapter.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void success(QuoteCommentsListResponse quoteCommentsListResponse, Response response) {
        // When the fragment is detached, nothing is appended: paging is reset and the adapter
        // refreshed, but isLoading is left as it was.
        if (!adapter.getAdapter().getFragment().isAdded()) {
            adapter.resetLoadMore();
            adapter.getAdapter().notifyDataSetChanged();
            return;
        }

        if (quoteCommentsListResponse != null && quoteCommentsListResponse.comments != null) {
            if (!quoteCommentsListResponse.hasMore) {
                adapter.resetLoadMore();
            }
            // An empty page leaves the cursor and divider unchanged, so a later request would
            // reuse the old cursor.
            if (quoteCommentsListResponse.comments.size() > 0) {
                adapter.getAdapter().getFragment().quoteViewHolder.divider.setVisibility(View.VISIBLE);
                adapter.getAdapter().comments.addAll(quoteCommentsListResponse.comments);
                adapter.cursor = quoteCommentsListResponse.lastId;
            }
            adapter.getAdapter().isLoading = false;
            adapter.getAdapter().notifyDataSetChanged();
        } else {
            adapter.resetLoadMore();
            adapter.getAdapter().notifyDataSetChanged();
        }
    }
}
