/*
 * Handles the answer to a login request. The base callback processes it first; then this class
 * updates the stored account when the session changed, applies the notification changes on
 * success, and hands the result to the caller's RequestCallback. On failure it passes the base
 * class's errorMessage on instead.
 */
package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.LoginResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class LoginCallback extends ServerResponseCallback<LoginResponse> {
    public final RequestCallback callback5;

    public LoginCallback(Context context, RequestCallback requestCallback) {
        super(context);
        this.callback5 = requestCallback;
    }

    @Override
    public void success(LoginResponse loginResponse, Response response) {
        super.success(loginResponse, response);
        // The account and notification updates are independent, so both, either or neither may run
        // before the dispatch.
        if (this.sessionChanged) {
            PreferenceStore2.getInstance(this.context).updateAccount(loginResponse.account);
        }
        if (this.isSuccessful) {
            PreferenceStore2.getInstance(this.context).applyNotificationDiff(loginResponse.notifDiff);
        }
        Communicator.dispatchResponse(this, this.callback5);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        this.callback5.onFailure(this.errorMessage);
    }
}
