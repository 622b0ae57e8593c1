package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiffResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Applies the library changes of a /GetLibDiff answer (as KeepUpdate does with its own diff),
 * then tells the caller, if there is one.
 */
public final class LibraryDiffCallback extends ServerResponseCallback<LibraryDiffResponse> {
    public final RequestCallback listener;

    public LibraryDiffCallback(Context context, RequestCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void success(LibraryDiffResponse result, Response response) {
        super.success(result, response);
        if (isSuccessful && result.libDiff != null) {
            PreferenceStore2.getInstance(context).applyLibraryDiff(result.libDiff);
        }
        Communicator.dispatchResponse(this, listener);
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }
}
