/*
 * Page loader for a user's comments list. loadNextPage checks the network, then requests the
 * current page of the account's comments with the stored session and tracking data, wrapping
 * itself in a CommentsCallback2. The page starts at 0, and reset returns it there. showError
 * always ends the fragment's loading state, but shows an error view only for the first page.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.content.res.Resources;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

import java.util.List;

public class UserCommentsPageLoader implements QuoteDataSource<CommentWrapper> {
    public final FilteredCommentsListFragment fragment;
    public int page;
    /**
     * Fixed request size of 18 items, sent with each call.
     */
    public int pageSize = 18;

    public UserCommentsPageLoader(FilteredCommentsListFragment fragment) {
        this.fragment = fragment;
        this.page = 0;
    }

    public static int getPage(UserCommentsPageLoader loader) {
        return loader.page;
    }

    public final void showError(String message) {
        this.fragment.onLoadFinished();
        // On a later page the rows already shown stay, and only the loading state ends.
        if(this.page == 0) {
            FilteredCommentsListFragment.createErrorView(this.fragment, message);
        }

    }

    @Override
    public List<CommentWrapper> getItems() {
        return null;
    }

    @Override
    public void reset() {
        this.page = 0;
    }

    @Override
    public void loadNextPage() {
        if(!AppUtils.isNetworkConnected()) {
            Resources resources = this.fragment.getResources();
            String message = resources.getString(R.string.connection_unavailable);
            this.showError(message);
        } else {
            Communicator.getBookService()
                    .getUserCommentsList(PreferenceStore2.getInstance(this.fragment.getActivity()).getSession(),
                            PreferenceStore2.getInstance(this.fragment.getActivity()).getTrackingData(), this.fragment.accountId, this.page,
                            this.pageSize, new CommentsCallback2(this));
        }
    }

    public static int getPageSize(UserCommentsPageLoader loader) {
        return loader.pageSize;
    }
}
