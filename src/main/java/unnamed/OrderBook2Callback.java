package unnamed;

import de.greenrobot.event.EventBus;

import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdateFailed;
import ir.zennetro.mybook.taghchecore.workers.RefreshBookLinksWorker;

/**
 * Result of the re-order that RefreshBookLinksWorker sends for an audio book whose links expired:
 * the fresh track links replace the stored ones (BookManager posts AudioBookLinksUpdatedEvent),
 * or AudioBookLinksUpdateFailed is posted; then the worker is released.
 */
public class OrderBook2Callback extends BaseRequestCallback<OrderBookResponse> {
    public final RefreshBookLinksWorker worker;
    public final int bookId;

    public OrderBook2Callback(RefreshBookLinksWorker worker, int bookId) {
        this.worker = worker;
        this.bookId = bookId;
    }

    @Override
    public void onSuccess(OrderBookResponse response) {
        if (response == null || response.tracks == null || response.tracks.isEmpty()) {
            onError(null);
            return;
        }
        BookManager.getInstance(worker.getApplicationContext()).updateAudioBookLinks(bookId, response.tracks);
        worker.finish(true);
    }

    @Override
    public void onError(String message) {
        AudioBookLinksUpdateFailed event = new AudioBookLinksUpdateFailed();
        event.bookId = bookId;
        EventBus.getDefault().post(event);
        worker.finish(false);
    }
}
