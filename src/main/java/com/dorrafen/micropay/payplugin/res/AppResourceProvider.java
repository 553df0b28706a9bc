/*
 * Resource provider backed by the Context's own Android resources. init must be called first,
 * since every getter reads the stored context.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppResourceProvider implements ResourceProvider {

	private Context context;

	@Override
	public final  int getInteger(int refId) {
		return context.getResources().getColor(refId);
	}
	
	@Override
	public final Drawable getDrawable2(int refId) {
		return this.context.getResources().getDrawable(refId);
	}

	@Override
	public final Object createLayout(int refId) {
		// Returns the id itself, which BasePage inflates as a layout when its content is an
		// Integer.
		return refId;
	}
	
	@Override
	public final int getDimension2(int refId) {
		return (int) this.context.getResources().getDimension(refId);
	}

	@Override
	public final String getString(int refId) {
		return context.getString(refId);
	}

	@Override
	public final void init(Context context) {
		this.context = context;
	}

}
