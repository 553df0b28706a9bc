/*
 * Builds the first screen of an add-bank-card step entirely in code and returns its root view.
 * createView takes a Context and creates a RelativeLayout root. It fills a vertical column from
 * top to bottom with a title bar, an order-info row, a step hint, a balance row, cardholder and
 * card-number rows, a tip row and a next button, then pins a footer text to the root's bottom.
 * Colours, sizes, drawables and the footer string come from ResLoader. Several views get ids so
 * they can be looked up in the returned tree. Inside each container, the order of addView calls is
 * the on-screen order.
 */
package com.dorrafen.micropay.sdk.res;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so one instance can build any number of independent trees, and calls share no
 * state.
 */
public class sdk_yiji_step1_view_layout {
	/**
	 * Every call allocates a fresh tree and caches nothing. The returned root has no parent, so
	 * the caller must attach it or set it as content.
	 */
	public View createView(Context context) {
		RelativeLayout relativeLayout = new RelativeLayout(context);
		// Only the root gets this window background. The vertical column has none of its own, so
		// this colour shows through any gap between rows in the column.
		relativeLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));

		// Holds every content row in order. It is added to the root near the end, only after all
		// of its children are in place.
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		relativeLayout2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
		// The left and right padding use the same dimension resource, 2131034123, as the other
		// rows, so their contents line up on the same vertical edges. The top and bottom padding
		// pass a literal 0 with the "dp" unit.
		relativeLayout2.setPadding(ResLoader.getDim(2131034123), 
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0, "dp"));
		{
			ImageButton imageButton = new ImageButton(context);
			// The id lets the back button be found in the returned tree. No click handler is
			// attached in this method.
			imageButton.setId(R.dimen.abc_button_padding_vertical_material);
			imageButton.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),
					ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
			// Both rules are needed: ALIGN_PARENT_LEFT pins the button to the bar's start, and
			// CENTER_VERTICAL keeps it in the middle of the bar's fixed height.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			imageButton.setScaleType(ScaleType.FIT_CENTER);
			relativeLayout2.addView(imageButton, layoutParams);

			TextView textView = new TextView(context);
			textView.setTextColor(Color.WHITE);
			// The title is fixed in code. It is centred over the whole bar with CENTER_IN_PARENT
			// rather than placed beside the button, so its position does not depend on the
			// button's width.
			textView.setText("收银台-易极付");
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
			RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			relativeLayout2.addView(textView, textLayoutParams);
		}
		// The bar spans the full width, and its height comes from sdk_title_height rather than
		// from its contents.
		LinearLayout.LayoutParams relativeLayout2LayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
		linearLayout.addView(relativeLayout2, relativeLayout2LayoutParams);

		// Order-info row. It is split by weight into a left column for the order details (weight
		// 3) and a right cell for the yuan amount (weight 2).
		LinearLayout linearLayout2 = new LinearLayout(context);
		linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout2.setId(R.dimen.abc_dropdownitem_text_padding_right);
		linearLayout2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout2.setPadding(
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0,"dp"), 
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0,"dp"));
		LinearLayout amountAndExchangeLayout = new LinearLayout(context);
		amountAndExchangeLayout.setOrientation(LinearLayout.VERTICAL);
		{
			// No text is set here, so this line starts empty. Single-line mode with a middle
			// ellipsis keeps both ends of an overlong value visible.
			TextView textView2 = new TextView(context);
			textView2.setId(R.dimen.abc_edit_text_inset_bottom_material);
			textView2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
			textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
			LinearLayout.LayoutParams textLayoutParams2 = new LinearLayout.LayoutParams(
					WRAP_CONTENT, WRAP_CONTENT);
			textView2.setSingleLine();
			textView2.setEllipsize(TruncateAt.MIDDLE);
			amountAndExchangeLayout.addView(textView2,
					textLayoutParams2);
			
			// Second line of the left column: the fixed "order number" label followed by its
			// value.
			LinearLayout orderNoLayout = new LinearLayout(context);
			orderNoLayout.setOrientation(LinearLayout.HORIZONTAL);
			{
				TextView textView4 = new TextView(context);
				textView4.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
				textView4.setText("订单号:");
				textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
				LinearLayout.LayoutParams textLayoutParams4 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				orderNoLayout.addView(textView4, textLayoutParams4);
				
				
				// Value for the order number, again empty at creation and ellipsized in the middle
				// so that the start and end of a long number both stay readable.
				TextView textView8 = new TextView(context);
				textView8.setId(R.dimen.abc_edit_text_inset_horizontal_material);
				textView8.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
				textView8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
				LinearLayout.LayoutParams textLayoutParams8 = new LinearLayout.LayoutParams(
						WRAP_CONTENT, WRAP_CONTENT);
				textView8.setSingleLine();
				textView8.setEllipsize(TruncateAt.MIDDLE);
				orderNoLayout.addView(textView8,
						textLayoutParams8);
				
				
			}
			amountAndExchangeLayout.addView(orderNoLayout, 
					new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
			
			// Row for a dollar amount, an exchange-rate label and a rate value. It is created
			// hidden, further down.
			LinearLayout exchangeLayout = new LinearLayout(context);
			exchangeLayout.setId(R.dimen.abc_edit_text_inset_top_material);
			{
				TextView textView3 = new TextView(context);
				textView3.setId(R.dimen.abc_floating_window_z);
				textView3.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
				textView3.setText("$0.00");
				textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ResLoader.getDim(2131034137));
				LinearLayout.LayoutParams textLayoutParams3 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				exchangeLayout.addView(textView3, textLayoutParams3);
				
				
				TextView textView5 = new TextView(context);
				textView5.setId(R.dimen.abc_list_item_padding_horizontal_material);
				textView5.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
				textView5.setText("汇率：");
				textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
				LinearLayout.LayoutParams textLayoutParams5 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The left margin (dimension 2131034144) separates the rate label from the dollar
				// amount before it; the other three sides are 0 dp.
				textLayoutParams5.setMargins(ResLoader.getDim(2131034144), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
				exchangeLayout.addView(textView5, textLayoutParams5);

				TextView textView6 = new TextView(context);
				textView6.setId(R.dimen.abc_panel_menu_list_width);
				textView6.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
				// Empty placeholder for the rate value. It is shown only if its parent row is made
				// visible.
				textView6.setText("");
				textView6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
				LinearLayout.LayoutParams textLayoutParams6 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				exchangeLayout.addView(textView6, textLayoutParams6);
			}
			LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
					WRAP_CONTENT, WRAP_CONTENT);
			// GONE, unlike INVISIBLE, removes the row from measurement. The left column therefore
			// sizes itself to its two lines until this row is made visible.
			exchangeLayout.setVisibility(View.GONE);
			amountAndExchangeLayout.addView(exchangeLayout, relativeLayoutParams);
		}
		
		
		// LinearLayout hands out leftover width in proportion to weight. With weights 3 and 2 and,
		// for example, 500 px left over, this column gets 300 px and the amount cell gets 200 px.
		LinearLayout.LayoutParams amountAndExchangeLayoutParams = new LinearLayout.LayoutParams(
				ResLoader.getDim(0,"dp"), WRAP_CONTENT);
		amountAndExchangeLayoutParams.weight = 3;
		linearLayout2.addView(amountAndExchangeLayout, amountAndExchangeLayoutParams);

		{
			// A RelativeLayout wraps the amount so that it can be right-aligned and vertically
			// centred within the weighted share it receives.
			RelativeLayout amountLayout = new RelativeLayout(context);
			TextView textView3 = new TextView(context);
			textView3.setId(R.dimen.abc_search_view_preferred_width);
			textView3.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
			// Placeholder amount; the text is fixed here and any real value must be set on this
			// view by its id.
			textView3.setText("￥0.00");
			textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
			RelativeLayout.LayoutParams textLayoutParams3 = new RelativeLayout.LayoutParams(
					WRAP_CONTENT, WRAP_CONTENT);
			textLayoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			textLayoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
			amountLayout.addView(textView3, textLayoutParams3);
			LinearLayout.LayoutParams amountLayoutParams = new LinearLayout.LayoutParams(
					ResLoader.getDim(0,"dp"), WRAP_CONTENT);
			amountLayoutParams.weight = 2;
			linearLayout2.addView(amountLayout, amountLayoutParams);
		}

		// The row height comes from dimension 2131034124, which the hint row and the balance row
		// also use, so the three rows are the same height.
		linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));

		// Step hint row ("step one of adding a bank card: enter the card number"). It has its own
		// id, separate from the text inside it.
		LinearLayout bankTipLayout = new LinearLayout(context);
		{
			bankTipLayout.setGravity(Gravity.CENTER_VERTICAL);
			bankTipLayout.setId(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint);
			bankTipLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
			bankTipLayout.setOrientation(LinearLayout.HORIZONTAL);
			bankTipLayout.setPadding(
					ResLoader.getDim(2131034123), ResLoader.getDim(0,"dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0,"dp"));
			TextView bankTipText = new TextView(context);
			bankTipText.setGravity(Gravity.CENTER_VERTICAL);
			bankTipText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
			bankTipText.setText("添加银行卡第一步：请输入银行卡号");
			bankTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
			bankTipLayout.addView(bankTipText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		linearLayout.addView(bankTipLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));
		
		// Balance row. It is vertical, so the "withdrawable balance" label sits above a
		// horizontally centred amount line.
		LinearLayout bankArmountLayout = new LinearLayout(context);
		bankArmountLayout.setId(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance_row);
		bankArmountLayout.setGravity(Gravity.CENTER_VERTICAL);
		bankArmountLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
		bankArmountLayout.setOrientation(LinearLayout.VERTICAL);
		bankArmountLayout.setPadding(
				ResLoader.getDim(2131034123), ResLoader.getDim(0,"dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0,"dp"));
		{
			LinearLayout bankArmountTipLayout = new LinearLayout(context);
			TextView bankArmountTipTextView = new TextView(context);
			// No text colour is set on this label, so it keeps the TextView default, unlike the
			// amount below it.
			bankArmountTipTextView.setText("可提现余额 :");
			bankArmountTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
			bankArmountTipLayout.addView(bankArmountTipTextView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			bankArmountLayout.addView(bankArmountTipLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
		}
		{
			LinearLayout bankArmountValLinearLayout = new LinearLayout(context);
			bankArmountValLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			TextView bankArmountTextView = new TextView(context);
			// The balance value has an id and no text, so it shows nothing until a value is set on
			// it.
			bankArmountTextView.setId(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance);
			bankArmountTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
			bankArmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ResLoader.getDim(30, "sp"));
			bankArmountValLinearLayout.addView(bankArmountTextView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			
			TextView bankArmountValueViewTextView = new TextView(context);
			bankArmountValueViewTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_dark));
			bankArmountValueViewTextView.setText("元");
			bankArmountValueViewTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ResLoader.getDim(15, "sp"));
			{
				LinearLayout.LayoutParams leftlinear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The 5 dp left margin puts a gap between the balance number and the yuan unit
				// that follows it.
				leftlinear.setMargins(ResLoader.getDim(5, "dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
				bankArmountValLinearLayout.addView(bankArmountValueViewTextView,leftlinear);
			}
			{
				LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// gravity on the layout params centres this line horizontally inside the vertical
				// balance row. It does not affect the text inside the line.
				linearLayoutParams.gravity = Gravity.CENTER;
				bankArmountLayout.addView(bankArmountValLinearLayout,linearLayoutParams);
			}
		}
		linearLayout.addView(bankArmountLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));
		
		{
			// A 1 dp divider closes the balance section; its colour comes from sdk_line.
			View line = new View(context);
			line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
			linearLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,"dp")));
		}

		//完善持卡人信息
		{
			// This divider has a top margin (dimension 2131034138). The gap between it and the
			// previous line therefore shows the root's window background, because the column has
			// no background of its own.
			View line = new View(context);
			line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,"dp"));
			layoutParams.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(2131034138), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
			linearLayout.addView(line,  layoutParams);
		}


		// White cardholder row laid out from start to end: a label (weight 2), the holder's name
		// (weight 9) and a fixed 20 dp tip icon.
		LinearLayout linearLayout4 = new LinearLayout(context);
		linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout4.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
		linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout4.setPadding(ResLoader.getDim(2131034123),
				ResLoader.getDim(0,"dp"),
				ResLoader.getDim(2131034123),
				ResLoader.getDim(0,"dp"));

		{
			TextView textView15 = new TextView(context);
			textView15.setText("持卡人");
			textView15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
			// The fixed 20 dp icon is measured first, and the remaining width is split 2:9. For
			// example, 220 px left over gives the label 40 px and the name cell 180 px.
			LinearLayout.LayoutParams textLayoutParams15 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
			
			textLayoutParams15.weight = 2;
			linearLayout4.addView(textView15, textLayoutParams15);
			
			RelativeLayout relativeLayout3 = new RelativeLayout(context);
			
			TextView textView20 = new TextView(context);
			// The cardholder name is a display-only TextView with an id. Its text is not set here.
			textView20.setId(com.dorrafen.micropay.sdk.R.id.sdk_add_card_holder);
			textView20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
			
			RelativeLayout.LayoutParams textView20lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			textView20lp.setMargins(ResLoader.getDim(2131034144), 
					ResLoader.getDim(0,"dp"),
					ResLoader.getDim(0,"dp"),
					ResLoader.getDim(0,"dp"));
			relativeLayout3.addView(textView20, textView20lp);
			LinearLayout.LayoutParams relativeLayout3LayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), 
					ViewGroup.LayoutParams.WRAP_CONTENT);
			relativeLayout3LayoutParams.weight = 9;
			linearLayout4.addView(relativeLayout3, relativeLayout3LayoutParams);
			
			ImageView imageView5 = new ImageView(context);
			// The tip icon has its own id, so it can be found separately from the name it sits
			// beside.
			imageView5.setId(com.dorrafen.micropay.sdk.R.id.sdk_add_card_holder_tip);
			imageView5.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_tip_icon));
			LinearLayout.LayoutParams imageView5LayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(20,"dp"), 
					ResLoader.getDim(20,"dp"));
			linearLayout4.addView(imageView5, imageView5LayoutParams);
			
		}
		// The row height comes from dimension 2131034141, which the card-number row also uses.
		linearLayout.addView(linearLayout4, 
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
						ResLoader.getDim(2131034141)));
		{
			// These two dividers repeat the pattern used above the cardholder row: one flush line,
			// then a line whose top margin leaves a band of background between them.
			View line = new View(context);
			line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
			linearLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,"dp")));
		}

		{
			View line = new View(context);
			line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,"dp"));
			layoutParams.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(2131034138), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
			linearLayout.addView(line, layoutParams);
		}

		{

			LinearLayout linearLayout6 = new LinearLayout(context);
			linearLayout6.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout6.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
			linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout6.setPadding(ResLoader.getDim(2131034123),
					ResLoader.getDim(0,"dp"),
					ResLoader.getDim(2131034123),
					ResLoader.getDim(0,"dp"));


			TextView textView23 = new TextView(context);
			textView23.setText("卡号");
			textView23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
			LinearLayout.LayoutParams textLayoutParams21 = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
			
			textLayoutParams21.weight = 2;
			linearLayout6.addView(textView23, textLayoutParams21);
			

			
			
			// Card-number input. TYPE_CLASS_NUMBER brings up a numeric keyboard, and
			// IME_ACTION_NEXT makes the keyboard's action key a next button.
			EditText editText = new EditText(context);
			editText.setGravity(Gravity.CENTER_VERTICAL);
			editText.setId(R.dimen.abc_button_inset_horizontal_material);
			editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Passing a null background removes the default EditText underline, so the field
			// blends into the white row.
			editText.setBackgroundDrawable(null);
			editText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
			editText.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
	        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
			editText.setHint("请输入银行卡卡号");
			// MATCH_PARENT height makes the field fill the row's full height, which enlarges its
			// touch area; gravity centres the text vertically.
			LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), ViewGroup.LayoutParams.MATCH_PARENT);
			editTextLayoutParams.weight = 9;
			linearLayout6.addView(editText, editTextLayoutParams);
			
			Button button = new Button(context);
			button.setId(R.dimen.abc_text_size_headline_material);
			button.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
			LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(20,"dp"),
					ResLoader.getDim(20,"dp"));
			// INVISIBLE, unlike GONE, keeps the button's 20 dp slot and its 8 dp right margin in
			// the layout. The weighted edit field therefore keeps the same width when the button
			// is shown.
			button.setVisibility(View.INVISIBLE);
			btnLayoutParams.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(8,"dp"), ResLoader.getDim(0,"dp"));
			linearLayout6.addView(button, btnLayoutParams);
			
			linearLayout.addView(linearLayout6, 
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
							ResLoader.getDim(2131034141)));
		}
		
		{
			View line = new View(context);
			line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,"dp"));
			// Only this divider has a bottom margin (dimension 2131034127), which spaces the tip
			// row away from the card-number row.
			layoutParams.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(2131034127));
			linearLayout.addView(line, layoutParams);
		}

		{
			// The tip row pins an error text to the left and a link-style text to the right, both
			// vertically centred, within the shared side padding.
			RelativeLayout tipLayout = new RelativeLayout(context);
			tipLayout.setPadding(ResLoader.getDim(2131034123), 
					ResLoader.getDim(0,"dp"),
					ResLoader.getDim(2131034123),
					ResLoader.getDim(0,"dp")
					);
	        {
	        	TextView textView5 = new TextView(context);
	        	textView5.setId(R.dimen.abc_text_size_large_material);
	        	textView5.setBackgroundDrawable(null);
				// Red, with an id and no text, so the slot stays empty until a message is set on
				// it.
				textView5.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_red));
				textView5.setText("");
				textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
				RelativeLayout.LayoutParams textLayoutParams5 = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				textLayoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				textLayoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);
				tipLayout.addView(textView5,textLayoutParams5);
	        }
	        
	        {
	        	TextView textView = new TextView(context);
				textView.setId(R.dimen.abc_text_size_medium_material);
	        	textView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
	        	textView.setText("查询支持的银行列表");
	        	// The view is marked clickable, but no listener is attached here; the view is
	        	// reachable by its id.
	        	textView.setClickable(true);
	        	textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
	        	RelativeLayout.LayoutParams textLayoutParams5 = new RelativeLayout.LayoutParams(
						WRAP_CONTENT, WRAP_CONTENT);
				textLayoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				textLayoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);
				tipLayout.addView(textView,textLayoutParams5);
	        }
	        
	        linearLayout.addView(tipLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
        
        // "Next" button. It takes a flat background colour in place of the default button
        // drawable.
        Button button2 = new Button(context);
        button2.setId(R.dimen.abc_dropdownitem_text_padding_left);
        button2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        button2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        button2.setText("下一步");
        button2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        // Full-width button whose height comes from dimension 2131034129. It has side margins
        // matching the rows' padding and a top margin of 2131034128.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));
        layoutParams.setMargins(ResLoader.getDim(2131034123),
        		ResLoader.getDim(2131034128),
        		ResLoader.getDim(2131034123),
        		ResLoader.getDim(0,"dp"));
        linearLayout.addView(button2, layoutParams);
        // WRAP_CONTENT height plus ALIGN_PARENT_TOP makes the column start at the top of the root
        // and only as tall as its rows.
        RelativeLayout.LayoutParams linearLayoutLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		relativeLayout.addView(linearLayout, linearLayoutLayoutParams);

		TextView textView7 = new TextView(context);
		textView7.setGravity(Gravity.CENTER);
		textView7.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
		// The only text in this method read from a string resource, 2131099651, rather than
		// written in code.
		textView7.setText(ResLoader.getString(2131099651));
		textView7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
		RelativeLayout.LayoutParams textLayoutParams7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_BOTTOM with a bottom margin (dimension 2131034131) places the footer
		// against the root's bottom edge. Its position does not depend on the column above,
		// because it has no rule relative to it.
		textLayoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textLayoutParams7.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(2131034131));
		relativeLayout.addView(textView7, textLayoutParams7);
		LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The root RelativeLayout is returned; its two children are the content column and the
		// footer text.
		return relativeLayout;
	}
}
