/*
 * Builds in code a screen for picking a bank card to pay with, and returns its root for the caller
 * to attach. A RelativeLayout root holds a vertical column and a tip text pinned to the bottom.
 * The column stacks a title bar with a back button, an order row, a prompt, a card-type row, a
 * link text and a next button, with 1 dp dividers between sections. Every color, size and string
 * comes through ResLoader, either by resource id or as a value with a unit. Views that show data
 * or take taps get ids so the holder of the root can find them, and this method sets no listener.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;


public class sdk_havepwd_selectcard_view_layout {
/**
 * Builds the tree top-down: each child is created, configured and then added with its
 * LayoutParams, and each container is added to its parent only after its own children. Nothing is
 * cached, so every call returns a new tree that has no parent.
 */
public View createView(Context context) {
// A RelativeLayout root lets the bottom tip lie over the content column instead of being stacked
// after it.
RelativeLayout view_L1 = new RelativeLayout(context);
view_L1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_page_bg));
// The vertical column shows its sections in the order they are added below, so moving an addView
// call moves that section on screen.
LinearLayout view_L1_inner1 = new LinearLayout(context);
view_L1_inner1.setOrientation(LinearLayout.VERTICAL);
RelativeLayout view_L2_sub1_inner1 = new RelativeLayout(context);
view_L2_sub1_inner1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
// The same horizontal padding resource, with zero vertical padding, is reused on the info row, the
// prompt, the card row and the link, and as the next button's side margins, so their contents
// share one left and right edge.
view_L2_sub1_inner1.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
ImageButton view_L3_sub1_inner1_sub1 = new ImageButton(context);
// Ids in this tree serve only as handles for findViewById and for RelativeLayout rules. They come
// from the app's generated R class and each one appears once in this tree, so a lookup returns
// exactly one view.
view_L3_sub1_inner1_sub1.setId(R.dimen.abc_button_padding_vertical_material);
view_L3_sub1_inner1_sub1.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
// Unlike the title text, the back button gets a fixed size from the back width and height dimens
// rather than wrapping its content.
RelativeLayout.LayoutParams layoutParams_view_L3_sub1_inner1_sub1 = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),
		ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
