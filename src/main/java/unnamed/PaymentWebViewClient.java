/*
 * Drives a payment web view. After a page loads, its URL query either returns a result or starts a
 * store purchase for the market set in a string resource. Link loads are intercepted for gifts,
 * the payment callback page and, in type 5, outside links. On each page start it updates the
 * address bar and animates the lock icon. Certificate errors are put to the user in a dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class PaymentWebViewClient extends WebViewClient {

    public final WebViewFragment fragment;

    public PaymentWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Parse or lookup failures are printed and ignored, so a bad URL never stops the page.
        try {
            Uri uri = Uri.parse(url);
            String result = uri.getQueryParameter("tixwiknmux");

            // A non-empty first parameter wins, and the purchase parameters are then not read at
            // all.
            if (!AppUtils.isNullOrEmpty(result)) {
                WebViewFragment.requestCall(fragment, result);
            } else {
                String cafeBazaarResult = uri.getQueryParameter("fgluqpixts");
                String myketResult = uri.getQueryParameter("cxgfthyer");
                String payload = uri.getQueryParameter("payload");
                String callback = uri.getQueryParameter("cb");
                String marketType = WebViewFragment.getHostActivityI(fragment).getResources().getString(2131755365);

                // The market type, payload and callback must all be non-empty, otherwise nothing
                // happens.
                if (!AppUtils.isNullOrEmpty(marketType)
                        && !AppUtils.isNullOrEmpty(payload)
                        && !AppUtils.isNullOrEmpty(callback)) {

                    // A result starts a purchase only when its parameter matches the configured
                    // market, compared without regard to case.
                    if (!AppUtils.isNullOrEmpty(cafeBazaarResult) && marketType.equalsIgnoreCase("cafebazaar")) {
                        WebViewFragment.startPurchase(fragment, cafeBazaarResult, payload, callback);
                    } else if (!AppUtils.isNullOrEmpty(myketResult) && marketType.equalsIgnoreCase("myket")) {
                        WebViewFragment.startPurchase(fragment, myketResult, payload, callback);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // For type 5, links to hosts without "privazo" open outside the app; URLs with no host
        // stay in the web view.
        if (WebViewFragment.getType(fragment) == 5) {
            Uri target = Uri.parse(url);
            if (target != null && target.getHost() != null && !target.getHost().toLowerCase().contains("privazo")) {
                WebViewFragment.openExternalLinkFor(fragment, url);
                return true;
            } else {
                return false;
            }
        } else {
            // A gift needs both its parameter and an image, while the title may be empty.
            // Delivering it also closes the view.
            String gift = Uri.parse(url).getQueryParameter("bzqinxygpa");
            String image = Uri.parse(url).getQueryParameter("image");
            String text = Uri.parse(url).getQueryParameter("title");

            if (!AppUtils.isNullOrEmpty(gift) && !AppUtils.isNullOrEmpty(image)) {
                WebViewFragment.deliverGiftFor(fragment, gift, image, text);
                WebViewFragment.closeWebView(fragment);
                return true;
            } else if (url.toLowerCase().contains("taaghchepaymentcallback.aspx")) {

                // Only type 1 places the order, showing loading and leaving the outcome to
                // WebViewOrderCallback; every other type just closes.
                if (WebViewFragment.getType(fragment) != 1) {
                    WebViewFragment.closeWebView(fragment);
                    return true;
                } else {
                    fragment.showLoading();
                    Communicator.orderBook2(WebViewFragment.getOrderRequest(fragment), false, new WebViewOrderCallback(this));
                    return true;
                }
            } else {
                // Returning false lets the web view load the URL itself.
                return false;
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        // The first page start after shouldLoad is set only clears the flag; each later start
        // marks the fragment as needing confirmation.
        if (WebViewFragment.shouldLoad(fragment)) {
            WebViewFragment.setShouldLoad(fragment, false);
        } else {
            WebViewFragment.setNeedsConfirm(fragment, true);
        }

        if (url.startsWith("https")) {
            // The slide-in runs only when the lock is hidden, so repeated https pages do not
            // replay it.
            if (fragment.imgLock.getVisibility() == View.GONE) {
                TranslateAnimation translateAnimation = new TranslateAnimation(-ViewUtils.dpToPx(26.0F, WebViewFragment.getHostActivityJ(fragment)), 0.0F, 0.0F, 0.0F);
                translateAnimation.setDuration(359L);
                fragment.imgLock.startAnimation(translateAnimation);
                fragment.scrollAddress.startAnimation(translateAnimation);
                fragment.imgLock.setVisibility(View.VISIBLE);
            }

            SpannableStringBuilder addressText = new SpannableStringBuilder(url);
            // Characters 0-5 cover "https" in green and 5-8 cover "://" in grey. Flag 18 is
            // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            addressText.setSpan(new ForegroundColorSpan(Color.argb(255, 26, 194, 34)), 0, 5, 18);
            addressText.setSpan(new ForegroundColorSpan(Color.argb(255, 153, 153, 153)), 5, 8, 18);
            fragment.txtAddress.setText(addressText);
        } else {
            if (fragment.imgLock.getVisibility() == View.VISIBLE) {
                // This is the reverse of the slide-in, moving from 0 to -26dp over the same 359
                // ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, -ViewUtils.dpToPx(26.0F, WebViewFragment.getHostActivityK(fragment)), 0.0F, 0.0F);
                translateAnimation.setDuration(359L);
                translateAnimation.setAnimationListener(new LockSlideOutListener(this));
                fragment.scrollAddress.startAnimation(translateAnimation);
                fragment.imgLock.startAnimation(translateAnimation);
            }

            fragment.txtAddress.setText(url);
        }

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Nothing is shown when the view has no current URL.
        if (view.getUrl() == null)
            return;
        // the user decides on every certificate error
        WebViewFragment.getHostActivityL(fragment).showConfirmDialogWithCancel(null,
                fragment.getString(2131755683),
                fragment.getString(2131755737),
                fragment.getString(2131755438),
                new SslProceedClickListener(this, handler), new SslNegativeListener(this, handler));
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String errorDescription, String failingUrl) {
    }
}
