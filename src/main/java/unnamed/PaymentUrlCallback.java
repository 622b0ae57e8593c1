/*
 * Handles the payment-URL request started from AccountFragment. A returned URL opens in a
 * WebViewFragment through the main activity, and an empty URL or an error shows a message. Each
 * path refreshes the subscription hint, but only while the fragment is attached.
 */
package unnamed;

import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;

public class PaymentUrlCallback extends RequestListener {
    public final AccountFragment fragment;

    public PaymentUrlCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object result) {
        // The result must be an OrderBookResponse; only its paymentUrl is read.
        UrlResponse urlResponse = (OrderBookResponse) result;
        if (fragment.isAdded()) {
            // With no payment URL there is nothing to open, so a fixed message given by a resource
            // id is shown instead.
            if (StringUtils.isNullOrEmpty(urlResponse.paymentUrl)) {
                AccountFragment.refreshSubscriptionHint(fragment);
                StringUtils.showMessage(fragment, 2131755452, null, null);
                return;
            }
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(WebViewFragment.createArgsType4(urlResponse.paymentUrl));
            AccountFragment.getMainActivity(fragment).showPageSafely(webViewFragment);
            AccountFragment.refreshSubscriptionHint(fragment);
        }
    }

    @Override
    public void onMessage(String error) {
        if (fragment.isAdded()) {
            AccountFragment.refreshSubscriptionHint(fragment);

            if (!StringUtils.isNullOrEmpty(error)) {
                fragment.showMessage(null, error, null);
            }
        }
    }
}