layoutParams_view_L3_sub1_inner1_sub1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
layoutParams_view_L3_sub1_inner1_sub1.addRule(RelativeLayout.CENTER_VERTICAL);
view_L3_sub1_inner1_sub1.setScaleType(ImageView.ScaleType.FIT_CENTER);
view_L2_sub1_inner1.addView(view_L3_sub1_inner1_sub1, layoutParams_view_L3_sub1_inner1_sub1);
TextView view_L3_sub1_inner1_sub2 = new TextView(context);
view_L3_sub1_inner1_sub2.setTextColor(0xffffffff);
view_L3_sub1_inner1_sub2.setText("收银台-易极付");
// With COMPLEX_UNIT_DIP, the number from getDim is read as a dip count, so the text scales with
// screen density but not with the user's font-size setting.
view_L3_sub1_inner1_sub2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
RelativeLayout.LayoutParams layoutParams_view_L3_sub1_inner1_sub2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// CENTER_IN_PARENT centers the title on the whole bar, so it stays centered whatever the back
// button's width.
layoutParams_view_L3_sub1_inner1_sub2.addRule(RelativeLayout.CENTER_IN_PARENT);
view_L2_sub1_inner1.addView(view_L3_sub1_inner1_sub2, layoutParams_view_L3_sub1_inner1_sub2);
view_L1_inner1.addView(view_L2_sub1_inner1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
// The info row splits its width by weight between a left text column and a right amount area.
LinearLayout view_L2_sub2_inner1 = new LinearLayout(context);
view_L2_sub2_inner1.setGravity(Gravity.CENTER_VERTICAL);
view_L2_sub2_inner1.setId(R.dimen.abc_dropdownitem_text_padding_right);
view_L2_sub2_inner1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
view_L2_sub2_inner1.setOrientation(LinearLayout.HORIZONTAL);
view_L2_sub2_inner1.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
// The left column stacks a text line, the order-number line and a hidden rate line.
LinearLayout view_L3_sub2_inner1_sub1 = new LinearLayout(context);
view_L3_sub2_inner1_sub1.setOrientation(LinearLayout.VERTICAL);
TextView view_L4_sub2_inner1_sub1_sub1 = new TextView(context);
// No text is set, so this line shows nothing until text is put into it through its id.
view_L4_sub2_inner1_sub1_sub1.setId(R.dimen.abc_edit_text_inset_bottom_material);
view_L4_sub2_inner1_sub1_sub1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L4_sub2_inner1_sub1_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
LinearLayout.LayoutParams layoutParams_view_L4_sub2_inner1_sub1_sub1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
// Single line with middle ellipsis: a value too wide for the column keeps its start and end, so
// "ABCDEFGHIJ" may show as "ABC…HIJ".
view_L4_sub2_inner1_sub1_sub1.setSingleLine();
view_L4_sub2_inner1_sub1_sub1.setEllipsize(TextUtils.TruncateAt.MIDDLE);
view_L3_sub2_inner1_sub1.addView(view_L4_sub2_inner1_sub1_sub1, layoutParams_view_L4_sub2_inner1_sub1_sub1);
LinearLayout view_L4_sub2_inner1_sub1_sub2 = new LinearLayout(context);
view_L4_sub2_inner1_sub1_sub2.setOrientation(LinearLayout.HORIZONTAL);
TextView view_L5_sub2_inner1_sub1_sub2_sub1 = new TextView(context);
view_L5_sub2_inner1_sub1_sub2_sub1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L5_sub2_inner1_sub1_sub2_sub1.setText("订单号:");
view_L5_sub2_inner1_sub1_sub2_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
view_L4_sub2_inner1_sub1_sub2.addView(view_L5_sub2_inner1_sub1_sub2_sub1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
TextView view_L5_sub2_inner1_sub1_sub2_sub2 = new TextView(context);
view_L5_sub2_inner1_sub1_sub2_sub2.setId(R.dimen.abc_edit_text_inset_horizontal_material);
view_L5_sub2_inner1_sub1_sub2_sub2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L5_sub2_inner1_sub1_sub2_sub2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
LinearLayout.LayoutParams layoutParams_view_L5_sub2_inner1_sub1_sub2_sub2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
// Only the value is single line with middle ellipsis, so the "order number" label beside it stays
// whole while a long number is shortened in the middle.
view_L5_sub2_inner1_sub1_sub2_sub2.setSingleLine();
view_L5_sub2_inner1_sub1_sub2_sub2.setEllipsize(TextUtils.TruncateAt.MIDDLE);
view_L4_sub2_inner1_sub1_sub2.addView(view_L5_sub2_inner1_sub1_sub2_sub2, layoutParams_view_L5_sub2_inner1_sub1_sub2_sub2);
view_L3_sub2_inner1_sub1.addView(view_L4_sub2_inner1_sub1_sub2,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
// This line's container has an id so it can be found and made visible, since it starts hidden.
LinearLayout view_L4_sub2_inner1_sub1_sub3 = new LinearLayout(context);
view_L4_sub2_inner1_sub1_sub3.setId(R.dimen.abc_edit_text_inset_top_material);
TextView view_L5_sub2_inner1_sub1_sub3_sub1 = new TextView(context);
view_L5_sub2_inner1_sub1_sub3_sub1.setId(R.dimen.abc_floating_window_z);
view_L5_sub2_inner1_sub1_sub3_sub1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L5_sub2_inner1_sub1_sub3_sub1.setText("$0.00");
view_L5_sub2_inner1_sub1_sub3_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
view_L4_sub2_inner1_sub1_sub3.addView(view_L5_sub2_inner1_sub1_sub3_sub1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
TextView view_L5_sub2_inner1_sub1_sub3_sub2 = new TextView(context);
view_L5_sub2_inner1_sub1_sub3_sub2.setId(R.dimen.abc_list_item_padding_horizontal_material);
view_L5_sub2_inner1_sub1_sub3_sub2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
// The rate label gets a left margin from a dimen resource, which separates it from the amount text
// before it.
view_L5_sub2_inner1_sub1_sub3_sub2.setText("汇率：");
view_L5_sub2_inner1_sub1_sub3_sub2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
LinearLayout.LayoutParams layoutParams_view_L5_sub2_inner1_sub1_sub3_sub2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L5_sub2_inner1_sub1_sub3_sub2.setMargins(ResLoader.getDim(2131034144), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
view_L4_sub2_inner1_sub1_sub3.addView(view_L5_sub2_inner1_sub1_sub3_sub2, layoutParams_view_L5_sub2_inner1_sub1_sub3_sub2);
TextView view_L5_sub2_inner1_sub1_sub3_sub3 = new TextView(context);
view_L5_sub2_inner1_sub1_sub3_sub3.setId(R.dimen.abc_panel_menu_list_width);
view_L5_sub2_inner1_sub1_sub3_sub3.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L5_sub2_inner1_sub1_sub3_sub3.setText("");
view_L5_sub2_inner1_sub1_sub3_sub3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
view_L4_sub2_inner1_sub1_sub3.addView(view_L5_sub2_inner1_sub1_sub3_sub3,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
LinearLayout.LayoutParams layoutParams_view_L4_sub2_inner1_sub1_sub3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
// GONE, not INVISIBLE: the line takes no space, so the left column is only two lines tall until
// the line is made visible.
view_L4_sub2_inner1_sub1_sub3.setVisibility(View.GONE);
view_L3_sub2_inner1_sub1.addView(view_L4_sub2_inner1_sub1_sub3, layoutParams_view_L4_sub2_inner1_sub1_sub3);
// Width 0 with a weight makes the row hand out its width by weight alone, instead of first giving
// each child its measured width.
LinearLayout.LayoutParams layoutParams_view_L3_sub2_inner1_sub1 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
		LinearLayout.LayoutParams.WRAP_CONTENT);
// Weights 3 and 2 split the row's width inside its padding: with 500 px free, the left column gets
// 300 px and the amount area 200 px.
layoutParams_view_L3_sub2_inner1_sub1.weight = 3.0F;
view_L2_sub2_inner1.addView(view_L3_sub2_inner1_sub1, layoutParams_view_L3_sub2_inner1_sub1);
RelativeLayout view_L2_sub3_inner1 = new RelativeLayout(context);
TextView view_L3_sub3_inner1_sub1 = new TextView(context);
view_L3_sub3_inner1_sub1.setId(R.dimen.abc_search_view_preferred_width);
view_L3_sub3_inner1_sub1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L3_sub3_inner1_sub1.setText("￥0.00");
view_L3_sub3_inner1_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
RelativeLayout.LayoutParams layoutParams_view_L3_sub3_inner1_sub1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// Right-aligned and vertically centered in its area, so the amount lines up with the row's right
// padding.
layoutParams_view_L3_sub3_inner1_sub1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
layoutParams_view_L3_sub3_inner1_sub1.addRule(RelativeLayout.CENTER_VERTICAL);
view_L2_sub3_inner1.addView(view_L3_sub3_inner1_sub1, layoutParams_view_L3_sub3_inner1_sub1);
LinearLayout.LayoutParams layoutParams_view_L2_sub3_inner1 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
		LinearLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L2_sub3_inner1.weight = 2.0F;
view_L2_sub2_inner1.addView(view_L2_sub3_inner1, layoutParams_view_L2_sub3_inner1);
// The row takes a fixed height from a dimen, and the CENTER_VERTICAL gravity set on it centers
// both parts within that height.
view_L1_inner1.addView(view_L2_sub2_inner1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(2131034124)));
// A plain View with a background color and a 1 dp height draws the divider. The same pattern is
// repeated after the prompt and after the card row.
View view_L2_sub3_inner2 = new View(context);
view_L2_sub3_inner2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
view_L1_inner1.addView(view_L2_sub3_inner2,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0, "dp")));
// A gray prompt meaning "choose the bank card to pay with", padded to line up with the rows around
// it.
TextView view_L2_sub4_inner1 = new TextView(context);
view_L2_sub4_inner1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
view_L2_sub4_inner1.setText("选择支付的银行卡");
view_L2_sub4_inner1.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
view_L2_sub4_inner1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
LinearLayout.LayoutParams layoutParams_view_L2_sub4_inner1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
// Top and bottom margins use the same dimen, which keeps equal space between the prompt and the
// dividers above and below it.
layoutParams_view_L2_sub4_inner1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034155), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034155));
view_L1_inner1.addView(view_L2_sub4_inner1, layoutParams_view_L2_sub4_inner1);
View view_L2_sub5_inner1 = new View(context);
view_L2_sub5_inner1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
view_L1_inner1.addView(view_L2_sub5_inner1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0, "dp")));
LinearLayout view_L2_sub6_inner1 = new LinearLayout(context);
view_L2_sub6_inner1.setGravity(Gravity.CENTER_VERTICAL);
view_L2_sub6_inner1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
view_L2_sub6_inner1.setOrientation(LinearLayout.HORIZONTAL);
view_L2_sub6_inner1.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
TextView view_L3_sub6_inner1_sub1 = new TextView(context);
// The "card type" label sets no color, so it uses the theme's default text color.
view_L3_sub6_inner1_sub1.setText("卡类型");
view_L3_sub6_inner1_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
LinearLayout.LayoutParams layoutParams_view_L3_sub6_inner1_sub1 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
		LinearLayout.LayoutParams.WRAP_CONTENT);
