/*
 * Handles the server's reply to an order request made from the account screen. A payment URL opens
 * in a web view page, while a missing URL or an error message leads to an error message on the
 * fragment. Whenever a reply reaches the fragment, the increase-wallet hint is refreshed.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class PaymentRequestCallback extends RequestListener<OrderBookResponse> {
        public final AccountFragment fragment;

        public PaymentRequestCallback(AccountFragment accountFragment) {
            fragment = accountFragment;
        }

        @Override
        public void onValue(OrderBookResponse response) {
            // Replies that arrive once the fragment is no longer added are dropped without
            // touching it.
            if (fragment.isAdded()) {
                if (!AppUtils.isNullOrEmpty(response.paymentUrl)) {
                    WebViewFragment frag = new WebViewFragment();
                    frag.setArguments(WebViewFragment.createArgsType2(response.paymentUrl));
                    AccountFragment.getMainActivity(fragment).showPageSafely(frag);
                    AccountFragment.refreshIncreaseWalletHint(fragment);
                } else {
                    AccountFragment.refreshIncreaseWalletHint(fragment);
                    StringUtils.showMessage(fragment, R.string.server_error, null, null);
                }
            }
        }

        @Override
        public void onMessage(String errorMessage) {
            if (!fragment.isAdded())
                return;
            AccountFragment.refreshIncreaseWalletHint(fragment);
            // A null or empty server message is replaced by the generic server error text.
            if (!AppUtils.isNullOrEmpty(errorMessage))
                fragment.showMessage(null, errorMessage, null);
            else
                StringUtils.showMessage(fragment, R.string.server_error, null, null);
        }

    }
