package com.dorrafen.micropay.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorrafen.micropay.activity.SDKApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's requests to the payment gateway: each builder returns the form of one service, and post
 * signs it with the partner's key and sends it to the host's gateway (its "serverUrl" preference).
 */
public final class SdkClient {

	/** Set by each new BaseActivity. */
	public static Context mContext;

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Adds partnerId, signType and sign (MD5 of the sorted non-empty k=v pairs joined by "&amp;"
	 * with the sign key appended), posts on a background thread and reports on the main thread:
	 * onStart, onResult(httpStatus, service, json, error), onFinish. A network failure gives status
	 * 0 with its exception, a body that is no JSON status 200 with a JSONException.
	 */
	public static void post(Map<String, String> params, final HttpsResponseHandler handler) {
		SDKApplication app = SDKApplication.getInstance();
		final TreeMap<String, String> form = new TreeMap<String, String>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getValue() != null && e.getValue().length() > 0) {
				form.put(e.getKey(), e.getValue());
			}
		}
		if (!form.containsKey("partnerId")) {
			form.put("partnerId", String.valueOf(app.getCache("kYjParamPartnerID")));
		}
		form.put("signType", "MD5");
		StringBuilder plain = new StringBuilder();
		for (Map.Entry<String, String> e : form.entrySet()) {
			plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		}
		form.put("sign", md5(plain.toString() + app.getCache("kYjParamSignKey")));
		final String service = params.get("service");
		final boolean ctrProgress = handler.ctrProgress;
		final String url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("serverUrl", null);
		handler.onStart();
		new Thread() {
			@Override
			public void run() {
				int status = 0;
				JSONObject json = null;
				Throwable error = null;
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, String> e : form.entrySet()) {
						body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
								.append(URLEncoder.encode(e.getValue(), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					status = conn.getResponseCode();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						bytes.write(buf, 0, n);
					}
					in.close();
					try {
						json = new JSONObject(bytes.toString("UTF-8"));
					} catch (JSONException e) {
						error = e;
					}
				} catch (Exception e) {
					error = e;
				}
				final int resultStatus = status;
				final JSONObject resultJson = json;
				final Throwable resultError = error;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onResult(resultStatus, service, resultJson, resultError);
						handler.ctrProgress = ctrProgress;
						handler.onFinish();
					}
				});
			}
		}.start();
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> request(String service, String... namesAndValues) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", service);
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return params;
	}

	public static Map<String, String> queryTradeInfo(String tradeNo) {
		return request("queryTradeInfo", "tradeNo", tradeNo);
	}

	public static Map<String, String> queryBindCard(String partnerUserId, String deviceId, String buyerUserId, String tradeNo) {
		return request("queryBindCard", "partnerUserId", partnerUserId, "deviceId", deviceId, "buyerUserId", buyerUserId,
				"tradeNo", tradeNo);
	}

	public static Map<String, String> querySupportBank(String bankAccountNo, String type) {
		return request("querySupportBank", "bankAccountNo", bankAccountNo, "type", type);
	}

	public static Map<String, String> getVerifyCode(String mobileNo, String tradeNo) {
		return request("getVerifyCode", "mobileNo", mobileNo, "tradeNo", tradeNo);
	}

	public static Map<String, String> validateVerifyCode(String tradeNo, String verifyCode) {
		return request("validateVerifyCode", "tradeNo", tradeNo, "verifyCode", verifyCode);
	}

	public static Map<String, String> validateBankCard(String bankAccountNo, String certNo, String realName, String cardType,
			String mobileNo, String cvv2, String validDate, String bankCode) {
		return request("validateBankCard", "bankAccountNo", bankAccountNo, "certNo", certNo, "realName", realName,
				"cardType", cardType, "mobileNo", mobileNo, "cvv2", cvv2, "validDate", validDate, "bankCode", bankCode);
	}

	public static Map<String, String> mobilePay(String tradeNo, String realName, String mobileNo, String certNo,
			String bankAccountNo, String bankCode, String cardType, String validDate, String cvv2, boolean isBind,
			String payPassword, String verifyCode) {
		return request("mobilePay", "tradeNo", tradeNo, "realName", realName, "mobileNo", mobileNo, "certNo", certNo,
				"bankAccountNo", bankAccountNo, "bankCode", bankCode, "cardType", cardType, "validDate", validDate,
				"cvv2", cvv2, "isBind", String.valueOf(isBind), "payPassword", payPassword, "verifyCode", verifyCode);
	}

	public static Map<String, String> mobileBindPay(String payPassword, String tradeNo, String bankAccountNo,
			String validDate, String cvv2, String verifyCode, String bankCode, String cardType, String mobileNo) {
		return request("mobileBindPay", "payPassword", payPassword, "tradeNo", tradeNo, "bankAccountNo", bankAccountNo,
				"validDate", validDate, "cvv2", cvv2, "verifyCode", verifyCode, "bankCode", bankCode, "cardType",
				cardType, "mobileNo", mobileNo);
	}

	public static Map<String, String> saveBankCard(String bankAccountNo, String tradeNo, String mobileNo, String validDate,
			String cvv2, String bankCode, String bankType) {
		return request("saveBankCard", "bankAccountNo", bankAccountNo, "tradeNo", tradeNo, "mobileNo", mobileNo,
				"validDate", validDate, "cvv2", cvv2, "bankCode", bankCode, "bankType", bankType);
	}

	public static Map<String, String> mpayBindBankCard(String userId, String partnerId, String bankAccountNo,
			String payPassword, String mobileNo, String captchaCode, String captchaId) {
		return request("mpayBindBankCard", "userId", userId, "partnerId", partnerId, "bankAccountNo", bankAccountNo,
				"payPassword", payPassword, "mobileNo", mobileNo, "captchaCode", captchaCode, "captchaId", captchaId);
	}

	public static Map<String, String> bankCardBindingList(String userId) {
		return request("bankCardBindingList", "userId", userId);
	}

	public static Map<String, String> smsCaptchaSend(String captchaType, String mobileNo, String smsTemplate) {
		return request("smsCaptchaSend", "captchaType", captchaType, "mobileNo", mobileNo, "smsTemplate", smsTemplate);
	}

	public static Map<String, String> verifySmsCaptcha(String captchaId, String captchaCode) {
		return request("smsCaptchaVerify", "captchaId", captchaId, "captchaCode", captchaCode);
	}

	public static Map<String, String> resetPayPassword(String userId, String certNo, String realName, String payPassword,
			String operType) {
		return request("resetMPayPwd", "userId", userId, "certNo", certNo, "realName", realName, "payPassword",
				payPassword, "operType", operType);
	}

	public static Map<String, String> queryUserInfo(String mobileNo, String partnerId) {
		return request("mpayQueryUserInfo", "mobileNo", mobileNo, "partnerId", partnerId);
	}

	public static Map<String, String> withdraw(String userId, String bindId, String amount, String payPassword,
			String outBizNo, String notifyUrl) {
		return request("mpayWithdraw", "userId", userId, "bindId", bindId, "amount", amount, "payPassword", payPassword,
				"outBizNo", outBizNo, "notifyUrl", notifyUrl);
	}
}
