package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;

/**
 * Answer to the "send this book as a gift" request: the server gives the gift payment page, which
 * opens in the web view; the gift chosen there comes back through GiftResultCallback.
 */
public class GiftRequestListener extends RequestListener<UrlResponse> {
    // web view type of the gift payment page
    public static final int WEB_TYPE_GIFT = 3;

    public final BookDetailsFragment fragment;

    public GiftRequestListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(UrlResponse response) {
        fragment.activity.dismissLoading();
        if (!fragment.isAdded())
            return;
        if (response == null || AppUtils.isNullOrEmpty(response.paymentUrl)) {
            fragment.activity.showMessage(null, fragment.getString(R.string.server_error), null);
            return;
        }
        WebViewFragment page = new WebViewFragment();
        page.setArguments(WebViewFragment.createArgs(response.paymentUrl, WEB_TYPE_GIFT));
        page.setGiftListener(new GiftResultCallback(this));
        fragment.activity.showPageSafely(page);
    }

    @Override
    public void onMessage(String message) {
        fragment.activity.dismissLoading();
        if (!fragment.isAdded())
            return;
        fragment.activity.showMessage(null, AppUtils.isNullOrEmpty(message)
                ? fragment.getString(R.string.server_error) : message, null);
    }
}
