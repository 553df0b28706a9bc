/*
 * Open-API request whose gateway URL, partner id, version, protocol, sign type, notify URL and
 * secret key are read from the application's runtime cache instead of Variables. Each value is
 * cast to String, so a cached value of any other type fails the construction with
 * ClassCastException.
 */
package com.dorrafen.www.data.framework.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.yj.www.frameworks.app.BaseAppContext;
import com.yj.www.frameworks.model.BaseModel;

import org.json.JSONObject;

public abstract class BaseSecretOpenApiRequest<T extends BaseModel> extends BaseOpenApiRequest<T> {


	public BaseSecretOpenApiRequest(JSONObject requestParams, Response.Listener listener,
									Response.ErrorListener errorListener)
			throws RequestNetworkException {
		// The values are read once, at construction, so a later change to the cache affects only
		// requests created afterwards.
		super((String) BaseAppContext.getFromRuntimeCache("r_openapi_gateway_url"), (String) BaseAppContext.getFromRuntimeCache("r_openapi_partner_id"),
				(String) BaseAppContext.getFromRuntimeCache("r_openapi_version"), (String) BaseAppContext.getFromRuntimeCache("r_openapi_image_version"),
				(String) BaseAppContext.getFromRuntimeCache("r_openapi_protocol"), (String) BaseAppContext.getFromRuntimeCache("r_openapi_sign_type"),
				(String) BaseAppContext.getFromRuntimeCache("r_openapi_notify_url"), (String) BaseAppContext.getFromRuntimeCache("r_openapi_secret_key"),
				requestParams, listener,
				errorListener);
	}



}
