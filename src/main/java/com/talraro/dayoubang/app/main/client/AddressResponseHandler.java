/*
 * Handles the server reply to NowBuyA's request for its addresses. On failure it shows a toast. On
 * success it reads the code, passes it to showErrorMessage, and for code 10000 decodes the "data"
 * field into the activity's addressList, records the index of the default address in addressIndex
 * and posts message 100 to the activity's handler.
 */
package com.talraro.dayoubang.app.main.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

class AddressResponseHandler extends FailureJsonResponseHandler
{
	
	final NowBuyA activity;
	
	AddressResponseHandler(final NowBuyA activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(final int statusCode, final org.apache.http.Header[] headers, final String responseString, final Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.debug("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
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
				// A code that is not numeric throws NumberFormatException here, which neither
				// catch block handles.
				final int c = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, c, "默认地址获取成功", false);
				if (c == 10000)
				{
					final String data = JsonUtil.getString(jsonS, "data");
					// The payload arrives URL-encoded and is decoded as UTF-8 before Gson parses
					// it; if parsing fails, addressList keeps its earlier value.
					final String deData = URLDecoder.decode(data, "utf-8");
					final Gson gson = new Gson();
					activity.addressList = (ArrayList) gson.fromJson(deData.trim(), new AddressListTypeToken(this).getType());
					if ((activity.addressList != null) && (activity.addressList.size() > 0))
					{
						// No break, so if several entries are marked default the last one wins; if
						// none is, addressIndex keeps its earlier value.
						for (int i = 0; i < activity.addressList.size(); i++)
						{
							// The value is turned into text and must read exactly "true" to count
							// as the default.
							final String isdefalut = "" + ((AddressB.ReList) activity.addressList.get(i)).getIsDefault();
							if ("true".equals(isdefalut))
							{
								activity.addressIndex = i;
							}
						}
					}
					if ((activity.addressList != null) && (activity.addressList.size() > 0))
					{
						// Message 100 is posted only when at least one address was parsed.
						activity.handler.sendEmptyMessage(100);
					}
				}
			}
		}
		catch (final UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (final JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		Logger.debug("onSuccess");
	}
}
