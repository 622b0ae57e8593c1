package unnamed;

import ir.zennetro.mybook.taghchecore.data.response.PullReadingEventResponse;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Answer to the read-history request sent before an account book is deleted from the device: the
 * positions are on the server either way, so success and failure both go on to delete the local
 * copy and hide the loading shown by the click.
 */
public class PullReadHistoryCallback implements Callback<PullReadingEventResponse> {
    public final CloudOptionsClickListener3 listener;

    public PullReadHistoryCallback(CloudOptionsClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void success(PullReadingEventResponse response, Response raw) {
        deleteLocalCopy();
    }

    @Override
    public void failure(RetrofitError error) {
        deleteLocalCopy();
    }

    public final void deleteLocalCopy() {
        if (!listener.fragment.isAdded())
            return;
        listener.fragment.dismissDialog();
        new CloudOptionsHolder(listener.fragment).onClick(null);
    }
}
