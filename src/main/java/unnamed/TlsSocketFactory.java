/*
 * The delegate is read once, when the instance is built, so later changes to the default HTTPS
 * factory don't reach an existing instance. Each createSocket casts the delegate's socket to
 * SSLSocket, so it throws ClassCastException if that socket is not one. Cipher-suite lists are
 * returned exactly as the delegate gives them.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Delegates to the default HTTPS socket factory and wraps every
 * created socket in a {@link TlsSocket}.
 */
public final class TlsSocketFactory extends SSLSocketFactory {

	public final SSLSocketFactory delegate = HttpsURLConnection.getDefaultSSLSocketFactory();

	public TlsSocketFactory() {
		super();
	}

	@Override
	public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		return new TlsSocket(this, (SSLSocket) delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public final String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public final String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public final Socket createSocket(String host, int port) throws IOException {
		return new TlsSocket(this, (SSLSocket) delegate.createSocket(host, port));
	}

	@Override
	public final Socket createSocket(InetAddress host, int port) throws IOException {
		return new TlsSocket(this, (SSLSocket) delegate.createSocket(host, port));
	}

	@Override
	public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return new TlsSocket(this, (SSLSocket) delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return new TlsSocket(this, (SSLSocket) delegate.createSocket(address, port, localAddress, localPort));
	}

	@Override
	public final Socket createSocket() throws IOException {
		return new TlsSocket(this, (SSLSocket) delegate.createSocket());
	}
}
