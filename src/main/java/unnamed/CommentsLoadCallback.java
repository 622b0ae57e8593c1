/*
 * Retrofit callback for one page of comments in the book details list. A non-empty page is
 * prepared by CommentUtils, appended to the adapter's comments and advances startIndex by the page
 * size. A null or empty response or a network failure hides the paging footer. Every path clears
 * the adapter's can-load flag and refreshes the list.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.response.CommentsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentsLoadCallback implements Callback<CommentsListResponse> {

    public final BookDetailsAdapter.CommentsPaging holder;

    public CommentsLoadCallback(BookDetailsAdapter.CommentsPaging holder) {
        this.holder = holder;
    }

    @Override
    public void success(CommentsListResponse response, Response retrofitResponse) {
        if (response == null || response.commentsList == null || response.commentsList.size() == 0) {
            BookDetailsAdapter.setCanLoadComments(holder.adapter, false);
            BookDetailsAdapter.CommentsPaging.hideFooter(holder);
            holder.adapter.notifyDataSetChanged();
            return;
        }
        int responseCount = response.commentsList.size();
        CommentUtils.prepare(response.commentsList);
        BookDetailsAdapter.getComments(holder.adapter).addAll(response.commentsList);
        // A short page means no more pages follow: with page size 10 and 7 returned, the footer
        // hides, yet startIndex still grows by 10.
        if (responseCount < BookDetailsAdapter.CommentsPaging.getPageSize(holder))
            BookDetailsAdapter.CommentsPaging.hideFooter(holder);
        holder.startIndex = holder.startIndex + BookDetailsAdapter.CommentsPaging.getPageSize(holder);
        BookDetailsAdapter.setCanLoadComments(holder.adapter, false);
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
        BookDetailsAdapter.setCanLoadComments(holder.adapter, false);
        BookDetailsAdapter.CommentsPaging.hideFooter(holder);
        holder.adapter.notifyDataSetChanged();
    }
}
