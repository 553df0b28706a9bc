/*
 * Resolves integer resource IDs into drawables, integers, pixel dimensions, strings and layout
 * objects; in JarResourceLoader, init(Context) must come first.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ResourceProvider {

	public abstract void init(Context context);

	public abstract Drawable getDrawable2(int id);

	public abstract int getInteger(int id);

	public abstract int getDimension2(int id);

	/**
	 * 公開リソースから部品を作成する
	 */
	public abstract Object createLayout(int id);

	public abstract String getString(int id);
}
