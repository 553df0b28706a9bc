/*
 * Signs and checks open-API messages and encrypts the payment password. A sign is the MD5 (32
 * lowercase hex digits) of the chosen fields, sorted by name and joined as k1=v1&k2=v2, with the
 * secret key appended; the sign field itself, empty values and nested objects or arrays take no
 * part. The payment password travels as Base64 of AES/ECB/PKCS5Padding keyed with MD5 of the key.
 */
package com.dorrafen.appsecretkey;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSecretTool2 {

	/**
	 * @param keys 参与签名的字段, null时为全部字段
	 */
	public static String signWithKey(String jsonText, String[] keys, String key) throws JSONException {
		JSONObject json = new JSONObject(jsonText);
		List<String> names = new ArrayList<String>();
		if (keys == null) {
			for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
				names.add(iterator.next());
			}
		} else {
			for (String name : keys) {
				names.add(name);
			}
		}
		Collections.sort(names);
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			Object value = json.opt(name);
			if ("sign".equals(name) || value == null || value == JSONObject.NULL
					|| value instanceof JSONObject || value instanceof JSONArray
					|| value.toString().length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(name).append('=').append(value.toString());
		}
		sb.append(key);
		return md5Hex(sb.toString());
	}

	/**
	 * 验签: 重新计算签名并与sign字段比较
	 */
	public static boolean validWithKey(String jsonText, String[] keys, String key) {
		try {
			String sign = new JSONObject(jsonText).optString("sign", null);
			return sign != null && sign.equalsIgnoreCase(signWithKey(jsonText, keys, key));
		} catch (JSONException e) {
			return false;
		}
	}

	/**
	 * 加密支付密码
	 */
	public static String entryPassword(String key, String password) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key), "AES"));
			return Base64.encodeToString(cipher.doFinal(password.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] md5(String text) throws Exception {
		return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
	}

	private static String md5Hex(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : md5(text)) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
