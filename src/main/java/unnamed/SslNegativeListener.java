package unnamed;

import android.webkit.SslErrorHandler;

/**
 * Cancel answer of the certificate-error question: the page with the bad certificate is not
 * loaded.
 */
public class SslNegativeListener implements Runnable {
    public final SslErrorHandler handler;

    public SslNegativeListener(PaymentWebViewClient webViewClient, SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public void run() {
        handler.cancel();
    }
}
