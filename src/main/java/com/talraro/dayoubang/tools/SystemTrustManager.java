/*
 * X509 trust manager that forwards client checks, server checks and the accepted issuer list to
 * the platform's default X509TrustManager, found once at construction.
 */
package com.talraro.dayoubang.tools;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager
{

	final SystemTrustSSLSocketFactory sslFactory;
	// 系统默认的证书校验器
	private final X509TrustManager systemManager;

	SystemTrustManager(SystemTrustSSLSocketFactory sslFactory) throws KeyStoreException, NoSuchAlgorithmException
    {
        super();
		this.sslFactory = sslFactory;
		systemManager = findSystemManager();
    }

	private static X509TrustManager findSystemManager() throws KeyStoreException, NoSuchAlgorithmException
	{
		// Initialising the factory with a null KeyStore loads the system's default trusted
		// certificates; the first X509TrustManager it offers is used.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		// Construction fails with this exception when the factory offers no X509 manager.
		throw new KeyStoreException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		systemManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		// Throws CertificateException when the platform rejects the chain, which aborts the
		// handshake.
		systemManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers()
	{
		return systemManager.getAcceptedIssuers();
	}

}
