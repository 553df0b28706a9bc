package com.dorrafen.micropay.util;

import org.json.JSONObject;

/**
 * Callbacks of one SdkClient request, all on the main thread. With ctrProgress set the caller keeps
 * its loading dialog up after the request.
 */
public abstract class HttpsResponseHandler {

	public boolean ctrProgress;

	public void onStart() {
	}

	public abstract void onResult(int status, String service, JSONObject json, Throwable error);

	public void onFinish() {
	}
}
