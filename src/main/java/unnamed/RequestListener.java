/*
 * Adapts Retrofit's Callback onto BaseRequestCallback: success and failure become onSuccess and
 * onError, which mark the request completed and pass the result on to onValue or onMessage unless
 * cancel was called first.
 */
package unnamed;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class RequestListener<T> extends BaseRequestCallback<T> implements Callback<T> {
    public boolean completed = false;
    public boolean suppressed = false;

    public abstract void onMessage(String str);

    public abstract void onValue(T t);

    @Override
    public final void onError(String message) {
        this.completed = true;
        if (!this.suppressed) {
            onMessage(message);
        }
    }

    @Override
    public final void onSuccess(T value) {
        this.completed = true;
        if (!this.suppressed) {
            onValue(value);
        }
    }

    public void cancel() {
        this.suppressed = true;
        // Also marks completed, so a cancelled request reads as finished and any late result is
        // dropped.
        this.completed = true;
    }

    /** Lets the listener be handed straight to a Retrofit service method. */
    @Override
    public void success(T value, Response response) {
        onSuccess(value);
    }

    @Override
    public void failure(RetrofitError error) {
        // Only the error's message reaches onMessage.
        onError(error.getMessage());
    }
}
