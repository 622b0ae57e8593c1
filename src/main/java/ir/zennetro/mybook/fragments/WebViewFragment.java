package ir.zennetro.mybook.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.Charset;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.presentation.components.MservicesActivity;

import unnamed.PaymentWebViewClient;
import unnamed.PendingResultFragment;
import unnamed.WebViewClickListener;
import unnamed.WebViewFragmentClickListener;

/**
 * In-app web page for payments, wallet top-ups, subscriptions and gifts. Type 1 posts an order's
 * payment parameters; when the bank returns to the payment callback the order is asked for again
 * and only the server's answer tells whether the book was paid.
 */
public class WebViewFragment extends PendingResultFragment<OrderBookResponse> {
    public static final String ARG_URL = "WEB_URL";
    public static final String ARG_TYPE = "WEB_TYPE";
    public static final String ARG_POST_PARAMS = "WEB_POST_PARAMS";

    public WebView webView;
    public ImageView imgLock;
    public View scrollAddress;
    public TextView txtAddress;

    public String url;
    public int type;
    public String postParams;
    public OrderBookRequest orderRequest;
    // true until the first page starts loading
    public boolean shouldLoad = true;
    // set once the user has moved on from the first page; leaving then asks for confirmation
    public boolean needsConfirm = false;
    public GiftListener giftListener;

    /**
     * Gets the results of the page: the OrderBookResponse of a paid order, or a Bundle with
     * GIFT_URL, GIFT_IMAGE and GIFT_TITLE of a chosen gift.
     */
    public interface GiftListener {
        void onResult(Object result);
    }

    public static Bundle createArgs(String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putInt(ARG_TYPE, type);
        return bundle;
    }

    // wallet top-up and account payments
    public static Bundle createArgsType2(String url) {
        return createArgs(url, 2);
    }

    // subscription payments
    public static Bundle createArgsType4(String url) {
        return createArgs(url, 4);
    }

    /**
     * A book order: the payment page gets postParams (a=1&b=2&) by POST, and the request is kept
     * to ask for the order again after payment.
     */
    public static Bundle createOrderArgs(String url, String postParams, OrderBookRequest request) {
        Bundle bundle = createArgs(url, 1);
        bundle.putString(ARG_POST_PARAMS, postParams);
        bundle.putSerializable(OrderBookRequest.BUNDLE_KEY, request);
        return bundle;
    }

    public void setGiftListener(GiftListener listener) {
        this.giftListener = listener;
    }

    public static GiftListener getGiftListener(WebViewFragment fragment) {
        return fragment.giftListener;
    }

    public static int getType(WebViewFragment fragment) {
        return fragment.type;
    }

    public static OrderBookRequest getOrderRequest(WebViewFragment fragment) {
        return fragment.orderRequest;
    }

    public static boolean shouldLoad(WebViewFragment fragment) {
        return fragment.shouldLoad;
    }

    public static void setShouldLoad(WebViewFragment fragment, boolean value) {
        fragment.shouldLoad = value;
    }

    public static void setNeedsConfirm(WebViewFragment fragment, boolean value) {
        fragment.needsConfirm = value;
    }

    // The host activity, under the names the page's helpers use.
    public static MservicesActivity getHostActivity(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getHostActivityI(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getHostActivityJ(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getHostActivityK(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getHostActivityL(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getErrorHost(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getFallbackErrorHost(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getResourceHost(WebViewFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getReportHost(WebViewFragment fragment) {
        return fragment.activity;
    }

    /**
     * Leaves the page without asking; does nothing once the fragment is detached.
     */
    public static void closeWebView(WebViewFragment fragment) {
        fragment.needsConfirm = false;
        if (fragment.isAdded() && fragment.activity != null) {
            fragment.activity.onBackPressed();
        }
    }

    /**
     * The page asked for a phone call: the dialer opens with the number, the user places the call.
     */
    public static void requestCall(WebViewFragment fragment, String number) {
        if (fragment.activity == null)
            return;
        try {
            fragment.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openExternalLinkFor(WebViewFragment fragment, String url) {
        if (fragment.activity == null)
            return;
        try {
            fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A purchase through a market app (product, payload, callback). This build holds no market
     * billing client, so the purchase cannot be made here: the user is told and nothing is granted.
     */
    public static void startPurchase(WebViewFragment fragment, String product, String payload, String callback) {
        if (fragment.isAdded() && fragment.activity != null) {
            fragment.activity.showSimpleMessage(null, fragment.getString(R.string.error_fail), null);
        }
    }

    /**
     * Hands the chosen gift (its url, image and title) to the listener as a Bundle.
     */
    public static void deliverGiftFor(WebViewFragment fragment, String giftUrl, String image, String title) {
        if (fragment.giftListener == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("GIFT_URL", giftUrl);
        bundle.putString("GIFT_IMAGE", image);
        bundle.putString("GIFT_TITLE", title);
        fragment.giftListener.onResult(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(ARG_URL);
            type = args.getInt(ARG_TYPE);
            postParams = args.getString(ARG_POST_PARAMS);
            orderRequest = (OrderBookRequest) args.getSerializable(OrderBookRequest.BUNDLE_KEY);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = view.findViewById(R.id.webViewPayment);
        imgLock = view.findViewById(R.id.imgLock);
        scrollAddress = view.findViewById(R.id.scrollAddress);
        txtAddress = view.findViewById(R.id.txtAddress);
        view.findViewById(R.id.imgCloseWeb).setOnClickListener(new WebViewFragmentClickListener(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient(this));

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else if (url != null) {
            if (type == 1 && postParams != null) {
                webView.postUrl(url, postParams.getBytes(Charset.forName("UTF-8")));
            } else {
                webView.loadUrl(url);
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null)
            webView.saveState(outState);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Back leaves at once on the first page; after the user moved on (e.g. to the bank) it asks
     * first, and a yes closes the page.
     */
    @Override
    public boolean handleBack() {
        if (!needsConfirm)
            return false;
        activity.showConfirmDialog(null, getString(R.string.webview_back_confirm), getString(R.string.yes),
                getString(R.string.no), new WebViewClickListener(this));
        return true;
    }

    // the page has its own address bar
    @Override
    public int getActionBarMode() {
        return 0;
    }

    @Override
    public boolean shouldCloseOnError() {
        return false;
    }
}
