package com.talraro.dayoubang.app.fragment.distribution;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Parses a page of delivery orders for the listener; a page of status "1" also broadcasts its count
 * for the home badge.
 */
class DisOrderResponseHandler extends FailureJsonResponseHandler
{
	final DisOrderLoader		loader;
	final SwipeRefreshLayout	refreshLayout;
	final boolean				forList;
	final String				status;
	
	DisOrderResponseHandler(DisOrderLoader loader, SwipeRefreshLayout refreshLayout, boolean forList, String status)
	{
		this.loader = loader;
		this.refreshLayout = refreshLayout;
		this.forList = forList;
		this.status = status;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		if (null != refreshLayout && refreshLayout.isShown())
			refreshLayout.setRefreshing(false);
		DybApplication.showToast(DisOrderLoader.activity, "获取数据失败");
		DybApplication.dismissLoading();
		if (forList && loader.orderListener != null)
			loader.orderListener.onFailure("" + responseString);
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		try
		{
			String code = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(code))
			{
				final int code_i = Integer.parseInt(code);
				DybApplication.showErrorMessage(DisOrderLoader.activity, code_i, "刷新成功", false);
				if (code_i == 10000)
				{
					String data = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
					ArrayList<OrderB.BkListB> list = new Gson().fromJson(data.trim(), new TypeToken<ArrayList<OrderB.BkListB>>()
					{
					}.getType());
					if (list != null && list.size() > 0)
					{
						// HomeActivity passes no lists: it only wants the count.
						if (forList && loader.orderListener != null)
							loader.orderListener.onSuccess(list.get(0));
						if ("1".equals(status))
						{
							Intent i = new Intent("待配送数据");
							i.putExtra("dis_num", list.get(0).getCount());
							DisOrderLoader.activity.sendBroadcast(i);
						}
					}
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		Logger.log("onSuccess");
		if (null != refreshLayout && refreshLayout.isShown())
			refreshLayout.setRefreshing(false);
		DybApplication.dismissLoading();
	}
}
