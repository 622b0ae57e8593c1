package unnamed;

import com.squareup.okhttp.internal.tls.OkHostnameVerifier;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

import java.net.URI;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts only the app's own servers (the privazo.ir hosts, or the host of Communicator.serverUrl
 * when one is set), and only when the certificate names that host.
 */
public class ServerHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (hostname == null) return false;
        String host = hostname.toLowerCase();
        boolean own = host.equals("privazo.ir") || host.endsWith(".privazo.ir");
        if (!own && Communicator.serverUrl != null && !Communicator.serverUrl.isEmpty()) {
            try {
                own = host.equalsIgnoreCase(URI.create(Communicator.serverUrl).getHost());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return own && OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
