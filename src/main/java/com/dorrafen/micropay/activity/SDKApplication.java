/*
 * Application subclass that exposes itself through a static instance and keeps a process-wide
 * static key-value cache. One key, Constants.PERSISTED_KEY, is mirrored to the "cache"
 * SharedPreferences file so it survives restarts. It also reads integer and string meta-data from
 * the manifest and maps card-type and currency codes to display labels. clearCache empties the
 * memory cache and the ResLoader resources together.
 */
package com.dorrafen.micropay.activity;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.Constants;

import java.util.HashMap;

public class SDKApplication extends Application {

	private static SDKApplication instance;
	private static HashMap<String, Object> cache;

	/**
	 * Android creates the Application before any activity, so getInstance is set by the time pages
	 * call it. Each construction replaces the static cache.
	 */
	public SDKApplication() {
		instance = this;
		cache = new HashMap<String, Object>();
	}
	
	public static SDKApplication getInstance() {
		return instance;
	}
	
	/**
	 * Any value other than "DEBIT_CARD", null included, yields the credit card label.
	 */
	public static String getCardTypeName(String cardType) {
		if ("DEBIT_CARD".equals(cardType)) {
			return "储蓄卡";
		}
		return "信用卡";
	}

	public static void clearCache() {
		cache.clear();
		ResLoader.clearUp();
	}
	
	public static String getCurrencySymbol(String currency) {
		if ("CNY".equals(currency)) {
			return "元";
		} else if ("USD".equals(currency)) {
			return "＄";
		} else if ("JPY".equals(currency)) {
			return "日元";
		} else if ("KRW".equals(currency)) {
			return "韩元";
		} else if ("GBP".equals(currency)) {
			return "英镑";
		} else if ("EUR".equals(currency)) {
			return "欧元";
		}
		// Unknown or null codes fall back to the ¥ sign.
		return "¥";
	}

	public final int getMetaInt(String key, int defaultValue) {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing meta-data bundle and a missing key both return defaultValue.
			return info.metaData == null ? defaultValue : info.metaData.getInt(key, defaultValue);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("SDKApplicatino", e.getMessage());
			return defaultValue;
		}
	}

	public final Object getCache(String key) {
		// 持久化的键在内存中缺失时从 SharedPreferences 恢复
		if(Constants.PERSISTED_KEY.equals(key)) {
			// Restores only when the key is absent from memory, so a value put in this process
			// wins. A restored value is the stored String, not the original object.
			if(!cache.containsKey(key)) {
				SharedPreferences sp = getSharedPreferences("cache", 0);
				String value = sp.getString(Constants.PERSISTED_KEY, null);
				if(value != null) {
					cache.put(key, value);
				}
			}
		} 
		return cache.get(key);
	} 
	
	public final String getMetaString(String key, String defaultValue) {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? defaultValue : info.metaData.getString(key, defaultValue);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("SDKApplicatino", e.getMessage());
			return defaultValue;
		}
    }
	
	public final void putCache(String key, Object value) {
		if(Constants.PERSISTED_KEY.equals(key)) {
			SharedPreferences sp = getSharedPreferences("cache", 0);
			// Stores value.toString(), so value must not be null for this key. commit writes
			// synchronously before the memory put.
			sp.edit().putString(Constants.PERSISTED_KEY, value.toString()).commit();
		} 
		cache.put(key, value);
	}
}
