/*
 * Sends the signed image-gateway parameters together with attached files as a multipart body
 * instead of a form map. The base constructor signs the JSON using the image settings and a null
 * notify URL. Files registered through addFile before the body is requested become file parts.
 * getBody builds and caches the entity so that getBodyContentType can report its type, and
 * responses are parsed with gson into the upload response model.
 */
package com.dorrafen.www.data.framework.request;

import com.android.volley.Response;
import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.www.data.framework.config.Variables;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseUploadImageResponseModel;
import com.yj.www.frameworks.request.UploadEntityBuilder;
import com.yj.www.frameworks.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUploadImageRequest<T extends BaseUploadImageResponseModel> extends BaseOpenApiRequest<BaseUploadImageResponseModel>{
	private Logger log = new Logger(getClass());
	private AppSecretTool2 keyTool = new AppSecretTool2();
	private Map<String, File> files = new HashMap<String, File>();
	/**
	 * The same object the base constructor filled and signed, kept here so getBody can iterate its
	 * keys.
	 */
	private JSONObject requestParams;
	/**
	 * Null until getBody runs; while it stays null, getBodyContentType falls back to the base
	 * content type.
	 */
	private HttpEntity httpEntity;

	public BaseUploadImageRequest(JSONObject requestParams,
			Response.Listener listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(
				Variables.IMAGE_GATEWAY_URL,
				Variables.IMAGE_PARTNER_ID, Variables.IMAGE_VERSION,
				Variables.IMAGE_IMAGE_VERSION, Variables.IMAGE_PROTOCOL,
				Variables.IMAGE_SIGN_TYPE, null,
				Variables.IMAGE_SECURITY_KEY, requestParams, listener, errorListener);
		this.requestParams = requestParams;
	}

	@Override
	public byte[] getBody() {
		UploadEntityBuilder entity = new UploadEntityBuilder();
		Iterator iterator = requestParams.keys();
		// Every JSON field, sign included, becomes a text part; a field that fails to read is
		// logged and skipped.
		while (iterator.hasNext()) {
			try {
				String key = (String) iterator.next();
				entity.addText(key, requestParams.get(key).toString());
				log.debug(String.format("===>:%s=%s", key, requestParams.get(key)
						.toString()));
			} catch (JSONException e) {
				log.error(e);
			}

		}
		for (String key : files.keySet()) {
			entity.addFile(key,files.get(key));
			log.debug(String.format("===>:%s=%s", key, files.get(key).getAbsoluteFile()));
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// On an IO failure the error is logged and rethrown so the request fails instead of
		// sending an incomplete body.
		try {
			httpEntity = entity.build();
			httpEntity.writeTo(bos);
		} catch (IOException e) {
			log.error(e);
			throw new IllegalStateException("Failed to build upload body", e);
		}
		return bos.toByteArray();
	}

	@Override
	public String getBodyContentType() {
		return httpEntity != null ? httpEntity.getContentType().getValue() : super.getBodyContentType();
	}

	/**
	 * Files are keyed by form name, so adding a second file under the same key replaces the first.
	 */
	public void addFile(String key,File file){
		files.put(key, file);
	}

	@Override
	protected BaseUploadImageResponseModel processResult(String responseString) {
		return gson.fromJson(responseString,
				BaseUploadImageResponseModel.class);
	}

}
