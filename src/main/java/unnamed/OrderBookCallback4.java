/*
 * Handles the answer to an order-book request for the host's book. Both outcomes hide the loading
 * view. On success the returned reading position and type are applied to the book, the stored copy
 * is updated only when applyOrderResult reports true, and the book is then read back from
 * BookManager by id and played by the activity.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class OrderBookCallback4 extends BaseRequestCallback {
    public final ShowMessageHost host;

    public OrderBookCallback4(ShowMessageHost showMessageHost) {
        this.host = showMessageHost;
    }

    @Override
    public void onSuccess(Object obj) {
        OrderBookResponse orderBookResponse = (OrderBookResponse) obj;
        this.host.loadingView.hide();
        if (this.host.book.applyOrderResult(orderBookResponse.lastReadingPosition, orderBookResponse.type))
            BookManager.getInstance(this.host.activity).updateBook(this.host.book);
        MainActivity mainActivity = this.host.activity;
        mainActivity.playBook(BookManager.getInstance(mainActivity).getBook(this.host.book.id));
    }

    @Override
    public void onFailure(String str) {
        this.host.loadingView.hide();
    }
}
