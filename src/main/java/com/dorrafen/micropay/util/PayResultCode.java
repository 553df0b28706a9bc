package com.dorrafen.micropay.util;

/**
 * Result codes of a payment, returned to the host activity as the activity result.
 */
public final class PayResultCode {
	public static final int FINISHED = 200;
	public static final int PROCESSING = 201;
	public static final int CANCELED = 300;
	public static final int FAILED = 400;
	public static final int EXCEPTION = 401;
}
