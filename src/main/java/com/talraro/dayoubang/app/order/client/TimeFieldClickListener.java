/*
 * Opens a date wheel picker inside an alert for one field of TimeDialog. The picker starts at the
 * dialog's stored date for that field when one is set. Otherwise it starts at the date shown in
 * the field, or today. The positive button goes to DateConfirmListener and the negative one to
 * CancelClickListener.
 */
package com.talraro.dayoubang.app.order.client;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.abmine.time.DateWheelPicker;
import com.abmine.time.ScreenMetrics;
import com.talraro.dayoubang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class TimeFieldClickListener implements View.OnClickListener {

	final TimeDialog dialog;
	final int mode;
	final TextView field;
	final int timeIndex;

	TimeFieldClickListener(TimeDialog parent, int mode, TextView dateField,
			int index) {
		this.dialog = parent;
		this.mode = mode;
		this.field = dateField;
		this.timeIndex = index;
	}

	@Override
	public void onClick(View view) {
		// Taps within one second of the last accepted tap on either field are ignored, so a double
		// tap opens only one picker.
		if (System.currentTimeMillis() - dialog.lastClickTime > 1000) {
			dialog.lastClickTime = System.currentTimeMillis();
			final View timepickerview = LayoutInflater.from(dialog.activity)
					.inflate(R.layout.timepicker_wheel, null);

			// 时间选择器
			ScreenMetrics dateTimeInit = new ScreenMetrics(dialog.activity);
			// A fresh picker is stored on the dialog each time, replacing any earlier one.
			dialog.picker = new DateWheelPicker(timepickerview, mode);
			dialog.picker.screenSize = dateTimeInit.getSize();

			String dateText = "";
			dateText = field.getText().toString();

			// The calendar starts at now and moves to the field's text only if that text is a
			// valid yyyy-MM-dd date. The values read here are replaced in both branches below.
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);

			if (DateWheelPicker.isValidDate(dateText, "yyyy-MM-dd")) {
				try {
					calendar.setTime(new SimpleDateFormat("yyyy-MM-dd")
							.parse(dateText));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			// A stored eight-character date wins over the calendar. Its month digits are converted
			// to Calendar's zero-based months, so "03" at positions 4 to 6 becomes month index 2.
			if (timeIndex == 0) {
				if (dialog.startDate == null || "".equals(dialog.startDate)
						|| dialog.startDate.length() != 8) {
					year = calendar.get(Calendar.YEAR);
					month = calendar.get(Calendar.MONTH);
					day = calendar.get(Calendar.DATE);
				} else {
					year = Integer.parseInt(dialog.startDate.substring(0, 4));
					month = Integer.parseInt(dialog.startDate.substring(4, 6)) - 1;
					day = Integer.parseInt(dialog.startDate.substring(6, 8));
				}
			} else {
				if (dialog.endDate == null || "".equals(dialog.endDate)
						|| dialog.endDate.length() != 8) {
					year = calendar.get(Calendar.YEAR);
					month = calendar.get(Calendar.MONTH);
					day = calendar.get(Calendar.DATE);
				} else {
					year = Integer.parseInt(dialog.endDate.substring(0, 4));
					month = Integer.parseInt(dialog.endDate.substring(4, 6)) - 1;
					day = Integer.parseInt(dialog.endDate.substring(6, 8));
				}
			}
			dialog.picker.setDate(year, month, day);

			timepickerview.setBackgroundColor(dialog.activity.getResources()
					.getColor(R.color.cl_Gray));
			// This listener, carrying its field, index and mode, is handed to DateConfirmListener
			// as the positive-button handler.
			new AlertDialog.Builder(dialog.activity)
					.setTitle("选择时间")
					.setView(timepickerview)
					.setPositiveButton("确定", new DateConfirmListener(this))
					.setNegativeButton("取消", new CancelClickListener(this))
					.show();
		}

	}
}
