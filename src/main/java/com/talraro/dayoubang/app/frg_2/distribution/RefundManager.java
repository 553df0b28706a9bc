/*
 * Sends refund requests in one of two ways. sendRequest does a form post through the app's HTTP
 * client; submitRefund posts a signed parameter map on a background HttpPostThread. getInstance
 * keeps one shared manager and replaces the static currentFragment on every call, so requests use
 * whichever fragment last asked for the instance. Replies to the signed request go to
 * RefundMessageHandler, which stores the parsed result in returnData and signals the handler
 * field. Replies to sendRequest go to DistributionResponseHandler.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.abmine.util.Md5Util;
import com.abmine.util.NetUtil;
import com.abmine.util.PreferenceUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.been.distribution.ReturnB;
import com.talraro.dayoubang.been.distribution.ReturnListB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.HttpPostThread;

import java.util.HashMap;

public class RefundManager {

	/**
	 * Set by RefundMessageHandler from a successful reply before it sends message 100 to the
	 * handler.
	 */
	ReturnB.Bk returnData;
	public static DisSingleManagementF currentFragment;
	private HttpPostThread requestThread = null;
	
	
	public static RefundManager instance;
	/**
	 * Creates the instance on the first call and records the given fragment as currentFragment on
	 * every call.
	 */
	public static RefundManager getInstance(DisSingleManagementF fragment){
		if(instance==null){
			instance = new RefundManager();
		}
		currentFragment = fragment;
		return instance;
	}
	
	public void sendRequest(RequestParams requestParams, String url){
		// Nothing is sent once the activity is finishing. With no network, a toast is shown and
		// the loading indicator opened by RefundButtonListener is dismissed.
		if(!currentFragment.getActivity().isFinishing()){
			if(!NetUtil.isNetworkConnected(currentFragment.getActivity())){
				DybApplication.showToast(currentFragment.getActivity(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
				DybApplication.dismissLoading();
				return;
			}
			DybApplication.getInstance2().getHttpClient()
			.post(currentFragment.getActivity(), url, requestParams,
					new DistributionResponseHandler(this));
		}
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new DistributionHandler(this);
	
	public void submitRefund(final DisSingleManagementF fragment, final ReturnListB.Bk.DataB order){
		HashMap<String, String> iPayParams = new HashMap<String, String>();
		// Partner ID and signing key come from stored preferences. If either is empty, the refund
		// stops with a toast and the loading indicator is dismissed.
		String iPartnerID = PreferenceUtil.getString(fragment.getActivity(), "kYjParamPartnerID");
		String iSignKey = PreferenceUtil.getString(fragment.getActivity(), "kYjParamSignKey");
		
		if(!TextUtils.isEmpty(iPartnerID)){
			// The first character of the stored partner ID is dropped before use.
			iPartnerID = iPartnerID.substring(1);
		}else{
			DybApplication.showToast(fragment.getActivity(), "\u8bf7\u914d\u7f6e\u5546\u6237ID");
			DybApplication.dismissLoading();
			return;
		}
		if(TextUtils.isEmpty(iSignKey)){
			DybApplication.showToast(fragment.getActivity(), "\u8bf7\u914d\u7f6e\u5b89\u5168\u7801");
			DybApplication.dismissLoading();
			return;
		}
		iPayParams.put("service", "tradeRefund");
		iPayParams.put("partnerId", iPartnerID);
		iPayParams.put("outOrderNo", ""+order.getSwiftNumber());//订单流水号
		iPayParams.put("orderNo", ""+order.getSwiftNumber());
		iPayParams.put("signType", "MD5");
		
		iPayParams.put("notifyUrl", ApiRequests.getInstance().getBaseUrl() + "/api/app/refund/notify_url");
		iPayParams.put("refundReason", "\u56e0\u4e3a\u4e2a\u4eba\u539f\u56e0\u9700\u8981\u9000\u8d27");
		iPayParams.put("tradeNo", "" + order.getTradeNumber());
		
		// The string to sign lists the parameters in alphabetical key order as key=value pairs
		// joined by &. The sign parameter itself is left out, and the key is appended with no
		// separator before the MD5.
		String iSignString = "notifyUrl=" + iPayParams.get("notifyUrl") + "&orderNo=" + iPayParams.get("orderNo") + "&outOrderNo=" + iPayParams.get("outOrderNo")
				+ "&partnerId=" + iPayParams.get("partnerId") + "&refundReason=" + iPayParams.get("refundReason") + "&service=" + iPayParams.get("service")
				+ "&signType=" + iPayParams.get("signType") + "&tradeNo=" + iPayParams.get("tradeNo");

		try{
            iSignString = Md5Util.md5(iSignString + iSignKey);
		}catch (Exception e) {
			e.printStackTrace();
		}
		iPayParams.put("sign", iSignString + "");//签名
		
		// Only one signed request runs at a time: a thread still held from an earlier call is
		// interrupted and replaced.
		if (requestThread != null) {
			requestThread.interrupt();
			requestThread = null;
		}
		// The server URL comes from currentFragment, while the activity and result handler use the
		// fragment argument. getInstance sets both to the same fragment.
		requestThread = new HttpPostThread(fragment.getActivity(),
				new RefundMessageHandler(this, fragment),
				iPayParams, ApiRequests.getInstance().getServerUrl(currentFragment.getActivity()));
		requestThread.start();
	}
	
}
