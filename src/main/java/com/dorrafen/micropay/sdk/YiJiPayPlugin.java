package com.dorrafen.micropay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrafen.micropay.activity.SDKApplication;

/**
 * Entry of the micro-pay SDK for the host app: it puts the trade into the SDK cache and opens the
 * pay screen, which answers through the host's onActivityResult(requestCode, resultCode).
 */
public class YiJiPayPlugin {

	public static void startPay(Activity activity, int requestCode, String partnerId, String memberId,
			String tradeNo, String signKey, String partnerUserId) {
		if (activity == null || TextUtils.isEmpty(tradeNo)) {
			throw new IllegalArgumentException("activity and tradeNo are required");
		}
		SDKApplication.clearCache();
		SDKApplication app = SDKApplication.getInstance();
		app.putCache("1", "1");
		app.putCache("kYjParamPartnerID", partnerId);
		app.putCache("partnerId", partnerId);
		app.putCache("kYjParamMemberID", memberId);
		app.putCache("kYjParamOrderID", tradeNo);
		app.putCache("kYjParamSignKey", signKey);
		app.putCache("userId", partnerUserId);
		Intent intent = new Intent();
		intent.setClassName(activity, "com.dorrafen.micropay.sdk.YijiPayActivity");
		intent.putExtra("pageId", 7);
		activity.startActivityForResult(intent, requestCode);
	}
}