// Weights 2 and 9 give the label 2/11 of the width and the card details 9/11: with 550 px free,
// that is 100 px and 450 px.
layoutParams_view_L3_sub6_inner1_sub1.weight = 2.0F;
view_L2_sub6_inner1.addView(view_L3_sub6_inner1_sub1, layoutParams_view_L3_sub6_inner1_sub1);
// Holds three texts for the card. None of them has text set here, so they stay empty until filled
// through their ids.
RelativeLayout view_L3_sub6_inner1_all_sub2_inner1 = new RelativeLayout(context);
view_L3_sub6_inner1_all_sub2_inner1.setId(R.dimen.abc_text_size_body_1_material);
TextView view_L4_all_sub2_inner1_sub1 = new TextView(context);
// The second text's RIGHT_OF rule refers to this id, so changing the id here also means changing
// it in that rule.
view_L4_all_sub2_inner1_sub1.setId(R.dimen.abc_action_button_min_width_material);
view_L4_all_sub2_inner1_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
RelativeLayout.LayoutParams layoutParams_view_L4_all_sub2_inner1_sub1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L4_all_sub2_inner1_sub1.setMargins(ResLoader.getDim(2131034144), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
view_L3_sub6_inner1_all_sub2_inner1.addView(view_L4_all_sub2_inner1_sub1, layoutParams_view_L4_all_sub2_inner1_sub1);
TextView view_L4_all_sub2_inner1_sub1_sub1 = new TextView(context);
view_L4_all_sub2_inner1_sub1_sub1.setId(R.dimen.abc_action_button_min_width_overflow_material);
view_L4_all_sub2_inner1_sub1_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
RelativeLayout.LayoutParams layoutParams_view_L4_all_sub2_inner1_sub1_sub1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// Placed right of the first text with an 8.5 dp gap, so its position follows the first text's
// width.
layoutParams_view_L4_all_sub2_inner1_sub1_sub1.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_material);
layoutParams_view_L4_all_sub2_inner1_sub1_sub1.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
view_L3_sub6_inner1_all_sub2_inner1.addView(view_L4_all_sub2_inner1_sub1_sub1, layoutParams_view_L4_all_sub2_inner1_sub1_sub1);
TextView view_L4_all_sub2_inner1_sub1_sub2 = new TextView(context);
view_L4_all_sub2_inner1_sub1_sub2.setId(R.dimen.abc_button_inset_horizontal_material);
view_L4_all_sub2_inner1_sub1_sub2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
RelativeLayout.LayoutParams layoutParams_view_L4_all_sub2_inner1_sub1_sub2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// The third text is pinned to the area's right edge, independent of the other two.
layoutParams_view_L4_all_sub2_inner1_sub1_sub2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
view_L3_sub6_inner1_all_sub2_inner1.addView(view_L4_all_sub2_inner1_sub1_sub2, layoutParams_view_L4_all_sub2_inner1_sub1_sub2);
LinearLayout.LayoutParams layoutParams_view_L3_sub6_inner1_sub2 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"),
		LinearLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L3_sub6_inner1_sub2.weight = 9.0F;
