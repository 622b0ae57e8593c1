/*
 * Loads a user's comments page by page for a CommentsListFragment. loadNextPage checks that the
 * fragment is visible to the user and that the network is up. If both hold, it marks the fragment
 * as loaded and sends a request for the current page, with the stored session and tracking data
 * and a CommentsCallback bound to this loader. The page counter starts at 0, and reset sets it
 * back to 0. A failure shows the message view only on the first page; on later pages it only ends
 * the load.
 */
package unnamed;

import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

import java.util.List;

public class CommentsListLoader implements QuoteDataSource<CommentWrapper> {

    public final CommentsListFragment fragment;
    public int page;
    public int pageSize;

    public CommentsListLoader(CommentsListFragment fragment) {
        this.fragment = fragment;
        this.page = 0;
        this.pageSize = 18;
    }

    public static int getPage(CommentsListLoader loader) {
        return loader.page;
    }

    public static int getPageSize(CommentsListLoader loader) {
        return loader.pageSize;
    }

    @Override
    public void reset() {
        this.page = 0;
    }

    @Override
    public List<CommentWrapper> getItems() {
        return null;
    }

    @Override
    public void loadNextPage() {
        // A hidden fragment sends no request; the load is simply finished so the fragment leaves
        // its loading state.
        if (!this.fragment.userVisible) {
            this.fragment.onLoadFinished();
        } else if (!AppUtils.isNetworkConnected()) {
            String string = this.fragment.getResources().getString(2131755425);
            this.fragment.onLoadFinished();
            if (this.page == 0) {
                this.fragment.showMessageView(string);
            }
        } else {
            this.fragment.loaded = true;
            sendRequest();
        }
    }

    /** Asks the server for the current page of the account's comments. */
    public void sendRequest() {
        Communicator.getBookService().getUserCommentsList(PreferenceStore2.getInstance(this.fragment.getActivity()).getSession(), PreferenceStore2.getInstance(this.fragment.getActivity()).getTrackingData(), this.fragment.accountId, this.page, this.pageSize, new CommentsCallback(this));
    }

    /**
     * Same handling as the offline branch of loadNextPage: the load always ends, but str is shown
     * only while nothing past page 0 has been asked for.
     */
    public final void showError(String str) {
        this.fragment.onLoadFinished();
        if (this.page == 0) {
            this.fragment.showMessageView(str);
        }
    }
}
