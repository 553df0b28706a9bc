package com.talraro.dayoubang.tools;

import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * One shared HttpClient for the worker threads: plain http, and https through
 * SystemTrustSSLSocketFactory (the platform's trust store).
 */
public class HttpClientFactory
{

	private static HttpClient client = null;

	public static synchronized HttpClient getHttpClient()
	{
		if (client == null)
		{
			HttpParams params = new BasicHttpParams();
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			try
			{
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);
				registry.register(new Scheme("https", new SystemTrustSSLSocketFactory(trustStore), 443));
			}
			catch (Exception e)
			{
				// Without the https scheme an https url fails in execute() and is reported there.
			}
			ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
			client = new DefaultHttpClient(manager, params);
		}
		return client;
	}
}
