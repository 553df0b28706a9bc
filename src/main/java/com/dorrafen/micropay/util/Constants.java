package com.dorrafen.micropay.util;

public class Constants {

	/**
	 * The one cache key that SDKApplication also keeps in the "cache" preferences file: the
	 * member id, which the pay pages send again after a restart.
	 */
	public static final String PERSISTED_KEY = "kYjParamMemberID";

	/** The result code for a trade that is closed or already paid, or a failed request. */
	public static final int RESULT_USER_LOGOUT = 401;

	/** Cache key of the withdrawing user's mobile number. */
	public static final String mobileNo = "mobileNo";
}
