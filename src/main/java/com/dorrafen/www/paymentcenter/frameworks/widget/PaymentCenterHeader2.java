/*
 * A header with a title and a left text. Tapping the left text finishes the hosting Activity by
 * default. The base class fills both views from XML attributes after initViews has inflated the
 * layout.
 */
package com.dorrafen.www.paymentcenter.frameworks.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;

public class PaymentCenterHeader2 extends BasePaymentCenterHeader {

	TextView titleTv;
	TextView leftTv;
	
	public PaymentCenterHeader2(Context context) {
		this(context, null);
	}

	public PaymentCenterHeader2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	@Override
	void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.paymentcenter_widget_header2, this);
		titleTv = (TextView) findViewById(R.id.paymentcenter_header2_title_tv);
		leftTv = (TextView) findViewById(R.id.paymentcenter_header2_left_tv);
		leftTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The context is read once and checked, so a non-Activity context makes the click
				// do nothing instead of failing the cast.
				Context context = getContext();
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		});
	}

	@Override
	public void setTitle(String title) {
		titleTv.setText(title);
	}

	@Override
	public void setLeftShown(boolean visibility) {
		leftTv.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
	}
	
	@Override
	public void setLeftTitle(String title) {
		leftTv.setText(title);
	}

	@Override
	public void setRightShown(boolean visibility) {
	}

	@Override
	public void setLeftClickListener(OnClickListener listener) {
		// The given listener replaces the default finish handler that initViews installed.
		leftTv.setOnClickListener(listener);
	}
	
}
