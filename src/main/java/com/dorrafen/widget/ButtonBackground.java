package com.dorrafen.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds of the SDK's buttons and inputs: a rounded rectangle with a stroke, filled with one
 * colour or a top-to-bottom gradient.
 */
public final class ButtonBackground {

	public static Drawable create(int strokeWidth, int radius, int strokeColor, int fillColor, int[] gradient) {
		GradientDrawable drawable = gradient != null
				? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient)
				: new GradientDrawable();
		if (gradient == null) {
			drawable.setColor(fillColor);
		}
		drawable.setCornerRadius(radius);
		drawable.setStroke(strokeWidth, strokeColor);
		return drawable;
	}
}
