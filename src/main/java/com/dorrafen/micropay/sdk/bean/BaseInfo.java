package com.dorrafen.micropay.sdk.bean;

/**
 * The result fields that every gateway reply carries.
 */
public class BaseInfo {
	public String resultCode;
	public String resultMessage;

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}
}
