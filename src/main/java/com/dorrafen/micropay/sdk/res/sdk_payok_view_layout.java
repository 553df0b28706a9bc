/*
 * Builds in code a screen with a result area and a confirm button: a white vertical column holding
 * a title area with an empty centered text, a padded block of two centered text lines, a 1 dp
 * divider and a bottom bar with a borderless button labeled "确定" (OK). The texts get ids but no
 * content, so whoever holds the returned root fills them through findViewById. No listener is set
 * here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;


public class sdk_payok_view_layout {
public View createView(Context context) {
LinearLayout view_L1 = new LinearLayout(context);
view_L1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
view_L1.setOrientation(LinearLayout.VERTICAL);
LinearLayout view_L1_inner1 = new LinearLayout(context);
// The title container has its own id, so it can be looked up separately from its text.
view_L1_inner1.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
view_L1_inner1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
view_L1_inner1.setOrientation(LinearLayout.VERTICAL);
RelativeLayout view_L2_inner1_sub1 = new RelativeLayout(context);
TextView view_L3_inner1_sub1_sub1 = new TextView(context);
view_L3_inner1_sub1_sub1.setId(R.dimen.abc_action_bar_subtitle_bottom_margin_material);
view_L3_inner1_sub1_sub1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L3_inner1_sub1_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
RelativeLayout.LayoutParams layoutParams_view_L3_inner1_sub1_sub1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L3_inner1_sub1_sub1.addRule(RelativeLayout.CENTER_IN_PARENT);
view_L2_inner1_sub1.addView(view_L3_inner1_sub1_sub1, layoutParams_view_L3_inner1_sub1_sub1);
// Height 0 with weight 1 gives this area all of its parent's height, since it is the only weighted
// child: with a 48 px title height it gets all 48 px and the centered text sits in the middle.
LinearLayout.LayoutParams layoutParams_view_L2_inner1_sub1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(0.0, "dp"));
layoutParams_view_L2_inner1_sub1.weight = 1.0F;
view_L1_inner1.addView(view_L2_inner1_sub1, layoutParams_view_L2_inner1_sub1);
view_L1.addView(view_L1_inner1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
LinearLayout view_L1_inner2 = new LinearLayout(context);
view_L1_inner2.setGravity(Gravity.CENTER);
view_L1_inner2.setOrientation(LinearLayout.VERTICAL);
// Top padding is 20 dp and bottom padding 30 dp, with side padding from the shared dimen; CENTER
// gravity centers the two text wrappers horizontally.
view_L1_inner2.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(20.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(30.0, "dp"));
// Each text sits in its own wrap-content LinearLayout, so the outer CENTER gravity centers the
// text by centering its wrapper.
LinearLayout view_L2_inner1_sub2 = new LinearLayout(context);
TextView view_L3_inner1_sub2_sub1 = new TextView(context);
// CENTER_HORIZONTAL on the text centers each line inside the text's own box when the text wraps to
// several lines.
view_L3_inner1_sub2_sub1.setGravity(Gravity.CENTER_HORIZONTAL);
view_L3_inner1_sub2_sub1.setId(R.dimen.abc_text_size_display_3_material);
// No color is set, so this line uses the theme's default text color, with a different size
// resource than the line below.
view_L3_inner1_sub2_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
view_L2_inner1_sub2.addView(view_L3_inner1_sub2_sub1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
view_L1_inner2.addView(view_L2_inner1_sub2,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
LinearLayout view_L2_inner1_sub3 = new LinearLayout(context);
TextView view_L3_inner1_sub3_sub1 = new TextView(context);
view_L3_inner1_sub3_sub1.setGravity(Gravity.CENTER_HORIZONTAL);
view_L3_inner1_sub3_sub1.setId(R.dimen.abc_text_size_display_4_material);
view_L3_inner1_sub3_sub1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L3_inner1_sub3_sub1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
view_L2_inner1_sub3.addView(view_L3_inner1_sub3_sub1,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
view_L1_inner2.addView(view_L2_inner1_sub3,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
// A wrap-content height lets this block grow with its two lines; only the title and the bottom bar
// have fixed heights.
view_L1.addView(view_L1_inner2,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
View view_L1_sub3 = new View(context);
// This divider uses the hint color, while the card screen's dividers use the line color.
view_L1_sub3.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
view_L1.addView(view_L1_sub3,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0, "dp")));
LinearLayout view_L1_inner4 = new LinearLayout(context);
view_L1_inner4.setGravity(Gravity.CENTER_VERTICAL);
view_L1_inner4.setOrientation(LinearLayout.VERTICAL);
view_L1_inner4.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
Button view_L2_inner1_sub4 = new Button(context);
// The card screen's next button uses the same id, so one lookup by this id finds the main button
// in either tree.
view_L2_inner1_sub4.setId(R.dimen.abc_dropdownitem_text_padding_left);
// A null background removes the platform button frame, so only the colored text shows.
view_L2_inner1_sub4.setBackgroundDrawable(null);
view_L2_inner1_sub4.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
view_L2_inner1_sub4.setText("确定");
view_L2_inner1_sub4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
view_L1_inner4.addView(view_L2_inner1_sub4,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(2131034129)));
// The bottom bar reuses the title height dimen, so its height matches the title area's.
view_L1.addView(view_L1_inner4,
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
return view_L1;
}
}
