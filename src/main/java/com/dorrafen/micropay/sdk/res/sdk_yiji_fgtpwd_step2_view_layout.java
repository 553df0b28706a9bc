/*
 * Builds an identity-verification screen entirely in code: a title bar with a back button, then a
 * scrolling form with name, ID-number, expiry and CVN2 rows and a full-width next button. Colors,
 * dimensions and drawables all come from ResLoader. Views are created, given layout params and
 * attached bottom-up, and the root is returned for the caller to install. Each call builds a
 * fresh, independent tree. No listeners or state are kept, so other code reaches the fields and
 * buttons through the IDs set here.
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
 * The class has no fields, so one instance can build any number of independent view trees.
 */
public class sdk_yiji_fgtpwd_step2_view_layout {

	/**
	 * Builds and returns a new root for the given context. No XML is inflated. Labels with no
	 * color set take their text color from the context's theme defaults.
	 */
	public View createView(Context context){

		// The root stacks the title bar above the scroll area. Its window background also shows
		// through any gap left by margins further down.
		LinearLayout LinearLayout1 = new LinearLayout(context);
		LinearLayout1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
		LinearLayout1.setOrientation(LinearLayout.VERTICAL);

		//自定义标题
		LinearLayout Title = new LinearLayout(context);
		// The ID is what lets code holding the returned root find this title container with
		// findViewById.
		Title.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
		Title.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
		Title.setOrientation(LinearLayout.VERTICAL);

		// A RelativeLayout lets the back button and the title be placed independently, so the
		// title stays centered whatever the button's width.
		RelativeLayout RelativeLayout1 = new RelativeLayout(context);
		RelativeLayout1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
		// Only the sides get padding, so the back button sits inset from the left edge and keeps
		// the full bar height.
		RelativeLayout1.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

		// The back arrow is set as the button's background, so it is stretched to the width and
		// height in ImageButton1LP.
		ImageButton ImageButton1 = new ImageButton(context);
		ImageButton1.setId(R.dimen.abc_button_padding_vertical_material);
		ImageButton1.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
		RelativeLayout.LayoutParams ImageButton1LP = new RelativeLayout.LayoutParams(
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
		// Pinning left and centering vertically keeps the button at the bar's start edge, whatever
		// bar height the dimension resource gives.
		ImageButton1LP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		ImageButton1LP.addRule(RelativeLayout.CENTER_VERTICAL);
		ImageButton1.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout1.addView(ImageButton1, ImageButton1LP);

		TextView TextView1 = new TextView(context);
		// -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
		TextView1.setTextColor(-1);
		TextView1.setText("收银台-易极付");
		// The value from getDim is read as dp here, not as pixels, because of the COMPLEX_UNIT_DIP
		// unit passed with it.
		TextView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
		RelativeLayout.LayoutParams TextView1LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centers against the whole bar, not the space left of the back button.
		TextView1LP.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout1.addView(TextView1, TextView1LP);
		
		// The inner bar and the Title container below use the same height resource, so the bar
		// fills its container exactly.
		LinearLayout.LayoutParams RelativeLayoutLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
		Title.addView(RelativeLayout1, RelativeLayoutLP);
		LinearLayout.LayoutParams TitleLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
		LinearLayout1.addView(Title, TitleLP);

		//ScrollView布局
		ScrollView ScrollView1 = new ScrollView(context);
		// ScrollView accepts only one direct child, so the form and the next button are wrapped
		// together in this column.
		LinearLayout LinearLayout4 = new LinearLayout(context);
		LinearLayout4.setOrientation(LinearLayout.VERTICAL);

		// Form column order, top to bottom: the header band, two dividers, the name row, a
		// divider, the ID row, a divider, then the expiry/CVN2 group.
		LinearLayout LinearLayout6 = new LinearLayout(context);
		LinearLayout6.setOrientation(LinearLayout.VERTICAL);

		// This header band gets its own ID and a background distinct from the white input rows.
		LinearLayout LinearLayout8 = new LinearLayout(context);
		LinearLayout8.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout8.setId(R.dimen.abc_dropdownitem_text_padding_right);
		LinearLayout8.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
		LinearLayout8.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout8.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

		TextView TextView6 = new TextView(context);
		TextView6.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
		TextView6.setText("验证身份信息");
		TextView6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		LinearLayout.LayoutParams TextView6LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// With WRAP_CONTENT width, the text is measured first and then takes all leftover width,
		// being the band's only weighted child.
		TextView6LP.weight = 2.0f;
		LinearLayout8.addView(TextView6, TextView6LP);
		LinearLayout.LayoutParams LinearLayout8LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131034124));
		LinearLayout6.addView(LinearLayout8, LinearLayout8LP);

