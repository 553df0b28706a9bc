/*
 * Builds a signed request for the open-API gateway and runs a listener chain around parsing its
 * response. The constructor fills missing protocol fields into the caller's JSON, signs it with
 * the secret key, and getParams later sends that JSON as a flat string map. When a response
 * arrives, parseResult hands the raw string to every before-listener, delegates parsing to the
 * subclass's processResult, then hands the parsed model to every after-listener. Any listener
 * returning false aborts parsing with IllegalArgumentException, so listeners must be added before
 * the response arrives.
 */
package com.dorrafen.www.data.framework.request;

import com.android.volley.Response;
import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.www.data.framework.config.Variables;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.chains.OnAfterProcessResultListener;
import com.dorrafen.www.data.framework.request.chains.OnBeforeProcessResultListener;
import com.dorrafen.www.data.framework.util.MapUtil;
import com.dorrafen.www.data.framework.util.OrderNoUtil;
import com.yj.www.frameworks.model.BaseModel;
import com.yj.www.frameworks.util.Logger;
import com.yj.www.frameworks.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseOpenApiRequest<T extends BaseModel> extends
		com.yj.www.frameworks.request.BaseRequest<BaseModel> {
	private Logger log = new Logger(getClass());

	/**
	 * Used only in the constructor to compute the sign field from the assembled JSON text.
	 */
	private AppSecretTool2 keyTool = new AppSecretTool2();
	private List<OnBeforeProcessResultListener> onBeforeProcessResultListeners = new ArrayList<OnBeforeProcessResultListener>();
	private List<OnAfterProcessResultListener> onAfterProcessResultListeners = new ArrayList<OnAfterProcessResultListener>();
	/**
	 * The caller's own object, changed in place by the constructor: defaults and sign are added
	 * and secretKey is removed.
	 */
	private JSONObject requestParams;
	/**
	 * Keeps the constructor argument; a secretKey found inside the params replaces only the local
	 * value used for signing, not this field.
	 */
	private String secretKey;

	public BaseOpenApiRequest(String reqUrl, String partnerId, String version,
			String imageVersion, String protocol, String signType,
			String notifyUrl, String secretKey, JSONObject requestParams,
			Response.Listener listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(
				1,
				reqUrl,
				listener, errorListener);
		this.secretKey = secretKey;
		this.requestParams = requestParams;
		// Only shows a toast warning; construction still continues when either value is null.
		if (partnerId == null || secretKey == null) {
			ToastUtil.show("请设置YIJI_PARTNER_ID和YIJI_SECRET_KEY");
		}
		try {
			// Each protocol field is added only when absent, so any value the caller already set
			// wins over the default.
			if (!requestParams.has("partnerId")) {
				requestParams.put("partnerId", partnerId);
			}
			// A fresh order number is generated for every request unless the caller supplied one.
			if(!requestParams.has("orderNo")){
				requestParams.put("orderNo",OrderNoUtil.generateOne());
			}
			if (!requestParams.has("version")) {
				requestParams.put("version", version);
			}
			if (!requestParams.has("imageVersion")) {
				requestParams.put("imageVersion", imageVersion);
			}
			if (!requestParams.has("protocol")) {
				requestParams.put("protocol", protocol);
			}
			if (!requestParams.has("signType")) {
				requestParams.put("signType", signType);
			}
			if (!requestParams.has("notifyUrl")) {
				requestParams.put("notifyUrl", notifyUrl);
			}
			// Signing has to come after all defaults are filled in, because the signature covers
			// the whole JSON text as it stands here; a sign the caller supplied is kept unchanged.
			if (!requestParams.has("sign")) {
				// a secretKey carried in the params takes precedence and must not be sent
				if (requestParams.has("secretKey")) {
					secretKey = requestParams.getString("secretKey");
					requestParams.remove("secretKey");
				}
				requestParams.put("sign", keyTool.signWithKey(
						requestParams.toString(), null, secretKey));
			}
			// Runs even when the caller supplied its own sign, so the key is never present when
			// getParams sends the fields.
			if (requestParams.has("secretKey")) {
				requestParams.remove("secretKey");
			}
		} catch (JSONException e) {
			// Any JSON failure while reading or writing fields surfaces as the checked
			// RequestNetworkException.
			throw new RequestNetworkException(e);
		}
	}

	/**
	 * Convenience constructor that takes the gateway URL, partner id, version, protocol, sign
	 * type, notify URL and key from Variables.
	 */
	public BaseOpenApiRequest(JSONObject requestParams, Response.Listener listener,
			Response.ErrorListener errorListener)
			throws RequestNetworkException {
		this(Variables.OPENAPI_GATEWAY_URL, Variables.OPENAPI_PARTNER_ID,
				Variables.OPENAPI_VERSION, Variables.OPENAPI_IMAGE_VERSION,
				Variables.OPENAPI_PROTOCOL, Variables.OPENAPI_SIGN_TYPE,
				Variables.OPENAPI_NOTIFY_URL, Variables.OPENAPI_SECURITY_KEY,
				requestParams, listener, errorListener);
	}

	/**
	 * Listeners run in the order they were added; adding the same listener twice makes it run
	 * twice.
	 */
	public void addOnAfterProcessResultListener(
			OnAfterProcessResultListener onAfterProcessResultListener) {
		onAfterProcessResultListeners.add(onAfterProcessResultListener);
	}

	public void addOnBeforeProcessResultListener(
			OnBeforeProcessResultListener onBeforeProcessResultListener) {
		onBeforeProcessResultListeners.add(onBeforeProcessResultListener);
	}

	@Override
	protected Map<String, String> getParams() {
		// Converts the already-signed JSON into a string map on every call and logs each pair,
		// including the sign.
		Map<String, String> params = MapUtil
				.transfer(requestParams);
		for (String key : params.keySet()) {
				log.debug(key + "=" + params.get(key));
		}
		return params;
	}

	public String getSecretKey() {
		return secretKey;
	}

	/*** 预处理 后处理 **/
	@Override
	protected BaseModel parseResult(
			String responseString) {
		// Order matters: before-listeners see the raw string, processResult parses it, and
		// after-listeners see the parsed model; null entries in either list are skipped.
		log.debug("response:" + responseString);
		for (OnBeforeProcessResultListener onBeforeProcessResultListener : onBeforeProcessResultListeners) {
			if (onBeforeProcessResultListener != null) {
				boolean accepted = onBeforeProcessResultListener
						.onBefore(responseString);
				if (!accepted) {
					// A false from any before-listener stops here, so processResult and the
					// after-listeners never run.
					throw new IllegalArgumentException();
				}
			}
		}
		T r = processResult(responseString);
		for (OnAfterProcessResultListener onAfterProcessResultListener : onAfterProcessResultListeners) {
			if (onAfterProcessResultListener != null) {
				boolean accepted = onAfterProcessResultListener.onAfter(r);
				if (!accepted) {
					// A false from any after-listener discards the parsed model instead of
					// returning it.
					throw new IllegalArgumentException();
				}
			}
		}
		return r;
	}

	/**
	 * 子类实现返回结果的处理
	 */
	protected abstract T processResult(String responseString);
}
