/*
 * Handles the reply to an OrderBookRequest2. On success it hides the loading view, saves the book
 * if applying the order result changed it, then starts playback.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class OrderBookCallback5 extends BaseRequestCallback {
    public final OrderBookRequest2 host;

    public OrderBookCallback5(OrderBookRequest2 host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object data) {
        OrderBookResponse response = (OrderBookResponse)data;

        OrderBookRequest2.getLoadingView(host).hide();

        if(host.book.applyOrderResult(response.lastReadingPosition, response.type)) {
            BookManager.getInstance(host.activity).updateBook(host.book);
        }

        MainActivity activity = host.activity;
        // Plays the copy fetched from BookManager by id, not host.book directly.
        activity.playBook(BookManager.getInstance(activity).getBook(host.book.id));
    }

    @Override
    public void onFailure(String message) {
        host.progressView.hide();
    }
}
