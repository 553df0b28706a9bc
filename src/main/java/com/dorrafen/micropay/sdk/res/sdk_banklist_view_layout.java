/*
 * Builds, in code alone, a bank-picker panel: a title bar, a divider, a list of banks, a second
 * divider and an add button, stacked top to bottom. Colors and sizes come from ResLoader lookups,
 * either by resource id or by a numeric size with a unit string. createView keeps no state, so
 * each call returns a fresh view tree that is not attached to any parent. The list gets no adapter
 * here, so it shows no rows until one is set on it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_banklist_view_layout{
		
	public View createView(Context cxt){

				// The root is vertical, so its children appear in the order they are added below:
				// header, divider, list, divider, button.
				LinearLayout root= new LinearLayout(cxt);
				{
					root.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
					root.setOrientation(LinearLayout.VERTICAL);
						LinearLayout header= new LinearLayout(cxt);
						{
							// Fixed ids from resource constants let each child be found later with
							// findViewById on the returned root.
							header.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
							header.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_dialog_title_bg));
							header.setOrientation(LinearLayout.VERTICAL);
								TextView title= new TextView(cxt);
								{
								// The title fills the whole header in both directions, so centered
								// gravity puts the text in the middle of the title-height bar.
								title.setGravity(Gravity.CENTER);
								title.setId(R.dimen.abc_action_bar_subtitle_bottom_margin_material);
								title.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
								title.setText("选择银行");
								title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
									}header.addView(title,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
							}root.addView(header,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
									// The divider is an empty View whose only content is its
									// background color, 2 dp tall across the full width.
									View sep0= new View(cxt);

									{
										sep0.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_list_divider));
										}root.addView(sep0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(2.0,"dp")));
											// A fixed 250 dp height rather than wrap_content makes
											// the list scroll inside that band however many banks
											// it holds, so the button below never moves.
											ListView bankList= new ListView(cxt);
											{
											bankList.setId(R.dimen.abc_action_bar_subtitle_top_margin_material);
												}root.addView(bankList,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(250.0,"dp")));
												View sep1= new View(cxt);

												{
													sep1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_list_divider));
													}root.addView(sep1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(2.0,"dp")));
														// The button is full width and only as tall as its
														// text, and the 15 dp top and bottom margins keep it
														// clear of the divider above and the panel's bottom
														// edge.
														Button addButton= new Button(cxt);
														{
														addButton.setId(R.dimen.abc_action_button_min_height_material);
														addButton.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
														addButton.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
														addButton.setText("新增银行");
														addButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
														}LinearLayout.LayoutParams addButton_param = new LinearLayout.LayoutParams(
														LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
														);addButton_param.setMargins(ResLoader.getDim(2131034123),  
	   																			ResLoader.getDim(15.0,"dp"),  
	   																			ResLoader.getDim(2131034123), 
	   																			ResLoader.getDim(15.0,"dp")  
	                   												);
														root.addView(addButton,addButton_param);


				}LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
						// The root is returned without layout params of its own, so the parent it
						// is added to decides its size.
						return root;
				
		}
}
