/*
 * Receives the order request result for an OrderBookPresenter. Success passes the response and the
 * original request to processOrderResponse. Failure registers the presenter's subscriber on
 * EventBus if needed, completes the button and shows any non-empty server message.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class OrderBookCallback6 extends BaseRequestCallback<OrderBookResponse> {
    public final OrderBookPresenter host;
    public final OrderBookRequest request;

    public OrderBookCallback6(OrderBookPresenter host, OrderBookRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public void onSuccess(OrderBookResponse orderBookResponse) {
        OrderBookPresenter.processOrderResponse(host, orderBookResponse, request);
    }

    @Override
    public void onFailure(String message) {
        // Checked first because greenrobot EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(OrderBookPresenter.getSelf(host)))
            EventBus.getDefault().register(OrderBookPresenter.getSelf(host));
        // The button always leaves its loading state; a message dialog follows only when the server
        // sent text.
        OrderBookPresenter.getButton(host).complete();
        if (!AppUtils.isNullOrEmpty(message))
            ((MainActivity) OrderBookPresenter.getActivity(host)).showMessage(null, message, null);
    }
}
