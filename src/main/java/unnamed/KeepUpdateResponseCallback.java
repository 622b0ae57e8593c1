/*
 * Handles the keep-update server response after the base ServerResponseCallback has processed it.
 * When isSuccessful is set, the response's system parameters, notification and library diffs and
 * newsletter unread count are written through PreferenceStore2, and Communicator.initialized is
 * updated. The result then reaches callback2 through Communicator.dispatchResponse. On failure, a
 * KeepUpdateFailedEvent is posted and errorMessage is passed to callback2.onFailure.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.KeepUpdateResponse;
import ir.zennetro.mybook.taghchecore.events.KeepUpdateFailedEvent;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class KeepUpdateResponseCallback extends ServerResponseCallback<KeepUpdateResponse> {
    public final RequestCallback callback2;

    public KeepUpdateResponseCallback(Context applicationContext, RequestCallback callback2) {
        super(applicationContext);
        this.callback2 = callback2;
    }

    @Override
    public void failure(RetrofitError error) {
        // The base failure handling runs before the event is posted and callback2 is notified.
        super.failure(error);
        EventBus.getDefault().post(new KeepUpdateFailedEvent());
        callback2.onFailure(errorMessage);
    }

    @Override
    public void success(KeepUpdateResponse keepUpdateResponse, Response response) {
        super.success(keepUpdateResponse, response);
        if (isSuccessful) {
            PreferenceStore2.getInstance(context).applySystemParameters(keepUpdateResponse.systemParams);
            PreferenceStore2.getInstance(context).applyNotificationDiff(keepUpdateResponse.notifDiff);
            PreferenceStore2.getInstance(context).applyLibraryDiff(keepUpdateResponse.libDiff);
            PreferenceStore2.getInstance(context).setNewsletterUnreadCount(keepUpdateResponse.newsletterUnreadCount);
            // A null libDiff, or one that reports no new books, sets initialized to false.
            Communicator.initialized = keepUpdateResponse.libDiff != null && keepUpdateResponse.libDiff.hasNewBooksInLibrary;
        }
        // This runs whether or not isSuccessful is set, so callback2 hears about every success
        // call.
        Communicator.dispatchResponse(this, callback2);
    }
}
