/*
 * Wraps the platform's default-algorithm trust manager, built from the given key store, and
 * forwards every X509TrustManager call to it unchanged.
 */
package unnamed;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts only the certificates held in the given key store (the bundled server keystore).
 */
public class KeyStoreTrustManager implements X509TrustManager {
    public final X509TrustManager trustManager;

    public KeyStoreTrustManager(KeyStore keyStore) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising the factory with this key store makes its managers judge chains against
        // that store's entries.
        factory.init(keyStore);
        X509TrustManager found = null;
        // The first X509 manager the factory returns is kept, and any later ones are ignored.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Construction fails here instead of leaving a null delegate that every later check would
        // dereference.
        if (found == null) {
            throw new IllegalStateException("no X509 trust manager for the key store");
        }
        this.trustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }
}
