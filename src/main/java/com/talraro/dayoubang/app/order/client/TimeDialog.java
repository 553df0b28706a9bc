/*
 * Collects a start date and an end date and hands them to an OnFilterChangeListener. Each date
 * field opens a wheel picker through TimeFieldClickListener. That listener reads startDate and
 * endDate from this dialog and sets its picker and lastClickTime. The confirm button accepts the
 * range only when both dates have at least eight characters.
 */
package com.talraro.dayoubang.app.order.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.abmine.time.DateWheelPicker;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.constant.DybApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDialog extends Dialog implements View.OnClickListener {

	Activity activity;

	private TextView startTimeView;
	private TextView endTimeView;

	private TextView okButton;
	private ImageView backButton;
	/**
	 * Time of the last accepted date-field tap, in milliseconds. TimeFieldClickListener ignores
	 * taps within one second of it.
	 */
	long lastClickTime = 0;

	OnFilterChangeListener listener;
	DateWheelPicker picker;

	/**
	 * Chosen dates, which TimeFieldClickListener reads as yyyyMMdd. They stay empty until set, and
	 * while either is empty confirmation is refused.
	 */
	String startDate = "";
	String endDate = "";

	public TimeDialog(Activity activity, int theme) {
		super(activity, theme);
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	final String today() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}

	@SuppressLint("SimpleDateFormat")
	private void setupTimeField(TextView dateField, int index, int mode) {
		dateField.setOnClickListener(new TimeFieldClickListener(this, mode,
				dateField, index));
	}

	public void setListener(OnFilterChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.okBtn:

			// Both dates must be non-empty and at least eight characters long; otherwise a toast
			// is shown and the dialog stays open.
			if ("".equals(startDate) || startDate.length() < 8
					|| "".equals(endDate) || endDate.length() < 8) {
				DybApplication.showToast(activity, "时间异常");
				return;
			}
			String sDate = "" + startDate;
			String eDate = "" + endDate;
			// The dialog is not dismissed here; the listener receives the dates and decides what
			// happens next.
			listener.onFilterChanged(sDate, eDate);
			break;

		case R.id.backb:
			dismiss();
			break;

		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dyb_5_time_dialog);
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = (int) (d.getWidth() * 0.8);
		getWindow().setAttributes(p);

		okButton = (TextView) findViewById(R.id.okBtn);
		backButton = (ImageView) findViewById(R.id.backb);

		endTimeView = (TextView) findViewById(R.id.timePay);
		startTimeView = (TextView) findViewById(R.id.OnlinePay);
		startTimeView.setText("开始时间");
		endTimeView.setText("结束时间");
		// Index 0 marks the start field and 1 the end field; both use picker mode 0.
		setupTimeField(startTimeView, 0, 0);
		setupTimeField(endTimeView, 1, 0);

		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}

}
