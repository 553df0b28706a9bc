/*
 * Settings the open-API and image requests read. The partner id and secret key come from the
 * manifest meta-data (AppContext copies them here). The gateway addresses have no built-in host:
 * they come from the system properties openapi.gateway.url and openapi.image.url, or are assigned
 * by the program before the first request.
 */
package com.dorrafen.www.data.framework.config;

public class Variables {
	public static String OPENAPI_GATEWAY_URL = System.getProperty("openapi.gateway.url");
	public static String OPENAPI_PARTNER_ID;
	public static String OPENAPI_SECURITY_KEY;
	public static String OPENAPI_VERSION = "1.0";
	public static String OPENAPI_IMAGE_VERSION = "1";
	public static String OPENAPI_PROTOCOL = "httpPost";
	public static String OPENAPI_SIGN_TYPE = "MD5";
	public static String OPENAPI_NOTIFY_URL;

	public static String IMAGE_GATEWAY_URL = System.getProperty("openapi.image.url");
	public static String IMAGE_PARTNER_ID;
	public static String IMAGE_SECURITY_KEY;
	public static String IMAGE_VERSION = "1.0";
	public static String IMAGE_IMAGE_VERSION = "1";
	public static String IMAGE_PROTOCOL = "httpPost";
	public static String IMAGE_SIGN_TYPE = "MD5";
}
