/*
 * Builds a waiting indicator: a spinning ProgressBar above a fixed message, centered across a
 * vertical LinearLayout with its own background color. Each call returns a new view that is not
 * attached to any parent.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_customprogressdialog{
		
	public View createView(Context cxt){

				LinearLayout root= new LinearLayout(cxt);
				{
					// Horizontal centering places the wrap_content spinner and message in the
					// middle of the width, while the vertical layout stacks them down from the
					// top.
					root.setGravity(Gravity.CENTER_HORIZONTAL);
						root.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_progress_bg));
						root.setOrientation(LinearLayout.VERTICAL);

								// A ProgressBar built with only a Context uses the default
								// indeterminate spinner, so no progress value has to be set.
								ProgressBar progress= new ProgressBar(cxt);
								{
									}LinearLayout.LayoutParams progress_param = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT
									);progress_param.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"));
											root.addView(progress,progress_param);
											// The message's 15 dp top margin sets the gap below
											// the spinner, and its 10 dp side and bottom margins
											// keep the white text off the layout's edges.
											TextView message= new TextView(cxt);
											{
											message.setId(R.dimen.abc_button_padding_horizontal_material);
											message.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
											message.setText("请稍候");
											message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(20.0,"sp"));
											}LinearLayout.LayoutParams message_param = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT
											);message_param.setMargins(ResLoader.getDim(10.0,"dp"), ResLoader.getDim(15.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(10.0,"dp"));
													root.addView(message,message_param);


					}LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							// The root is returned without layout params, so the parent it is
							// added to decides its size.
							return root;
				
		}
}
