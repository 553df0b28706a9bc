/*
 * An EditText that checks its own content against rules read from XML attributes or setters: a
 * required flag and up to two regular expressions. validate applies them in order and, when asked,
 * shows one toast for the first rule that fails. isValid is validate with toasts turned on.
 */
package com.yj.www.frameworks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.yj.www.frameworks.ResStyleables;
import com.yj.www.frameworks.util.ToastUtil;

public class CusEditText extends EditText {
	// 描述此Editext的用途，如果用户信息，用户名
	private String describeName;
	// 非空判断
	private boolean notEmpty;
	// 正则匹配1
	private String regular1;
	// 不匹配时的提醒信息,如果填写的话
	private String regular1Message;
	// 正则匹配2
	private String regular2;
	// 不匹配时的提醒信息,如果填写的话
	private String regular2Message;

	public CusEditText(Context context) {
		super(context);
	}

	public CusEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, ResStyleables.CusEditText);
		// The try/finally recycles the TypedArray even if a setter throws.
		try {
			setDescribeName(array.getString(ResStyleables.CusEditText_describeName));
			setNotEmpty(array.getBoolean(ResStyleables.CusEditText_notEmpty, false));
			setRegular1(array.getString(ResStyleables.CusEditText_regular1));
			setRegular1Message(array.getString(ResStyleables.CusEditText_regular1Message));
			setRegular2(array.getString(ResStyleables.CusEditText_regular2));
			setRegular2Message(array.getString(ResStyleables.CusEditText_regular2Message));
		} finally {
			array.recycle();
		}
	}
	
	private void showError(boolean smart, String message){
		if(smart){
			if(TextUtils.isEmpty(message)){
				// With no custom message, the prompt is formatted with describeName; if that is
				// null, String.format inserts the text null.
				ToastUtil.show(String.format("请输入正确的%s", describeName));
			}else{
				ToastUtil.show(message);
			}
		}
	}
	
	public boolean isValid(){
		return validate(true);
	}
	
	public boolean validate(boolean smart){
		boolean rsl = false;
		// Order matters: empty text is settled here, so the patterns only ever see non-empty text.
		// For example, with notEmpty false and empty text the method returns true without checking
		// either pattern.
		if(notEmpty && TextUtils.isEmpty(getText())){
			showError(smart, null);
		} else if(!notEmpty && TextUtils.isEmpty(getText())) {
			rsl = true;
		} else {
			String text = getText().toString();
			// String.matches needs the whole text to match, and an empty pattern skips its rule.
			// regular2 is tested only after regular1 passes, so at most one message is shown.
			if(!TextUtils.isEmpty(regular1) && !text.matches(regular1)){
				showError(smart, regular1Message);
			} else if(!TextUtils.isEmpty(regular2) && !text.matches(regular2)){
				showError(smart, regular2Message);	
			} else {
				rsl = true;
			}
		}
		return rsl;
	}

	public void setDescribeName(String describeName) {
		this.describeName = describeName;
	}

	public void setNotEmpty(boolean notEmpty) {
		this.notEmpty = notEmpty;
	}

	public void setRegular1(String regular1) {
		this.regular1 = regular1;
	}

	public void setRegular1Message(String regular1Message) {
		this.regular1Message = regular1Message;
	}

	public void setRegular2(String regular2) {
		this.regular2 = regular2;
	}

	public void setRegular2Message(String regular2Message) {
		this.regular2Message = regular2Message;
	}
	
}
