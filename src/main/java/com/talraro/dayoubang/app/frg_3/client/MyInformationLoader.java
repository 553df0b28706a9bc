/*
 * A lazily created shared loader that posts the restaurant-show request and passes the reply to
 * InfoResponseHandler. That handler fills infoList and notifies the listener. getInstance must be
 * called before requestInfo, because it sets the static activity used by both the request and the
 * handler; each call replaces that activity with the newest caller.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 我的账户信息
 */
public class MyInformationLoader {

	/**
	 * Static, so it holds the last activity passed to getInstance until another call replaces it.
	 */
	public static Activity activity;
	public static MyInformationLoader instance;
	/**
	 * Set through setListener. While it is null, results are stored but nobody is notified.
	 */
	InfoLoadListener listener;

	ArrayList<MyInformationB> infoList;

	public static MyInformationLoader getInstance(Activity activity) {
		if (instance == null) {
			instance = new MyInformationLoader();
		}
		MyInformationLoader.activity = activity;
		return instance;
	}

	/**
	 * 刷新
	 */
	public void requestInfo() {
		// A null or finishing activity makes the call do nothing, with no toast.
		if (null != activity && !activity.isFinishing()) {
			// 先检测网络连结情况
			if (!NetUtil.isNetworkAvailable(activity)) {
				DybApplication.showToast(activity, "网络连接失败");
				return;
			}
			RequestParams params = ApiRequests.getInstance().createRestaurantShowParams();
			DybApplication.getInstance2()
					.getHttpClient()
					.post(activity, ApiRequests.getInstance().getRestaurantShowUrl(), params,
							new InfoResponseHandler(this));
		}
	}

	public void setListener(InfoLoadListener listener) {
		this.listener = listener;
	}
}
