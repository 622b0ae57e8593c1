/*
 * Retrofit callback for one highlight pull page. On success it hands the response to BookManager
 * and queues another pull when the server reports more. Both paths report completion to the
 * worker.
 */
package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.response.HighlightPullResponse;
import ir.zennetro.mybook.taghchecore.workers.HighlightPullWorker;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class HighlightPullCallback extends ServerResponseCallback<HighlightPullResponse> {
    public final int bookId;
    public final int pageNumber;
    public final HighlightPullWorker worker;

    public HighlightPullCallback(HighlightPullWorker worker, Context context, int bookId, int pageNumber) {
        super(context);
        this.worker = worker;
        this.bookId = bookId;
        this.pageNumber = pageNumber;
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        worker.finish(false);
    }

    @Override
    public void success(HighlightPullResponse highlightPullResponse, Response response) {
        super.success(highlightPullResponse, response);

        // Highlights are stored, and a follow-up pull queued, only when the inherited isSuccessful
        // flag is set.
        if (isSuccessful) {
            BookManager.getInstance(worker.getApplicationContext()).onHighlightsPulled(
                highlightPullResponse, bookId, pageNumber
            );

            if (highlightPullResponse.hasMore) {
                PreferenceStore2.enqueuePullHighlight(pageNumber);
            }
        }
        // The worker finishes with true even when isSuccessful is false; only the failure path
        // passes false.
        worker.finish(true);
    }
}
