package unnamed;

import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

/**
 * Result of the payment web page: once the paid order comes back from the server, the presenter
 * handles it like any settled order and starts the download. Other results are ignored.
 */
public class OrderPaymentListener implements WebViewFragment.GiftListener {
    public final OrderBookPresenter presenter;

    public OrderPaymentListener(OrderBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof OrderBookResponse) {
            OrderBookPresenter.handleDownloadResponse(presenter, (OrderBookResponse) result);
        }
    }
}
