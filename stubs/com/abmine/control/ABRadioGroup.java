// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit inside rows of their own: checking one unchecks the one
 * checked before and tells the listener.
 */
public class ABRadioGroup extends LinearLayout {

	private ABRadioGroupCheckedChangeListener listener;
	private int checkedId = View.NO_ID;

	private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			if (!isChecked || button.getId() == checkedId) {
				return;
			}
			View previous = checkedId == View.NO_ID ? null : findViewById(checkedId);
			checkedId = button.getId();
			if (previous instanceof CompoundButton) {
				((CompoundButton) previous).setChecked(false);
			}
			if (listener != null) {
				listener.onCheckedChanged(ABRadioGroup.this, checkedId);
			}
		}
	};

	public ABRadioGroup(Context context) {
		super(context);
	}

	public ABRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(ABRadioGroupCheckedChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		watch(this);
	}

	private void watch(View view) {
		if (view instanceof RadioButton) {
			((RadioButton) view).setOnCheckedChangeListener(buttonListener);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				watch(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
