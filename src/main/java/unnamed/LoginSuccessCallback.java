/*
 * Completes a login request on top of ServerResponseCallback. Each override calls super before
 * reading the inherited errorMessage, sessionChanged and isSuccessful fields, then reports to
 * callback4.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.LoginResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class LoginSuccessCallback extends ServerResponseCallback<LoginResponse> {
    public final RequestCallback callback4;

    public LoginSuccessCallback(Context context, RequestCallback callback4) {
        super(context);
        this.callback4 = callback4;
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        callback4.onError(this.errorMessage);
    }

    @Override
    public void success(LoginResponse loginResponse, Response response) {
        super.success(loginResponse, response);
        if (sessionChanged)
            PreferenceStore2.getInstance(this.context).updateAccount(loginResponse.account);
        if (isSuccessful) {
            PreferenceStore2.getInstance(this.context).applyNotificationDiff(loginResponse.notifDiff);
            // new Handler() binds to the calling thread's Looper, so success must run on a thread
            // that has one. The user sync then runs after this callback returns.
            new Handler().post(new UserSyncRunnable(this));
        }
        // Dispatch happens whatever the two flags were.
        Communicator.dispatchResponse(this, this.callback4);
    }
}
