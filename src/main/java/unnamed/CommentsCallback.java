/*
 * Handles the result of a paged comments request for a CommentsListLoader. On success it hands the
 * page to the loader's fragment and moves the loader's offset forward. On failure it asks the
 * loader to show a connection error. Both paths first check that the fragment is still added, so
 * nothing touches a detached fragment's views or resources.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.response.CommentsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentsCallback implements Callback<CommentsListResponse> {
    public final CommentsListLoader loader;

    public CommentsCallback(CommentsListLoader commentsListLoader) {
        this.loader = commentsListLoader;
    }

    @Override
    public void success(CommentsListResponse commentsListResponse, Response response) {
        if (this.loader.fragment.isAdded()) {
            if (commentsListResponse == null) {
                this.loader.fragment.onLoadFinished();
            } else if (commentsListResponse.commentsList == null || commentsListResponse.commentsList.size() == 0) {
                // An empty first page (page 0) shows the empty view, while an empty later page
                // only means the list has run out.
                if (this.loader.page == 0) {
                    this.loader.fragment.addEmptyView();
                }
                this.loader.fragment.onLoadFinished();
            } else {
                this.loader.fragment.setItems(commentsListResponse.commentsList);
                // A short page ends loading: with pageSize 10, a response of 7 items means no
                // further page is requested.
                if (commentsListResponse.commentsList.size() < this.loader.pageSize) {
                    this.loader.fragment.onLoadFinished();
                }
                CommentsListLoader commentsListLoader = this.loader;
                // page is an item offset, not a page number: it grows by pageSize each time, e.g.
                // 0, 10, 20.
                commentsListLoader.page = this.loader.pageSize + this.loader.page;
            }
        } else {
            this.loader.fragment.onLoadFinished();
        }
    }


    @Override
    public void failure(RetrofitError retrofitError) {
        if (!this.loader.fragment.isAdded()) {
            return;
        }
        CommentsListLoader commentsListLoader = this.loader;
        commentsListLoader.showError(commentsListLoader.fragment.getResources().getString(R.string.connection_error));
    }
}
