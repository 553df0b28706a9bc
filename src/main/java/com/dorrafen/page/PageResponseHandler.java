package com.dorrafen.page;

import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.HttpsResponseHandler;

import org.json.JSONObject;

/**
 * A page's request callbacks: the loading dialog while a request runs (kept up when ctrProgress is
 * set) and the reply handed to the page's handleRequestError.
 */
class PageResponseHandler extends HttpsResponseHandler {

	private final BasePage page;

	PageResponseHandler(BasePage page) {
		this.page = page;
	}

	@Override
	public void onStart() {
		ActivityCloser.showLoading(page.activity);
	}

	@Override
	public void onResult(int status, String service, JSONObject json, Throwable error) {
		page.handleRequestError(status, service, json, error);
	}

	@Override
	public void onFinish() {
		if (!ctrProgress) {
			ActivityCloser.dismissLoading();
		}
	}
}
