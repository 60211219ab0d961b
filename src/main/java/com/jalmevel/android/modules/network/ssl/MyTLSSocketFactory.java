/*
 * Wraps another SSLSocketFactory. The cipher suite queries pass straight through to it. Every
 * createSocket overload asks the delegate for a socket and returns it through enableTls12. The
 * only state is the delegate and the fixed protocol list.
 */
package com.jalmevel.android.modules.network.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Hands each socket of the given factory on with TLS 1.2 enabled, which API level 21 supports but
 * leaves off.
 */
public class MyTLSSocketFactory extends SSLSocketFactory {

	/**
	 * setEnabledProtocols replaces the socket's enabled list rather than adding to it, so a
	 * wrapped socket offers TLSv1.2 alone.
	 */
	private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

	private final SSLSocketFactory delegate;

	public MyTLSSocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// This layered overload wraps the already connected socket s; autoClose tells the delegate
		// whether closing the TLS socket also closes s.
		return enableTls12(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return enableTls12(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return enableTls12(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTls12(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
	}

	private Socket enableTls12(Socket socket) {
		// A socket that is not an SSLSocket is returned unchanged. setEnabledProtocols throws
		// IllegalArgumentException when the platform does not support a listed protocol.
		if (socket instanceof SSLSocket) {
			((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
		}
		return socket;
	}
}
