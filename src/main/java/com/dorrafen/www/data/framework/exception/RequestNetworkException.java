/*
 * Checked exception that the open-API request constructors throw when filling or signing the JSON
 * parameters fails, wrapping that cause.
 */
package com.dorrafen.www.data.framework.exception;

public class RequestNetworkException extends Exception {

	public RequestNetworkException() {
	}

	public RequestNetworkException(String detailMessage) {
		super(detailMessage);
	}

	public RequestNetworkException(String detailMessage, Throwable cause) {
		super(detailMessage, cause);
	}

	public RequestNetworkException(Throwable cause) {
		super(cause);
	}
}
