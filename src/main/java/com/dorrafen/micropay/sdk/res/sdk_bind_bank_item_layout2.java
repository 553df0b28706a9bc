/*
 * Builds a selectable bank-card row: a radio button, a bank name and a masked card number placed
 * in an inner RelativeLayout, plus a small mark image pinned to the outer layout's top-right
 * corner. The inner row is added first and the image second, so where they overlap the image is
 * drawn over the row. Placement hangs on ids: the name is laid out to the right of the radio by
 * the radio's id.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_bind_bank_item_layout2{
		
	public View createView(Context cxt){

				RelativeLayout root= new RelativeLayout(cxt);
				{
					// The inner row spans the full width with no horizontal padding, so its right
					// edge lines up with the outer layout's right edge.
					RelativeLayout row= new RelativeLayout(cxt);
					{
						RadioButton radio= new RadioButton(cxt);
						{
						// This id is the anchor used by the RIGHT_OF rule on the bank name; if the
						// two stop matching, RelativeLayout finds no anchor and puts the name at
						// the left edge, on top of the radio.
						radio.setId(R.dimen.abc_button_inset_vertical_material);
							}RelativeLayout.LayoutParams radio_param=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									radio_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
									radio_param.addRule(RelativeLayout.CENTER_VERTICAL);
									row.addView(radio,radio_param);
									TextView bankNameText= new TextView(cxt);
									{
									bankNameText.setId(R.dimen.abc_action_button_min_width_material);
									bankNameText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
									bankNameText.setText("中国银行");
									bankNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
										}RelativeLayout.LayoutParams bankNameText_param=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
												// The anchor resolves because the radio is a sibling
												// in the same row and already carries this id.
												bankNameText_param.addRule(RelativeLayout.RIGHT_OF,R.dimen.abc_button_inset_vertical_material);
												bankNameText_param.addRule(RelativeLayout.CENTER_VERTICAL);
												row.addView(bankNameText,bankNameText_param);
												TextView cardNumberText= new TextView(cxt);
												{
												cardNumberText.setId(R.dimen.abc_button_inset_horizontal_material);
												cardNumberText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
												cardNumberText.setText("***2342");
												cardNumberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
													}RelativeLayout.LayoutParams cardNumberText_param=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
															// The card number is pinned to the row's right edge,
															// and its 40 dp right margin puts it left of the 25
															// dp-wide mark image that sits at the same right
															// edge of the outer layout.
															cardNumberText_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
															cardNumberText_param.addRule(RelativeLayout.CENTER_VERTICAL);
															cardNumberText_param.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(40.0,"dp"), ResLoader.getDim(0.0,"dp"));
															row.addView(cardNumberText,cardNumberText_param);


						}row.setPadding(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(5.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(5.0,"dp"));
								// The row height comes from a ResLoader dimension, and the 5 dp
								// top and bottom padding set on the row lies inside that height.
								RelativeLayout.LayoutParams row_param=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(2131034158));
										root.addView(row,row_param);
										// The mark is 25 dp square in the outer layout's top-right
										// corner, and because it is added after the row it is
										// drawn over the row's right end.
										ImageView markImage= new ImageView(cxt);
										{
										markImage.setId(R.dimen.abc_action_button_min_width_overflow_material);
										markImage.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_debit_mark));
											}RelativeLayout.LayoutParams markImage_param=new RelativeLayout.LayoutParams(ResLoader.getDim(25.0,"dp"),ResLoader.getDim(25.0,"dp"));
													markImage_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
													markImage_param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
													root.addView(markImage,markImage_param);


					}LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							// The root is returned without layout params, so its size is set by
							// the container it is added to.
							return root;
				
		}
}
