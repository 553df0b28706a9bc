/*
 * Logs a failed request and reports it to the user as a toast. A timeout shows a fixed retry
 * message; any other error shows its own message, or its toString when the message is null or
 * empty.
 */
package com.dorrafen.www.data.framework.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yj.www.frameworks.util.Logger;
import com.yj.www.frameworks.util.ToastUtil;

/**
 * 默认错误监听
 *
 */
public class DefaultErrorListener implements Response.ErrorListener {
	private static Logger log = new Logger(DefaultErrorListener.class);
	private Context context;

	public DefaultErrorListener(Context context) {
		this.context = context;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		log.error(error);
		if (error instanceof TimeoutError) {
			ToastUtil.show("请求服务器超时，请稍后重试");
		} else {
			String errorMsg = error.getMessage();
			ToastUtil
					.show(TextUtils.isEmpty(errorMsg) ? error.toString() : errorMsg);
		}
	}
}
