/*
 * Builds one list row holding three equal-width text columns. The root LinearLayout keeps its
 * default horizontal orientation, and each text gets width 0 with weight 1, so the row's inner
 * width is shared evenly whatever each column holds. No text is set here, so the columns start
 * empty, and 10 dp of padding on every side is added after the children.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_bind_bank_item_layout{
		
	public View createView(Context cxt){

				LinearLayout root= new LinearLayout(cxt);
				{
					// Vertical centering keeps the columns in the middle of the row when one text
					// wraps to more lines than the others.
					root.setGravity(Gravity.CENTER_VERTICAL);
						// Width 0 with weight 1 on each column: if the row is 320 px wide and the
						// padding works out to 10 px per side, 300 px remain and each column gets
						// 100 px.
						TextView firstText= new TextView(cxt);
						{
						firstText.setId(R.dimen.abc_action_button_min_width_material);
						firstText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
						firstText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
						}LinearLayout.LayoutParams firstText_param = new LinearLayout.LayoutParams(
						ResLoader.getDim(0.0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT
						);firstText_param.weight=1;root.addView(firstText,firstText_param);
							TextView secondText= new TextView(cxt);
							{
							secondText.setId(R.dimen.abc_action_button_min_width_overflow_material);
							secondText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
							secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
							}LinearLayout.LayoutParams secondText_param = new LinearLayout.LayoutParams(
							ResLoader.getDim(0.0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT
							);secondText_param.weight=1;root.addView(secondText,secondText_param);
								// The three ids differ, so findViewById on this row reaches each
								// column separately.
								TextView thirdText= new TextView(cxt);
								{
								thirdText.setId(R.dimen.abc_button_inset_horizontal_material);
								thirdText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
								thirdText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
									}LinearLayout.LayoutParams thirdText_param = new LinearLayout.LayoutParams(
									ResLoader.getDim(0.0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT
									);thirdText_param.weight=1;root.addView(thirdText,thirdText_param);


					}root.setPadding(ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"));
							LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
									return root;
				
		}
}
