package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Passes a translated-url answer on to the boxes listener, unless the request was cancelled. A
 * null answer or a failed request reports the server error.
 */
public class BooksBoxesCallback implements Callback<BooksBoxesWrapper> {
    public final BooksBoxesListener listener;
    public boolean cancelled = false;

    public BooksBoxesCallback(BooksBoxesListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(BooksBoxesWrapper wrapper, Response response) {
        if (cancelled) return;
        if (wrapper == null) {
            listener.onError(Communicator.context.getResources().getString(ResourceIds2.server_error));
        } else {
            listener.onBooks(wrapper);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (cancelled) return;
        listener.onError(Communicator.context.getResources().getString(ResourceIds2.server_error));
    }
}
