/*
 * An EditText used as a date field. It takes no typed input; focus or a click hands off to a
 * DatetimePickerDialog preset to today. getDateValue and formatDate parse the text as yyyy-MM-dd.
 * Custom cancel and date-set listeners are kept in package-visible fields next to the dialog, for
 * the helper listener classes built with this view.
 */
package com.yj.www.frameworks.widget;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatetimeEditText extends EditText {

	// 当前正在显示的处于活动状态的datePicker
	DatePickerDialog dialog;
	// 自定义取消点击监听
	DatetimeCancelListener cancelListener;
	// 自定义日期设置的监听
	DatetimeDateSetListener dateSetListener;
	// 默认日期格式
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * This is the only constructor, so the view can't be built from code with a Context alone.
	 */
	public DatetimeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void initDialog(){
		Calendar c = Calendar.getInstance();
		dialog = new DatetimePickerDialog(this, getContext(),
				new DatetimeDateSetHandler(this), 
				c.get(Calendar.YEAR),
				c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH)
				);
		// This must follow the dialog's creation, since setOnCancelListener writes a button onto
		// dialog; the default has no custom listener.
		setOnCancelListener("取消", null);
		dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "设置", new DatetimeSetClickListener(this));
	}
	
	private void init() {
		setInputType(InputType.TYPE_NULL);
		try {
			// 获取焦点时不弹出软键盘
			Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
			method.setAccessible(true);
			method.invoke(this, false);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		initDialog();
		setOnFocusChangeListener(new DatetimeFocusListener(this));
		setOnClickListener(new DatetimeClickListener(this));
	}

	public String formatDate(String format) throws ParseException {
		// Empty text gives an empty string. Otherwise the text is parsed as yyyy-MM-dd and printed
		// again with the given pattern, and a ParseException is thrown if the text doesn't fit.
		return TextUtils.isEmpty(getText()) ? "" : new SimpleDateFormat(format).format(dateFormat.parse(getText().toString()));
	}

	public void showDialog() {
		if (dialog != null) {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	public Date getDateValue() throws ParseException {
		return TextUtils.isEmpty(getText()) ? null : dateFormat.parse(getText().toString());
	}

	/**
	 * 设置取消点击事件
	 */
	public void setOnCancelListener(int stringId, DatetimeCancelListener cancelListener) {
		setOnCancelListener(getContext().getString(stringId), cancelListener);
	}

	/**
	 * 设置取消点击事件
	 */
	public void setOnCancelListener(String buttonText, DatetimeCancelListener cancelListener) {
		this.cancelListener = cancelListener;
		dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, buttonText, new DatetimeCancelClickListener(this));
	}

	/**
	 * 设置日期设置的监听
	 */
	public void setOnDateSetListener(DatetimeDateSetListener dateSetListener) {
		this.dateSetListener = dateSetListener;
	}

	
}
