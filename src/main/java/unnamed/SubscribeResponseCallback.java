package unnamed;

import ir.zennetro.mybook.fragments.SubscriptionInfoFragment;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

/**
 * Answer to the subscription order sent from SubscriptionInfoFragment: opens the payment page, or
 * shows the message. The subscribe button is restored either way.
 */
public class SubscribeResponseCallback extends RequestListener<OrderBookResponse> {
    public final SubscriptionInfoFragment fragment;

    public SubscribeResponseCallback(SubscriptionInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(OrderBookResponse response) {
        if (!fragment.isAdded()) {
            return;
        }
        SubscriptionInfoFragment.resetSubscribeButton(fragment);
        // without a payment address there is nothing to open
        if (response == null || StringUtils.isNullOrEmpty(response.paymentUrl)) {
            StringUtils.showMessage(fragment, 2131755452, null, null);
            return;
        }
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(WebViewFragment.createArgsType4(response.paymentUrl));
        fragment.activity.showPageSafely(webViewFragment);
    }

    @Override
    public void onMessage(String message) {
        if (!fragment.isAdded()) {
            return;
        }
        SubscriptionInfoFragment.resetSubscribeButton(fragment);
        if (!StringUtils.isNullOrEmpty(message)) {
            fragment.showMessage(null, message, null);
        }
    }
}
