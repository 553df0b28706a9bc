/*
 * Handles the reply to NowBuyA's order-creation request. On code 10000 it decodes the URL-encoded
 * "data" field into the activity's orderList and hands the first order to PaymentManager. Which
 * submit method runs depends on the payType given at construction: online payment (after a cashier
 * loading message) or cash on delivery. Network failures, an empty code and unknown pay types show
 * a toast and dismiss the loading indicator.
 */
package com.talraro.dayoubang.app.main.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

class OrderResponseHandler extends FailureJsonResponseHandler
{
	
	final NowBuyA activity;
	/**
	 * Only "ONLINE_PAYMENT" and "CASH_DELIVERY" lead to a submit; any other value ends in the
	 * failure toast once an order has been parsed.
	 */
	final String payType;
	
	OrderResponseHandler(final NowBuyA activity, final String payType)
	{
		this.activity = activity;
		this.payType = payType;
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
				DybApplication.showErrorMessage(activity, c, "订单创建成功", true);
				// The loading indicator is dismissed as soon as a code is read and before any
				// payment step; the online branch then shows a new one.
				DybApplication.dismissLoading();
				if (c == 10000)
				{
					final String data = JsonUtil.getString(jsonS, "data");
					final String deData = URLDecoder.decode(data, "utf-8");
					final Gson gson = new Gson();
					activity.orderList = (ArrayList) gson.fromJson(deData.trim(), new OrderListTypeToken(this).getType());
					// Only the first returned order is submitted; a null or empty list ends the
					// handling with no further message.
					if ((activity.orderList != null) && (activity.orderList.size() > 0))
					{
						if ("ONLINE_PAYMENT".equals(payType))
						{
							DybApplication.showLoading(activity, null, "正在启动收银台，请稍后...");
							PaymentManager.getInstance(activity).submitOnlineOrder(
									(com.talraro.dayoubang.been.client.OrderB.BkListB.DataB) activity.orderList.get(0));
						}
						else if ("CASH_DELIVERY".equals(payType) && (activity.orderList != null) && (activity.orderList.size() > 0))
						{
							PaymentManager.getInstance(activity).submitCashOrder(
									(com.talraro.dayoubang.been.client.OrderB.BkListB.DataB) activity.orderList.get(0));
						}
						else
						{
							DybApplication.showToast(activity, "启动收银台或货到付款操作失败");
							DybApplication.dismissLoading();
						}
					}
				}
			}
			else
			{
				// An empty code is treated the same as a failed fetch.
				DybApplication.showToast(activity, "获取数据失败");
				DybApplication.dismissLoading();
			}
		}
		catch (final UnsupportedEncodingException e)
		{
			// Decode and parse errors are only printed; by this point the loading indicator has
			// already been dismissed.
			e.printStackTrace();
		}
		catch (final JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		Logger.debug("onSuccess");
	}
}
