/*
 * Handles the server's reply to a highlight push. When isSuccessful holds after the base class has
 * handled the reply, the reply goes to BookManager. The outcome then reaches the caller's
 * RequestCallback through Communicator. On a network failure the callback gets the network-error
 * string instead.
 */
package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPushResponse;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class HighlightPushResponseCallback extends ServerResponseCallback {
    public final RequestCallback callback;

    public HighlightPushResponseCallback(Context context, RequestCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void success(PostServiceResponse result, Response response) {
        HighlightPushResponse hpr = (HighlightPushResponse) result;
        // The base class sees the reply first, so isSuccessful is only read after it.
        super.success(hpr, response);
        if (this.isSuccessful) {
            BookManager.getInstance(Communicator.context).onHighlightsPushed(hpr);
        }
        Communicator.dispatchResponse(this, this.callback);
    }

    @Override
    public void failure(RetrofitError e) {
        super.failure(e);
        // With a null callback, the failure is handled only by the base class.
        if (this.callback != null) {
            this.callback.onError(this.context.getResources().getString(ResourceIds2.network_error));
        }
    }
}
