/*
 * A settings-style row with a left icon and text, right text, an arrow and a loading spinner. It
 * inflates its layout once, then applies optional XML attributes through the same public setters
 * that callers use later.
 */
package com.dorrafen.www.paymentcenter.frameworks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;

public class PaymentCenterBarItem extends RelativeLayout {

	TextView leftTv;
	TextView rightTv;
	ImageView rightArrowIv;
	ImageView leftDrawableIv;
	ProgressBar loadingPb;

	public PaymentCenterBarItem(Context context) {
		this(context, null);
	}

	public PaymentCenterBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		if (null != attrs) {
			TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PaymentCenterBarItem);
			try {
				Drawable drawable = t.getDrawable(R.styleable.PaymentCenterBarItem_leftDrawable);
				if (null != drawable) {
					setLeftDrawable(drawable);
				}
				setLeftText(t.getString(R.styleable.PaymentCenterBarItem_leftTitle));
				setRightText(t.getString(R.styleable.PaymentCenterBarItem_rightTitle));
				// 0xFFFFFFFF is used as the "no value" default. Only a different resolved color is
				// applied; otherwise rightTv keeps the color from its layout.
				int rightTextColor = t.getColor(R.styleable.PaymentCenterBarItem_rightTitleColor, 0xFFFFFFFF);
				if (0xFFFFFFFF != rightTextColor) {
					setRightTextColor(rightTextColor);
				}
				// The arrow is shown unless showRightArrow is false, while the loading spinner is
				// off unless it is turned on.
				setRightArrowShown(t.getBoolean(R.styleable.PaymentCenterBarItem_showRightArrow, true));
				setLoading(t.getBoolean(R.styleable.PaymentCenterBarItem_showRightLoading, false));
			} finally {
				t.recycle();
			}
		}
	}

	private void initViews() {
		// The layout is inflated without attaching, then added with explicit MATCH_PARENT params,
		// so the inflated root fills this row whatever size its XML asks for.
		addView(LayoutInflater.from(getContext()).inflate(R.layout.paymentcenter_widget_baritem, this, false),
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		leftTv = (TextView) findViewById(R.id.paymentcenter_widget_baritem_left_tv);
		rightTv = (TextView) findViewById(R.id.paymentcenter_widget_baritem_right_tv);
		rightArrowIv = (ImageView) findViewById(R.id.paymentcenter_widget_baritem_arrow_iv);
		leftDrawableIv = (ImageView) findViewById(R.id.paymentcenter_widget_baritem_left_iv);
		loadingPb = (ProgressBar) findViewById(R.id.paymentcenter_widget_baritem_loading_pb);
	}

	/**
	 * A null drawable is ignored, so this method can show the icon but never hide it.
	 */
	public void setLeftDrawable(Drawable drawable) {
		if (null != drawable) {
			leftDrawableIv.setImageDrawable(drawable);
			leftDrawableIv.setVisibility(View.VISIBLE);
		}
	}

	public void setLeftText(CharSequence leftText) {
		leftTv.setText(leftText);
	}

	public void setLoading(boolean visible) {
		// The spinner and the right text swap places. The text becomes INVISIBLE rather than GONE,
		// so it keeps its space and the row does not shift while loading.
		loadingPb.setVisibility(visible ? View.VISIBLE : View.GONE);
		rightTv.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
	}

	public void setRightArrowShown(boolean visible) {
		// INVISIBLE keeps the arrow's space, so the right text stays in place when the arrow is
		// hidden.
		rightArrowIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setRightText(CharSequence rightText) {
		rightTv.setText(rightText);
	}

	public void setRightTextColor(int color) {
		rightTv.setTextColor(color);
	}
}
