/*
 * Turns the reply to an account payment request into UI. A non-empty payment URL opens a
 * WebViewFragment built with that URL; an empty URL, or an error, shows either the server's
 * message or the generic failure string. Every path first checks the fragment is still added, and
 * calls showGiftHint either way.
 */
package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;

public class AccountPaymentCallback extends RequestListener<UrlResponse> {

    public final AccountFragment fragment;

    public AccountPaymentCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(UrlResponse response) {
        // The reply can arrive after the fragment is removed, and then nothing is shown.
        if (fragment.isAdded()) {
            if (AppUtils.isNullOrEmpty(response.paymentUrl)) {
                fragment.showGiftHint();
                StringUtils.showMessage(fragment, R.string.error_fail, null, null);
            } else {
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(WebViewFragment.createArgsType2(response.paymentUrl));
                fragment.activity.showPageSafely(webViewFragment);
                fragment.showGiftHint();
            }
        }
    }

    @Override
    public void onMessage(String errorMessage) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showGiftHint();
        // Server text is shown when present; null or empty falls back to R.string.error_fail.
        if (!AppUtils.isNullOrEmpty(errorMessage)) {
            fragment.showMessage(null, errorMessage, null);
        } else {
            StringUtils.showMessage(fragment, R.string.error_fail, null, null);
        }
    }
}
