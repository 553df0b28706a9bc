/*
 * An EditText that attaches a Blank4TextWatcher to itself at construction; value is
 * package-visible state that getValue returns.
 */
package com.yj.www.frameworks.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class Blank4EditText extends EditText {

	String value;

	public Blank4EditText(Context context) {
		super(context);
		initListener();
	}

	public Blank4EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}

	private void initListener() {
		addTextChangedListener(new Blank4TextWatcher(this));
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(CharSequence text) {
		// setText runs only when the text differs from value, and a non-String CharSequence never
		// equals a String.
		if(value == null || !value.equals(text)){
			setText(text);
		}
	}
}
