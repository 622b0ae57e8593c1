/*
 * Handles the result of a sign-out status call. It clears the stored sign-in data for the owner's
 * context and reconnects the owner if the call succeeded while the owner is connected. It then
 * passes the status to the waiting pending result and disconnects the given client when asked to.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaw;

public final class SignOutResultCallback implements ResultCallback {
    public final zaaw owner;
    public final boolean shouldDisconnect;
    public final GoogleApiClient client;
    public final StatusPendingResult result;

    public SignOutResultCallback(zaaw zaaw, StatusPendingResult statusPendingResult, boolean z, GoogleApiClient googleApiClient) {
        this.owner = zaaw;
        this.result = statusPendingResult;
        this.shouldDisconnect = z;
        this.client = googleApiClient;
    }

    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        // Storage is cleared whatever the status, including on failure.
        Storage.getInstance(zaaw.c(this.owner)).zaf();
        if (status.isSuccess()) {
            if (this.owner.isConnected()) {
                this.owner.reconnect();
            }
        }
        // The pending result is set before any disconnect, so anything waiting on it gets the
        // status first.
        this.result.setResult(status);
        if (this.shouldDisconnect) {
            this.client.disconnect();
        }
    }
}
