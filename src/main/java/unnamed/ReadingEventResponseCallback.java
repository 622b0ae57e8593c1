package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.response.PushReadingEventResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Response of /AddReadingEvents: the events the server took (localIds) are deleted from the local
 * store, then the caller (the worker's observer) hears the outcome.
 */
public final class ReadingEventResponseCallback extends ServerResponseCallback<PushReadingEventResponse> {
    public final RequestCallback callback2;

    public ReadingEventResponseCallback(Context context, RequestCallback callback2) {
        super(context);
        this.callback2 = callback2;
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        callback2.onError(errorMessage);
    }

    @Override
    public void success(PushReadingEventResponse pushResponse, Response response) {
        super.success(pushResponse, response);
        // An empty body leaves isSuccessful false, so the worker still hears of it below.
        if (isSuccessful && pushResponse.localIds != null && pushResponse.localIds.length > 0)
            BookManager.getInstance(context).deleteReadingEvents(pushResponse.localIds);
        Communicator.dispatchResponse(this, callback2);
    }
}
