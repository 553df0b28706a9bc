/*
 * Builds, in code, the view tree for the first step of the forgot-payment-password screen and
 * returns its root. The top is a title bar with a back button and a centered title. Below it, a
 * scroll view holds a hint bar, a divider, a row with a verification-code field and a get-code
 * button, and a block with the next button and a tip line. Colors, dimensions, drawables and
 * strings come from ResLoader, either by resource id or as a dp amount. No listeners are set here;
 * the interactive views only receive ids.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 忘记支付密码（第一步） UI
 * 
 */
public class sdk_yiji_fgtpwd_step1_view_layout {
	
	/**
	 * Each child is configured first and then added with the LayoutParams type of its parent:
	 * RelativeLayout params for headerLayout and scrollContentLayout, FrameLayout params for the
	 * ScrollView, LinearLayout params elsewhere. Each call builds a new tree from the given
	 * context and keeps no state between calls.
	 */
	public View createView(Context context) {
		// The vertical root stacks its children in the order they are added: the title bar first,
		// then the scroll view.
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBarLayout = new LinearLayout(context);
		titleBarLayout.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
		titleBarLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
		titleBarLayout.setOrientation(LinearLayout.VERTICAL);
		// The header is a RelativeLayout so the back button and the title are placed by separate
		// rules and do not push each other aside.
		RelativeLayout headerLayout = new RelativeLayout(
				context);
		headerLayout.setBackgroundColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
		// Left and right padding use the same dimension resource as the hint text, code row and
		// bottom block. Top and bottom use the zero-dp value.
		headerLayout.setPadding(
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034123),

				ResLoader.getDim(0.0D, "dp"));
		ImageButton backButton = new ImageButton(context);
		backButton.setId(R.dimen.abc_button_padding_vertical_material);
		// The arrow is set as the background, so it is drawn at the fixed width and height given
		// in backButtonParams.
		backButton.setBackgroundDrawable(ResLoader
				.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
		// The rules pin the back button to the parent's left edge and center it vertically.
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		headerLayout.addView(backButton, backButtonParams);
		TextView titleText = new TextView(context);
		// -1 is the int form of 0xFFFFFFFF, which is opaque white.
		titleText.setTextColor(-1);
		titleText.setText("收银台-示例付");
		// COMPLEX_UNIT_DIP reads the size passed in as density-independent pixels, not raw pixels.
		// The same applies to the other setTextSize calls.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131034135));

		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centers the title in the header both ways. The title stays centered no
		// matter how wide the back button is.
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		headerLayout.addView(titleText, titleTextParams);
		// The header and the title bar both use sdk_title_height, so the header fills the bar
		// exactly.
		titleBarLayout.addView(
				headerLayout,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
		rootLayout.addView(
				titleBarLayout,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
		// Wrapping the form in a ScrollView lets short screens, or screens with the keyboard open,
		// scroll down to the next button.
		ScrollView scrollView = new ScrollView(context);
		RelativeLayout scrollContentLayout = new RelativeLayout(
				context);
		// This column holds the hint bar, divider, code row and bottom block, in that order.
		LinearLayout contentLayout = new LinearLayout(context);
		contentLayout.setId(2131230793);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout hintBarLayout = new LinearLayout(context);
		// CENTER centers both ways, so the hint sits in the middle of its fixed-height bar.
		hintBarLayout.setGravity(Gravity.CENTER);
		hintBarLayout.setBackgroundColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
		hintBarLayout.setOrientation(LinearLayout.HORIZONTAL);

		TextView hintText = new TextView(context);
		hintText.setId(R.dimen.abc_control_corner_material);
		hintText.setTextColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
		hintText.setText(ResLoader.getString(2131099652));
		hintText.setPadding(ResLoader
				.getDim(2131034123),
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034123),

				ResLoader.getDim(0.0D, "dp"));
		hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131034136));
		LinearLayout.LayoutParams hintTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		hintBarLayout.addView(hintText, hintTextParams);
		// The hint bar spans the full width at a fixed height from a dimension resource.
		contentLayout.addView(hintBarLayout,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(2131034124)));
		View divider = new View(context);
		divider.setBackgroundColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		contentLayout.addView(divider, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0D, "dp")));
		// Horizontal row: the code field stretches and the get-code button keeps its natural
		// width.
		LinearLayout codeRowLayout = new LinearLayout(context);
		codeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
		codeRowLayout.setPadding(
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034123),

				ResLoader.getDim(0.0D, "dp"));
		EditText codeInput = new EditText(context);
		// The digit-only key listener plus the number input type keeps the verification code to 0-9
		// from both hardware and soft keyboards.
		codeInput.setKeyListener(DigitsKeyListener
				.getInstance("1234567890"));
		codeInput.setId(R.dimen.abc_control_inset_material);
		// IME_ACTION_NEXT makes the keyboard move focus on instead of submitting from this field.
		codeInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setBackgroundColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		codeInput.setHintTextColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
		// Only the left padding is nonzero, so typed digits start slightly inside the field's left
		// edge.
		codeInput.setPadding(
				ResLoader.getDim(2131034151),
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(0.0D, "dp"),

				ResLoader.getDim(0.0D, "dp"));
		codeInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131034136));
		codeInput.setHint("填写验证码");

		// Width 0 with weight 1 gives the field all row width left after the button and its
		// margin. For example, in a 300 px row where the button plus margin takes 110 px, the
		// field gets 190 px.
		LinearLayout.LayoutParams codeInputParams = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0D, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		// Single-line mode stops the field from growing taller than the fixed row height.
		codeInput.setSingleLine();
		codeInputParams.weight = 1.0F;
		codeRowLayout.addView(codeInput, codeInputParams);
		Button getCodeButton = new Button(context);
		getCodeButton.setId(R.dimen.abc_control_padding_material);
		getCodeButton.setBackgroundColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_code_btn_bg));
		getCodeButton.setTextColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		getCodeButton.setText("获取验证码");
		// 10 dp on every side keeps the label off the button's edges.
		getCodeButton.setPadding(ResLoader.getDim(10.0D, "dp"),
				ResLoader.getDim(10.0D, "dp"),
				ResLoader.getDim(10.0D, "dp"),

				ResLoader.getDim(10.0D, "dp"));
		getCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131034136));

		LinearLayout.LayoutParams getCodeButtonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Keeping the label on one line means its wrap width is the full label, so the weighted
		// field cannot squeeze it into two lines.
		getCodeButton.setSingleLine();
		// The 10 dp left margin is the gap between the code field and the button.
		getCodeButtonParams.setMargins(ResLoader.getDim(10.0D, "dp"),
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(0.0D, "dp"),

				ResLoader.getDim(0.0D, "dp"));
		codeRowLayout.addView(getCodeButton, getCodeButtonParams);
		// The row has a fixed height, and both children use MATCH_PARENT to fill it. The top
		// margin set below spaces the row from the divider.
		LinearLayout.LayoutParams codeRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034148));

		codeRowParams.setMargins(
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034147),
				ResLoader.getDim(0.0D, "dp"),

				ResLoader.getDim(0.0D, "dp"));
		contentLayout.addView(codeRowLayout, codeRowParams);
		// The bottom block uses the same side padding as the header and code row, so the next
		// button lines up with the other content.
		LinearLayout bottomLayout = new LinearLayout(context);
		bottomLayout.setOrientation(LinearLayout.VERTICAL);
		bottomLayout.setPadding(
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034123),

				ResLoader.getDim(0.0D, "dp"));
		Button nextButton = new Button(context);
		nextButton.setId(R.dimen.abc_dropdownitem_text_padding_left);
		nextButton.setBackgroundColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
		nextButton.setTextColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		nextButton.setText("下一步");
		nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131034135));
		// The next button spans the padded width of the bottom block at a fixed height from a
		// dimension resource.
		LinearLayout.LayoutParams nextButtonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));
		bottomLayout.addView(nextButton, nextButtonParams);
		TextView tipText = new TextView(context);
		// Because the tip is as wide as its parent, CENTER gravity centers the text horizontally
		// across the block.
		tipText.setGravity(Gravity.CENTER);
		tipText.setTextColor(ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
		tipText
				.setText(ResLoader.getString(2131099651));
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131034137));
		LinearLayout.LayoutParams tipTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The top margin puts space between the tip and the next button above it.
		tipTextParams.setMargins(ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034131),
				ResLoader.getDim(0.0D, "dp"),

				ResLoader.getDim(0.0D, "dp"));
		bottomLayout.addView(tipText, tipTextParams);
		LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The top margin puts space between the bottom block and the code row.
		bottomLayoutParams.setMargins(ResLoader.getDim(0.0D, "dp"),
				ResLoader.getDim(2131034154),
				ResLoader.getDim(0.0D, "dp"),

				ResLoader.getDim(0.0D, "dp"));
		contentLayout.addView(bottomLayout, bottomLayoutParams);
		// The content column is given the full size of the RelativeLayout that wraps it inside the
		// scroll view.
		scrollContentLayout.addView(contentLayout,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		scrollView.addView(scrollContentLayout,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(0.0D, "dp")));
		// With WRAP_CONTENT height, the scroll view takes only the height its content needs, up to
		// what is left below the title bar.
		rootLayout.addView(scrollView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The root is returned without a parent, so the caller decides where to attach it.
		return rootLayout;
	}
}