view_L2_sub6_inner1.addView(view_L3_sub6_inner1_all_sub2_inner1, layoutParams_view_L3_sub6_inner1_sub2);
view_L1_inner1.addView(view_L2_sub6_inner1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(2131034141)));
View view_L2_sub7_inner1 = new View(context);
view_L2_sub7_inner1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
LinearLayout.LayoutParams layoutParams_view_L2_sub7_inner1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		ResLoader.getDim(1.0, "dp"));
layoutParams_view_L2_sub7_inner1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034127));
view_L1_inner1.addView(view_L2_sub7_inner1, layoutParams_view_L2_sub7_inner1);
TextView view_L2_sub8_inner1 = new TextView(context);
view_L2_sub8_inner1.setId(R.dimen.abc_text_size_body_2_material);
view_L2_sub8_inner1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L2_sub8_inner1.setText("使用其它银行卡>>");
// Marked clickable, but no listener is attached in this method; one can be set through the view's
// id.
view_L2_sub8_inner1.setClickable(true);
view_L2_sub8_inner1.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
view_L2_sub8_inner1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
LinearLayout.LayoutParams layoutParams_view_L2_sub8_inner1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
// The bottom margin's dimen is also the next button's top margin. Margins of neighboring views in
// a LinearLayout add up rather than merge, so with that dimen at 10 px the link and the button end
// up 20 px apart.
layoutParams_view_L2_sub8_inner1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034155), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034156));
view_L1_inner1.addView(view_L2_sub8_inner1, layoutParams_view_L2_sub8_inner1);
Button view_L2_sub9 = new Button(context);
view_L2_sub9.setId(R.dimen.abc_dropdownitem_text_padding_left);
view_L2_sub9.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
view_L2_sub9.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
view_L2_sub9.setText("下一步");
view_L2_sub9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
LinearLayout.LayoutParams layoutParams_view_L2_sub9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		ResLoader.getDim(2131034129));
// The side margins reuse the rows' padding dimen so the button's edges line up with the padded row
// contents.
layoutParams_view_L2_sub9.setMargins(ResLoader.getDim(2131034123), ResLoader.getDim(2131034156),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
view_L1_inner1.addView(view_L2_sub9, layoutParams_view_L2_sub9);
// The column fills the root; the tip text added next is laid over it rather than after it.
view_L1.addView(view_L1_inner1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
TextView view_L1_sub2_inner1 = new TextView(context);
view_L1_sub2_inner1.setGravity(Gravity.CENTER);
view_L1_sub2_inner1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
// Unlike the other labels, the tip text is looked up from a string resource through ResLoader
// rather than written inline.
view_L1_sub2_inner1.setText(ResLoader.getString(2131099651));
view_L1_sub2_inner1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
RelativeLayout.LayoutParams layoutParams_L1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// Pinned to the bottom with a bottom margin. Because it is added after the column, it is drawn on
// top of any column content it overlaps.
layoutParams_L1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
layoutParams_L1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034131));
view_L1.addView(view_L1_sub2_inner1, layoutParams_L1);
new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
// The root is returned without a parent, and the caller must add it or set it as a content view
// before it is shown.
return view_L1;
}
}
