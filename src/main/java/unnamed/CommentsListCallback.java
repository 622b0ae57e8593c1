/*
 * Retrofit callback for one page of comments requested by a CommentsPager, whose fragment shows
 * the results. A non-empty page is added and advances the offset, and a short page also marks the
 * last page. An empty or missing list shows the empty view only when nothing has been loaded yet.
 * Failures show a string-resource error. Once the fragment is detached, a failure is ignored while
 * a success is redirected to handleNotAdded.
 */
package unnamed;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.response.CommentsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentsListCallback implements Callback<CommentsListResponse> {

    public final CommentsPager callback;

    public CommentsListCallback(CommentsPager callback) {
        this.callback = callback;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        if (!this.callback.fragment.isAdded()) {
            return;
        }
        this.callback.showError(this.callback.fragment.getResources().getString(2131755659));
    }

    @Override
    public void success(CommentsListResponse commentsListResponse,
                        Response response) {
        if (!this.callback.fragment.isAdded()) {
            CommentsListFragment.handleNotAdded(this.callback.fragment);
            return;
        }
        // A null body is handled separately from an empty list, and the offset stays where it is.
        if (commentsListResponse == null) {
            CommentsListFragment.handleEmptyResponse(this.callback.fragment);
            return;
        }
        if (commentsListResponse.commentsList != null && commentsListResponse.commentsList.size() != 0) {
            CommentsListFragment.setItems(this.callback.fragment, commentsListResponse.commentsList);
            // A short page means there are no more comments to load
            if (commentsListResponse.commentsList.size() < CommentsPager.getPageSize(this.callback)) {
                CommentsListFragment.handleLastPage(this.callback.fragment);
            }
            // Example: offset 20 with page size 10 gives 30 for the next request, even when this
            // page held fewer than 10 comments.
            this.callback.offset = CommentsPager.getOffset(this.callback) + CommentsPager.getPageSize(this.callback);
            return;
        }
        // Offset 0 means the very first page came back empty, so only then is the empty view
        // added.
        if (CommentsPager.getOffset(this.callback) == 0) {
            this.callback.fragment.addEmptyView();
        }
        CommentsListFragment.handleNoMoreComments(this.callback.fragment);
    }
}