		// A divider directly under the header band.
		View View5 = new View(context);
		View5.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		LinearLayout.LayoutParams View5LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));
		LinearLayout6.addView(View5, View5LP);

		// The top margin opens a gap between this divider and the one above. The root background
		// shows through it and separates the header from the input rows.
		View View6 = new View(context);
		View6.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		LinearLayout.LayoutParams View6LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));
		View6LP.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034138), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		LinearLayout6.addView(View6, View6LP);

		// Each input row follows the same pattern: a weighted label, a weighted field and a
		// fixed-size clear button, vertically centered on a white band.
		LinearLayout LinearLayout10 = new LinearLayout(context);
		LinearLayout10.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout10.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		LinearLayout10.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout10.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

		TextView TextView8 = new TextView(context);
		TextView8.setText("真实姓名");
		TextView8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		// A zero width with weight 3 here and 9 on the field splits the space left after padding
		// and the clear button 3:9. Example: 480 px left gives the label 120 px and the field 360
		// px.
		LinearLayout.LayoutParams TextView8LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView8LP.weight = 3.0f;
		LinearLayout10.addView(TextView8, TextView8LP);

		EditText EditText4 = new EditText(context);
		// The field's ID is how code outside this class reads the entered name.
		EditText4.setId(2131230817);
		EditText4.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// A null background removes the field's default frame, so it blends into the white row and
		// the divider views mark the row edges.
		EditText4.setBackgroundDrawable(null);
		EditText4.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
		EditText4.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
		EditText4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		EditText4.setHint("请输入真实姓名");
		LinearLayout.LayoutParams EditText4LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		EditText4LP.weight = 9.0f;
		LinearLayout10.addView(EditText4, EditText4LP);

		// A clear button for the field to its left. Its ID lets outside code find it and show or
		// hide it.
		Button Button6 = new Button(context);
		Button6.setId(2131230818);
		Button6.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
		LinearLayout.LayoutParams Button6LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(20, "dp"),
				ResLoader.getDim(20, "dp"));
		// INVISIBLE, unlike GONE, keeps the button's space. The field's width therefore does not
		// jump when the button is shown.
		Button6.setVisibility(View.INVISIBLE);
		// The 8 dp right margin is taken out before the weights split the remaining width.
		Button6LP.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
		LinearLayout10.addView(Button6, Button6LP);
		// All input rows share one height resource, so they line up to the same height.
		LinearLayout.LayoutParams LinearLayout10LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131034141));
		LinearLayout6.addView(LinearLayout10, LinearLayout10LP);

		View View13 = new View(context);
		View13.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		LinearLayout.LayoutParams View13LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));
		LinearLayout6.addView(View13, View13LP);

		// The ID-number row repeats the name row's layout. Only the label, hint and view IDs
		// differ.
		LinearLayout LinearLayout12 = new LinearLayout(context);
		LinearLayout12.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout12.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		LinearLayout12.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout12.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

		TextView TextView14 = new TextView(context);
		TextView14.setText("身份证号");
		TextView14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		LinearLayout.LayoutParams TextView14LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView14LP.weight = 3.0f;
		LinearLayout12.addView(TextView14, TextView14LP);

		// Unlike the expiry and CVN2 fields, this field has no digit restriction, so any text can
		// be typed.
		EditText EditText5 = new EditText(context);
		EditText5.setId(2131230819);
		EditText5.setImeOptions(EditorInfo.IME_ACTION_DONE);
		EditText5.setBackgroundDrawable(null);
		EditText5.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
		EditText5.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
		EditText5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		EditText5.setHint("请输入身份证号码");
		LinearLayout.LayoutParams EditText5LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		EditText5LP.weight = 9.0f;
		LinearLayout12.addView(EditText5, EditText5LP);

		Button Button7 = new Button(context);
		Button7.setId(2131230820);
		Button7.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
		LinearLayout.LayoutParams Button7LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(20, "dp"),
				ResLoader.getDim(20, "dp"));
		Button7.setVisibility(View.INVISIBLE);
		Button7LP.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
		LinearLayout12.addView(Button7, Button7LP);
		LinearLayout.LayoutParams LinearLayout12LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131034141));
		LinearLayout6.addView(LinearLayout12, LinearLayout12LP);

		View View17 = new View(context);
		View17.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		LinearLayout.LayoutParams View17LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));
		LinearLayout6.addView(View17, View17LP);

		// The expiry and CVN2 rows, with their dividers, sit in their own container with an ID.
		// Code holding the root can reach or change both rows through this one view.
		LinearLayout LinearLayout14 = new LinearLayout(context);
		LinearLayout14.setId(2131230821);
		LinearLayout14.setOrientation(LinearLayout.VERTICAL);

		LinearLayout LinearLayout16 = new LinearLayout(context);
		LinearLayout16.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout16.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		LinearLayout16.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout16.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

		TextView TextView17 = new TextView(context);
		TextView17.setText("有效期");
		TextView17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		LinearLayout.LayoutParams TextView17LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView17LP.weight = 3.0f;
		LinearLayout16.addView(TextView17, TextView17LP);

		// Both the key listener and the number input type limit entry to the digits 0 to 9.
		// setInputType, called later, also asks the soft keyboard for a numeric layout.
		EditText EditText6 = new EditText(context);
		EditText6.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		EditText6.setId(R.dimen.abc_dialog_padding_material);
		EditText6.setImeOptions(EditorInfo.IME_ACTION_DONE);
		EditText6.setInputType(InputType.TYPE_CLASS_NUMBER);
		EditText6.setBackgroundDrawable(null);
		EditText6.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
		EditText6.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
		EditText6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		// The hint asks for the expiry printed on the card's front as four digits with the slash
		// left out, which fits the digit-only input.
		EditText6.setHint("卡正面有效期，如03/13就输入0313");
		LinearLayout.LayoutParams EditText6LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		EditText6LP.weight = 9.0f;
		LinearLayout16.addView(EditText6, EditText6LP);

		// This clear button follows the same fixed-size, initially invisible pattern as those on
		// the name and ID rows.
		Button Button8 = new Button(context);
		Button8.setId(R.dimen.abc_dialog_padding_top_material);
		Button8.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
		LinearLayout.LayoutParams Button8LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(20, "dp"),
				ResLoader.getDim(20, "dp"));
		Button8.setVisibility(View.INVISIBLE);
		Button8LP.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
		LinearLayout16.addView(Button8, Button8LP);
		LinearLayout.LayoutParams LinearLayout16LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131034141));
		LinearLayout14.addView(LinearLayout16, LinearLayout16LP);

		View View18 = new View(context);
		View18.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		LinearLayout.LayoutParams View18LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));
		LinearLayout14.addView(View18, View18LP);

		LinearLayout LinearLayout18 = new LinearLayout(context);
		LinearLayout18.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout18.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		LinearLayout18.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout18.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

		TextView TextView20 = new TextView(context);
		TextView20.setText("CVN2");
		TextView20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		LinearLayout.LayoutParams TextView20LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView20LP.weight = 3.0f;
		LinearLayout18.addView(TextView20, TextView20LP);

		// This field uses the same digit-only setup as the expiry field. Its hint asks for the
		// last three or four digits on the back of the bank card.
		EditText EditText7 = new EditText(context);
		EditText7.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		EditText7.setId(R.dimen.abc_disabled_alpha_material_dark);
		EditText7.setImeOptions(EditorInfo.IME_ACTION_DONE);
		EditText7.setInputType(InputType.TYPE_CLASS_NUMBER);
		EditText7.setBackgroundDrawable(null);
		EditText7.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
		EditText7.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
		EditText7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
		EditText7.setHint("银行卡背面末三位或四位数字");
		LinearLayout.LayoutParams EditText7LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		EditText7LP.weight = 9.0f;
		LinearLayout18.addView(EditText7, EditText7LP);

		Button Button9 = new Button(context);
		Button9.setId(R.dimen.abc_disabled_alpha_material_light);
		Button9.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
		LinearLayout.LayoutParams Button9LP = new LinearLayout.LayoutParams(
				ResLoader.getDim(20, "dp"),
				ResLoader.getDim(20, "dp"));
		Button9.setVisibility(View.INVISIBLE);
		Button9LP.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
		LinearLayout18.addView(Button9, Button9LP);
		LinearLayout.LayoutParams LinearLayout18LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131034141));
		LinearLayout14.addView(LinearLayout18, LinearLayout18LP);

		View View22 = new View(context);
		View22.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
		LinearLayout.LayoutParams View22LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));
		LinearLayout14.addView(View22, View22LP);
		// WRAP_CONTENT height makes the group exactly as tall as its two rows plus their dividers.
		LinearLayout.LayoutParams LinearLayout14LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout6.addView(LinearLayout14, LinearLayout14LP);
		LinearLayout.LayoutParams LinearLayout6LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout4.addView(LinearLayout6, LinearLayout6LP);

		// The next button sits below the form inside the scrolling column, so it scrolls with the
		// fields rather than staying pinned.
		Button Button10 = new Button(context);
		Button10.setId(R.dimen.abc_dropdownitem_text_padding_left);
		Button10.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
		Button10.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		Button10.setText("下一步");
		Button10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
		LinearLayout.LayoutParams Button10LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(2131034129));
		// Its side margins reuse the row padding resource, so the button's edges line up with the
		// row content. The 30 dp top margin separates it from the last divider.
		Button10LP.setMargins(ResLoader.getDim(2131034123), ResLoader.getDim(30, "dp"),
				ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));
		LinearLayout4.addView(Button10, Button10LP);
		// ScrollView is a FrameLayout subclass, so its child takes FrameLayout params.
		// WRAP_CONTENT height lets the column grow past the viewport so it can scroll.
		FrameLayout.LayoutParams LinearLayout4LP = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ScrollView1.addView(LinearLayout4, LinearLayout4LP);

		// With WRAP_CONTENT height, the scroll area only grows as tall as its content until the
		// root runs out of room, after which it scrolls.
		LinearLayout.LayoutParams ScrollView1LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout1.addView(ScrollView1, ScrollView1LP);
		LinearLayout.LayoutParams LinearLayout1LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// Returns the root. No click or text listeners are set here, so any behavior has to be
		// attached by code that looks up the IDs above.
		return LinearLayout1;
	}
}
