package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;

/**
 * Handles the payment URL request and opens the returned URL in a web view fragment.
 */
public class AccountPaymentCallback extends RequestListener {

    public final AccountFragment fragment;

    public AccountPaymentCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object o) {
        final UrlResponse response = (UrlResponse) o;
        // The response is dropped when the fragment is detached, since opening fragments or
        // showing messages would need a live host.
        if (fragment.isAdded()) {
            // An empty or missing payment URL counts as failure and shows the generic error.
            if (AppUtils.isNullOrEmpty(response.paymentUrl)) {
                AccountFragment.refreshGiftHint(fragment);
                StringUtils.showMessage(fragment, R.string.error_fail, null, null);
            } else {
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(WebViewFragment.createArgsType2(response.paymentUrl));
                AccountFragment.getFragmentActivity(fragment).openFragment(webViewFragment);
                AccountFragment.refreshGiftHint(fragment);
            }
        }
    }

    @Override
    public void onMessage(String errorMessage) {
        // Detached fragments ignore the error entirely, including the gift hint refresh.
        if (!fragment.isAdded()) {
            return;
        }
        AccountFragment.refreshGiftHint(fragment);
        // The server message is preferred; the generic error string is the fallback when it is
        // empty.
        if (!AppUtils.isNullOrEmpty(errorMessage)) {
            fragment.showMessage(null, errorMessage, null);
        } else {
            StringUtils.showMessage(fragment, R.string.error_fail, null, null);
        }
    }
}
