/*
 * Adapts a Retrofit callback for PostServiceResponse to a BaseRequestCallback. After the base
 * ServerResponseCallback sees each response or failure, the listener gets onSuccess with the body
 * when isSuccessful is set. Otherwise it gets onError with the base's errorMessage.
 */
package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class PostServiceCallback extends ServerResponseCallback<PostServiceResponse> {
    public final BaseRequestCallback<PostServiceResponse> listener;

    public PostServiceCallback(Context context, BaseRequestCallback<PostServiceResponse> callback) {
        super(context);
        listener = callback;
    }

    @Override
    public void success(PostServiceResponse postServiceResponse, Response response) {
        // The base class handles the response before its isSuccessful and errorMessage fields are
        // read.
        super.success(postServiceResponse, response);
        if (isSuccessful) {
            listener.onSuccess(postServiceResponse);
        } else {
            listener.onError(errorMessage);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        listener.onError(super.errorMessage);
    }
}
