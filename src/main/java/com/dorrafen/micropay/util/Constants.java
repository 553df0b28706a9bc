package com.dorrafen.micropay.util;

public class Constants {

	/**
	 * The one cache key that SDKApplication also keeps in the "cache" preferences file: the
	 * member id, which the pay pages send again after a restart.
	 */
	public static final String PERSISTED_KEY = "kYjParamMemberID";
}
