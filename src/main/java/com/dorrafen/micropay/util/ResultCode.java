package com.dorrafen.micropay.util;

/**
 * Result codes of a withdrawal, returned to the host activity as the activity result.
 */
public final class ResultCode {
	public static final int WITHDRAW_SUCCESS = 200;
	public static final int WITHDRAW_PROCESSING = 201;
	public static final int WITHDRAW_FAIL = 400;
	public static final int UNKNOWN_ERROR = 401;
	public static final int WITHDRAW_DENIED = 402;
	public static final int ACCOUNT_ERROR = 403;
}
