/*
 * Handles a login response from a Retrofit call. On failure it forwards the superclass's
 * errorMessage to the listener. On success it runs the superclass handling first, stores the
 * returned account when sessionChanged is set, and applies the notification diff and schedules a
 * user sync when isSuccessful is set. It then dispatches the result to the listener through
 * Communicator in every success case.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.LoginResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class LoginCallback2 extends ServerResponseCallback<LoginResponse> {
    public final RequestCallback listener;

    public LoginCallback2(final Context context
            , final RequestCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        // errorMessage is read after super.failure has run.
        listener.onError(errorMessage);
    }

    @Override
    public void success(LoginResponse result, Response response) {
        super.success(result, response);

        if (sessionChanged) {
            // update session store
            PreferenceStore2
                    .getInstance(context)
                    .updateAccount(result.account);
        }
        if (isSuccessful) {
            // change in new notifications
            PreferenceStore2.getInstance(context)
                    .applyNotificationDiff(result.notifDiff);

            // A Handler created here uses the current thread's Looper, so the sync runs later on
            // that thread, after this callback has returned.
            new Handler().post(new UserSyncRunnable(this));
        }

        // Runs whether or not the login succeeded, so the listener always hears back.
        Communicator.dispatchResponse(this, listener);
    }

}
