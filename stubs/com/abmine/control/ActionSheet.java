// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talraro.dayoubang.R;

/**
 * A sheet of buttons at the bottom of the screen: the other buttons, then the cancel button. Its
 * look comes from the ActionSheet attributes of the activity's theme.
 */
public class ActionSheet extends Fragment {

	private String cancelTitle;
	private String[] otherTitles;
	private boolean cancelableOnTouchOutside;
	private ActionSheetListener listener;
	private Dialog dialog;
	private boolean otherClicked;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (otherTitles == null) { // recreated by the system: nothing to show
			dismiss();
			return;
		}
		dialog = createDialog(getActivity());
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (isAdded()) {
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}

	private Dialog createDialog(Context context) {
		TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.ActionSheet, R.attr.actionSheetStyle, 0);
		float textSize = a.getDimension(R.styleable.ActionSheet_actionSheetTextSize, 16 * context.getResources().getDisplayMetrics().scaledDensity);
		int padding = a.getDimensionPixelSize(R.styleable.ActionSheet_actionSheetPadding, 0);
		int spacing = a.getDimensionPixelSize(R.styleable.ActionSheet_otherButtonSpacing, 0);
		int cancelTop = a.getDimensionPixelSize(R.styleable.ActionSheet_cancelButtonMarginTop, 0);
		int otherColor = a.getColor(R.styleable.ActionSheet_otherButtonTextColor, Color.BLACK);
		int cancelColor = a.getColor(R.styleable.ActionSheet_cancelButtonTextColor, Color.BLACK);

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setPadding(padding, padding, padding, padding);
		setBackground(panel, a, R.styleable.ActionSheet_actionSheetBackground);
		for (int i = 0; i < otherTitles.length; i++) {
			final int index = i;
			Button button = button(context, otherTitles[i], textSize, otherColor);
			int bg = otherTitles.length == 1 ? R.styleable.ActionSheet_otherButtonSingleBackground
					: i == 0 ? R.styleable.ActionSheet_otherButtonTopBackground
					: i == otherTitles.length - 1 ? R.styleable.ActionSheet_otherButtonBottomBackground
					: R.styleable.ActionSheet_otherButtonMiddleBackground;
			setBackground(button, a, bg);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					otherClicked = true;
					if (listener != null) {
						listener.onOtherButtonClick(ActionSheet.this, index);
					}
					dismiss();
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.topMargin = i == 0 ? 0 : spacing;
			panel.addView(button, lp);
		}
		Button cancel = button(context, cancelTitle, textSize, cancelColor);
		setBackground(cancel, a, R.styleable.ActionSheet_cancelButtonBackground);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = cancelTop;
		panel.addView(cancel, lp);
		a.recycle();

		Dialog d = new Dialog(context);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(panel);
		d.setCanceledOnTouchOutside(cancelableOnTouchOutside);
		Window window = d.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface di) {
				if (listener != null) {
					listener.onDismiss(ActionSheet.this, !otherClicked);
				}
				dismiss();
			}
		});
		return d;
	}

	private static Button button(Context context, String title, float textSize, int color) {
		Button button = new Button(context);
		button.setText(title);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		button.setTextColor(color);
		return button;
	}

	private static void setBackground(View view, TypedArray a, int index) {
		if (a.hasValue(index)) {
			view.setBackground(a.getDrawable(index));
		}
	}

	public static class Builder {

		private final FragmentManager fragmentManager;
		private String cancelTitle = "Cancel";
		private String[] otherTitles = new String[0];
		private boolean cancelableOnTouchOutside;
		private ActionSheetListener listener;

		Builder(Context context, FragmentManager fragmentManager) {
			this.fragmentManager = fragmentManager;
		}

		public Builder setCancelButtonTitle(String title) {
			cancelTitle = title;
			return this;
		}

		public Builder setOtherButtonTitles(String... titles) {
			otherTitles = titles;
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			cancelableOnTouchOutside = cancelable;
			return this;
		}

		public Builder setListener(ActionSheetListener l) {
			listener = l;
			return this;
		}

		public ActionSheet show() {
			ActionSheet sheet = new ActionSheet();
			sheet.cancelTitle = cancelTitle;
			sheet.otherTitles = otherTitles;
			sheet.cancelableOnTouchOutside = cancelableOnTouchOutside;
			sheet.listener = listener;
			fragmentManager.beginTransaction().add(sheet, "actionSheet").commitAllowingStateLoss();
			return sheet;
		}
	}
}
