/*
 * Adapts a Retrofit callback to a BaseRequestCallback. The superclass handles each success or
 * failure and sets isSuccessful and errorMessage, which this class then reads to call onSuccess or
 * onError on the listener.
 */
package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class UrlResponseCallback extends ServerResponseCallback {
    public final BaseRequestCallback listener;

    public UrlResponseCallback(final Context c, final boolean allowLoginPrompt, final BaseRequestCallback listener) {
        super(c);
        this.listener = listener;
        this.allowLoginPrompt = allowLoginPrompt;
    }

    @Override
    public void success(final PostServiceResponse postServiceResponse, final Response response) {
        final PostServiceResponse d = postServiceResponse;
        // The superclass must run first, because it sets the flag and message read just below.
        super.success(d, response);
        if (super.isSuccessful) {
            this.listener.onSuccess(d);
        } else {
            this.listener.onError(super.errorMessage);
        }
    }

    @Override
    public void success(final Object o, final Response response) {
        // The untyped callback is cast to PostServiceResponse; a body of any other type throws
        // ClassCastException.
        success((PostServiceResponse) o, response);
    }

    @Override
    public void failure(final RetrofitError retrofitError) {
        super.failure(retrofitError);
        // Transport failures always reach the listener as onError with the message set by the
        // superclass.
        this.listener.onError(super.errorMessage);
    }
}
