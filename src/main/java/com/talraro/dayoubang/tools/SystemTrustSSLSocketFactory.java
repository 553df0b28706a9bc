/*
 * HttpClient socket factory that makes its sockets from its own TLS SSLContext, whose only trust
 * manager is a SystemTrustManager, instead of from the inherited setup.
 */
package com.talraro.dayoubang.tools;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SystemTrustSSLSocketFactory extends SSLSocketFactory
{

	/**
	 * Field initialisers run after super(truststore) returns, so this context exists before the
	 * constructor initialises it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public SystemTrustSSLSocketFactory(KeyStore truststore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException
	{
		
		super(truststore);

		SystemTrustManager manager = new SystemTrustManager(this);

		sslContext.init(null, new TrustManager[] { manager }, null);
	}

	@Override
	public Socket createSocket() throws IOException
	{
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean secure) throws IOException
	{
		// Layers TLS over an already connected socket; the last argument becomes the javax
		// factory's autoClose flag.
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				secure);
	}

}
