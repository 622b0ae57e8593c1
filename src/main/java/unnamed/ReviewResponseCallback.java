package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.data.response.ReviewResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Server callback for review requests. ServerResponseCallback processes each response first, then
 * the result goes to the wrapped BaseRequestCallback. That is onResponse with the ReviewResponse
 * when the base marks it successful, and onError with the base's error message otherwise or on a
 * network failure. allowLoginPrompt comes from the constructor flag.
 */
public final class ReviewResponseCallback extends ServerResponseCallback {
    public final BaseRequestCallback callback3;
    public ReviewResponseCallback(Context context, boolean z, BaseRequestCallback baseRequestCallback) {
        super(context);
        this.callback3 = baseRequestCallback;
        this.allowLoginPrompt = z;
    }
    @Override
    public void success(PostServiceResponse object, Response response) {
        // Both success overloads cast to ReviewResponse, so any other response type throws
        // ClassCastException before either callback runs.
        ReviewResponse reviewResponse = (ReviewResponse) object;
        super.success(reviewResponse, response);
        if (this.isSuccessful) {
            this.callback3.onResponse(reviewResponse);
        } else {
            this.callback3.onError(this.errorMessage);
        }
    }
    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        // errorMessage is read only after super.failure has run.
        this.callback3.onError(this.errorMessage);
    }
    @Override
    public void success(Object object, Response response) {
        ReviewResponse reviewResponse = (ReviewResponse) object;
        super.success(reviewResponse, response);
        if (this.isSuccessful) {
            this.callback3.onResponse(reviewResponse);
        } else {
            this.callback3.onError(this.errorMessage);
        }
    }
}
