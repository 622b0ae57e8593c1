/*
 * Handles the result of an order request: it hides the loading view in both cases and passes a
 * successful response, with its request, to the host.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class OrderBookCallback extends BaseRequestCallback {
    public final ShowMessageHost owner;
    public final OrderBookRequest request;

    public OrderBookCallback(ShowMessageHost owner, OrderBookRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onSuccess(Object arg1) {
        // The argument is cast, so anything other than an OrderBookResponse throws
        // ClassCastException.
        OrderBookResponse response = (OrderBookResponse) arg1;
        owner.loadingView.hide();
        // The final false is passed unchanged to the host's handler.
        ShowMessageHost.handleOrderResponse(owner, response, request, false);
    }

    @Override
    public void onFailure(String errorMessage) {
        // The error message is not shown; only the loading indicator is cleared.
        owner.loadingView.hide();
    }
}
