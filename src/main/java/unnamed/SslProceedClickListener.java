package unnamed;

import android.view.View;
import android.webkit.SslErrorHandler;

/**
 * When the view is clicked, tells the WebView's SslErrorHandler to proceed with loading despite
 * the certificate error.
 */
public class SslProceedClickListener implements View.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedClickListener(PaymentWebViewClient webViewClient, SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public void onClick(View view) {
        handler.proceed();
    }
}
