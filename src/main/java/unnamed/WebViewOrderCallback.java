/*
 * Handles the result of an order request made from the payment web view fragment. Success clears
 * the confirmation flag, notifies any gift listener and reports a payment success event. Failure
 * shows the server's message or a network error, then reports a payment error event. Both events
 * carry the order's book id as their label.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class WebViewOrderCallback extends PendingResultFragment<OrderBookResponse>.ResultCallback {
    public final PaymentWebViewClient client;

    public WebViewOrderCallback(PaymentWebViewClient paymentWebViewClient) {
        // An inner class of PendingResultFragment needs an enclosing instance, and this qualified
        // super call makes the client's fragment that instance.
        paymentWebViewClient.fragment.super();
        this.client = paymentWebViewClient;
    }

    @Override
    public void onItemReceived(OrderBookResponse orderBookResponse) {
        WebViewFragment.setNeedsConfirm(this.client.fragment, false);
        // The gift listener is optional and is only called when it is set.
        if (WebViewFragment.getGiftListener(this.client.fragment) != null) {
            WebViewFragment.getGiftListener(this.client.fragment).onResult(orderBookResponse);
        }
        DialogHelper.getInstance(WebViewFragment.getHostActivity(client.fragment)).sendEvent(client.fragment.getResources().getString(R.string.payment), client.fragment.getResources().getString(R.string.payment_success), String.valueOf(WebViewFragment.getOrderRequest(client.fragment).bookId));
    }

    @Override
    public void onErrorReceived(String str) {
        // A non-empty server message is shown as is; a null or empty one is replaced by the
        // str_network_error string.
        if (!StringUtils.isNullOrEmpty(str)) {
            WebViewFragment.getErrorHost(client.fragment).showMessage(null, str, null);
        } else {
            WebViewFragment.getFallbackErrorHost(client.fragment).showMessage(null, WebViewFragment.getResourceHost(client.fragment).getResources().getString(R.string.str_network_error), null);
        }
        DialogHelper.getInstance(WebViewFragment.getReportHost (client.fragment)).sendEvent(client.fragment.getResources().getString(R.string.payment), client.fragment.getResources().getString(R.string.payment_error), String.valueOf(WebViewFragment.getOrderRequest(client.fragment).bookId));
    }
}
