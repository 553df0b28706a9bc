// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.time;

import android.view.View;
import android.widget.NumberPicker;

import com.talraro.dayoubang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels (NumberPickers R.id.year, R.id.month, R.id.day in the parent view);
 * the day wheel follows the length of the chosen month.
 */
public class DateWheelPicker {

	public int screenSize;

	private final NumberPicker yearWheel, monthWheel, dayWheel;

	public DateWheelPicker(View parent, int mode) {
		yearWheel = (NumberPicker) parent.findViewById(R.id.year);
		monthWheel = (NumberPicker) parent.findViewById(R.id.month);
		dayWheel = (NumberPicker) parent.findViewById(R.id.day);
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		yearWheel.setMinValue(thisYear - 10);
		yearWheel.setMaxValue(thisYear + 10);
		monthWheel.setMinValue(1);
		monthWheel.setMaxValue(12);
		dayWheel.setMinValue(1);
		NumberPicker.OnValueChangeListener fit = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fitDays();
			}
		};
		yearWheel.setOnValueChangedListener(fit);
		monthWheel.setOnValueChangedListener(fit);
	}

	/** Whether s is a real date in the given pattern. */
	public static boolean isValidDate(String s, String pattern) {
		if (s == null || s.length() != pattern.length()) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		format.setLenient(false);
		try {
			format.parse(s);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** month is 0-based, as in Calendar. */
	public void setDate(int year, int month, int day) {
		if (year < yearWheel.getMinValue()) {
			yearWheel.setMinValue(year);
		}
		if (year > yearWheel.getMaxValue()) {
			yearWheel.setMaxValue(year);
		}
		yearWheel.setValue(year);
		monthWheel.setValue(month + 1);
		fitDays();
		dayWheel.setValue(day);
	}

	/** The chosen date as "yyyyMMdd". */
	public String getDate() {
		return String.format(Locale.CHINA, "%04d%02d%02d", yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
	}

	private void fitDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
		dayWheel.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
