package unnamed;

import android.content.res.Resources;

import com.google.gson.Gson;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Pages through the comments matching the fragment's filters (filtered mode, accountId -1). Paging,
 * errors and the answer are handled as for one account's comments; only the request differs.
 */
public class FilterCommentsPageLoader extends UserCommentsPageLoader {

    public FilterCommentsPageLoader(FilteredCommentsListFragment fragment) {
        super(fragment);
    }

    @Override
    public void loadNextPage() {
        if (!AppUtils.isNetworkConnected()) {
            Resources resources = this.fragment.getResources();
            this.showError(resources.getString(R.string.connection_unavailable));
            return;
        }
        // The filters go to the server as Gson JSON, as for the filtered book lists.
        Communicator.getBookService().getFilteredComments(
                PreferenceStore2.getInstance(this.fragment.getActivity()).getSession(),
                PreferenceStore2.getInstance(this.fragment.getActivity()).getTrackingData(),
                new Gson().toJson(this.fragment.filters), this.page, this.pageSize,
                new CommentsCallback2(this));
    }
}
