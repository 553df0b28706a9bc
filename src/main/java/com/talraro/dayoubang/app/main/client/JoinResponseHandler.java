/*
 * Handles the reply to MainItemA's add-to-cart request. On failure it shows a toast. When the
 * reply has a non-empty code, it passes the code to showErrorMessage and reloads the cart with no
 * refresh layout. Both callbacks end by dismissing the loading indicator.
 */
package com.talraro.dayoubang.app.main.client;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

class JoinResponseHandler extends FailureJsonResponseHandler
{
	
	final MainItemA activity;
	
	JoinResponseHandler(final MainItemA activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(final int statusCode, final org.apache.http.Header[] headers, final String responseString, final Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.debug("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
		DybApplication.dismissLoading();
	}
	
	@Override
	public void onSuccess(final int statusCode, final org.apache.http.Header[] headers, final org.json.JSONObject jsonS)
	{
		super.onSuccess(statusCode, headers, jsonS);
		try
		{
			final String code = JsonUtil.getString(jsonS, "code");
			if (!TextUtils.isEmpty(code))
			{
				final int c = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, c, "加入成功", true);
				// Runs for any non-empty code, not only for code 10000.
				activity.cartLoader.loadCart((SwipeRefreshLayout) null);
			}
		}
		catch (final JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		Logger.debug("onSuccess");
		DybApplication.dismissLoading();
	}
}
