/*
 * A header with a title, a left text and a close icon. Both the left text and the close icon
 * finish the hosting Activity by default. The base constructor runs initViews before applying XML
 * attributes, so the left text starts hidden unless headerShowLeft is set, and the close icon
 * starts shown.
 */
package com.dorrafen.www.paymentcenter.frameworks.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;

public class PaymentCenterHeader1 extends BasePaymentCenterHeader {

	private TextView titleTv;
	private ImageView closeIv;
	private TextView leftTitleTv;
	
	
	public PaymentCenterHeader1(Context context) {
		this(context, null);
	}

	public PaymentCenterHeader1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.paymentcenter_widget_header1, this);
		closeIv = (ImageView) findViewById(R.id.paymentcenter_header1_close_iv);
		titleTv = (TextView) findViewById(R.id.paymentcenter_header1_title_tv);
		leftTitleTv = (TextView) findViewById(R.id.paymentcenter_header1_leftTitle_tv);
		// The context is checked before casting because the view can be inflated with a
		// non-Activity context; in that case the click does nothing.
		leftTitleTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
		closeIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
	}

	/**
	 * Setting a listener replaces the default finish behaviour instead of adding to it; the same
	 * holds for setLeftClickListener.
	 */
	public void setCloseClickListener(View.OnClickListener listener) {
		closeIv.setOnClickListener(listener);
	}
	
	@Override
	public void setLeftClickListener(OnClickListener listener) {
		leftTitleTv.setOnClickListener(listener);
	}

	@Override
	public void setLeftShown(boolean visibility) {
		// INVISIBLE rather than GONE keeps the left slot's width, so the title does not move when
		// the left text is toggled.
		leftTitleTv.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}
	
	@Override
	public void setLeftTitle(String title) {
		leftTitleTv.setText(title);
	}

	@Override
	public void setRightShown(boolean visibility) {
		closeIv.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setTitle(String title) {
		titleTv.setText(title);
	}

}
