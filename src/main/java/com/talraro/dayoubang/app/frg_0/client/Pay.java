package com.talraro.dayoubang.app.frg_0.client;

import android.app.Activity;
import android.text.TextUtils;

import com.talraro.dayoubang.app.main.client.PaymentManager;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 支付: starts the payment of an order on the chosen channel (0 QQ钱包, 3 易极付 through
 * PaymentManager) and reports its result to the mall.
 */
public class Pay extends Payment {

	private static Pay instance;
	private Activity activity;

	private Pay(Activity activity) {
		super(activity);
	}

	/** The one Pay, working for activity from now on. */
	public static Pay getInstance(Activity activity) {
		if (instance == null) {
			instance = new Pay(activity);
		}
		instance.activity = activity;
		return instance;
	}

	public void requestData(OrderB.BkListB.DataB order, int type) {
		switch (type) {
			case 0:
				com.a.a.a.b.b.a api = new com.a.a.a.b.b.a();
				api.a = getAppId();
				api.l = getBargainorId();
				api.i = order.getSwiftNumber();
				api.j = String.valueOf(System.currentTimeMillis());
				try {
					signApi(api);
				} catch (Exception e) {
					DybApplication.showToast(activity, "签名失败");
					return;
				}
				openApi = com.a.a.a.a.c.a(activity, api.a);
				openApi.b(api);
				break;
			case 3:
				PaymentManager.getInstance(activity).submitOnlineOrder(order);
				break;
			default:
				DybApplication.showToast(activity, "暂不支持该支付方式");
				break;
		}
	}

	/** Reports the payment of order with payType and the channel's result code to the mall. */
	public void ReturnMethed(OrderB.BkListB.DataB order, String payType, String resultCode) {
		PaymentManager manager = PaymentManager.getInstance(activity);
		if (TextUtils.isEmpty(order.getTradeNumber()) && manager.payResult != null) {
			order.setTradeNumber(manager.payResult.getTradeNo());
		}
		manager.requestTradeOrder(order.getOrderId(), order.getVersion(), payType, order.getTradeNumber(),
				order.getSwiftNumber(), resultCode);
	}
}
