/*
 * Static facade for resources, so init must run before any getter: the getters delegate to
 * handler, and getDim by unit reads mContext. Bitmaps registered with managePic stay in a lazily
 * created map until clearUp recycles them, after it recycles a JarResourceLoader handler.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源加载类，按宿主包名选择资源提供者：包名为 SDK 自身时使用应用资源，否则使用另一种资源提供者
 * 
 */
public class ResLoader {
	private static final boolean EXPORT_JAR = false;
	private static Context mContext;
	public static ResourceProvider handler;
	private static HashMap<String, Bitmap> picCache;

	public static void init(Context context) {
		// EXPORT_JAR is false, so the choice rests on the package name alone.
		if (!EXPORT_JAR && "com.dorrafen.micropay.sdk".equals(context.getPackageName())) {
			handler = new AppResourceProvider();
		} else {
			handler = new JarResourceLoader();
		}
		handler.init(context);
		mContext = context;
	}
	
	public static void cleanUpManagedPic() {
		if(picCache != null) {
			for(Map.Entry<String, Bitmap> en: picCache.entrySet()) {
				Bitmap bitmap = en.getValue();
				if(bitmap != null) {
					bitmap.recycle();
					Log.i("ResLoader", "recycle bitmap " + en.getKey());
				}
			}
			picCache.clear();
			// The bitmaps are recycled before the map is cleared, so callers must no longer draw
			// them.
			System.gc();
		} 
	}
	
	public static void clearUp() {
		if(handler instanceof JarResourceLoader) {
			((JarResourceLoader)handler).recycle();
		}
		cleanUpManagedPic();
	}
	
	public static int getColor(int refId) {
		return handler.getInteger(refId);
	}
	
	public static int getDim(double dim, String unit) {
		if ("sp".equals(unit)) {
			return (int) (dim + 0.5);
		} else if ("dp".equals(unit)) {
			float scale = mContext.getResources().getDisplayMetrics().density;
			// Rounds to nearest: 10dp at density 1.5 gives 15.5, truncated to 15.
			return (int) (dim * scale + 0.5f);
		}
		// Any unit other than "sp" or "dp", null included, throws.
		throw new IllegalArgumentException("unit " + unit
				+ " are not supported!");
	}

	public static int getDim(int refId) {
		return handler.getDimension2(refId);
	}

	public static Drawable getDrawable(int refId) {
		return handler.getDrawable2(refId);
	}
	
	public static Object getLayout(int refId) {
		return handler.createLayout(refId);
	}

	public static String getPackageName() {
		return "com.dorrafen.micropay.sdk";
	}

	public static String getString(int refId) {
		return handler.getString(refId);
	}

	public static void managePic(String key, Bitmap bitmap) {
		if(picCache == null) {
			picCache = new HashMap<String, Bitmap>();
		}
		// A repeated key replaces the earlier bitmap without recycling it.
		picCache.put(key, bitmap);
	}
}
