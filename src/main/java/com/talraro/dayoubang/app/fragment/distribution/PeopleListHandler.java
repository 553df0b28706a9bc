package com.talraro.dayoubang.app.fragment.distribution;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fills the PeopleSelectDialog with the delivery staff list.
 */
class PeopleListHandler extends FailureJsonResponseHandler
{
	final PeopleSelectDialog	dialog;
	
	PeopleListHandler(PeopleSelectDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(dialog.context, "获取数据失败");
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
				int code_i = Integer.parseInt(code);
				DybApplication.showErrorMessage(dialog.context, code_i, "刷新成功", false);
				if (code_i == 10000)
				{
					String data = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
					ArrayList<DistributionMemberB.LsitBk> list = new Gson().fromJson(data.trim(),
							new TypeToken<ArrayList<DistributionMemberB.LsitBk>>()
							{
							}.getType());
					dialog.setMembers(list);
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
	}
}
