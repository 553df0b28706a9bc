/*
 * Base for header bars whose title, left text and shown states come from XML attributes and go to
 * abstract setters. Subclasses build their views in initViews, which the constructor runs before
 * any setter.
 */
package com.dorrafen.www.paymentcenter.frameworks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrafen.www.paymentcenter.R;

public abstract class BasePaymentCenterHeader extends RelativeLayout {

	
	public BasePaymentCenterHeader(Context context) {
		this(context, null);
	}

	public BasePaymentCenterHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This runs inside the superclass constructor, before subclass field initializers. If a
		// subclass gave a view field an initializer, it would overwrite what initViews assigned.
		initViews();
		if (null != attrs) {
			TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BasePaymentCenterHeader);
			try {
				setTitle(t.getString(R.styleable.BasePaymentCenterHeader_headerTitle));
				setLeftTitle(t.getString(R.styleable.BasePaymentCenterHeader_headerLeftTitle));
				setLeftShown(t.getBoolean(R.styleable.BasePaymentCenterHeader_headerShowLeft, false));
				// The attribute hides the right view, so it is negated here: the right view is
				// shown unless headerHideRight is true.
				setRightShown(!t.getBoolean(R.styleable.BasePaymentCenterHeader_headerHideRight, false));
			} finally {
				t.recycle();
			}
		}

	}
	
	
	abstract void initViews();
	
	public abstract void setTitle(String title);
	public abstract void setLeftShown(boolean visibility);
	public abstract void setRightShown(boolean visibility);
	public abstract void setLeftClickListener(View.OnClickListener listener);
	public abstract void setLeftTitle(String title);
	
}
