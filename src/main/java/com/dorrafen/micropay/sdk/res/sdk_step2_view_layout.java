/*
 * Builds, entirely in code, the view tree for a card-details payment screen and returns its root
 * from createView. The root is a vertical LinearLayout holding a fixed title bar above a
 * ScrollView. The scrolling content stacks a summary panel, a column of labelled input rows
 * separated by thin lines, a tip text and a next-step button. Colors, drawables, sizes and one
 * string come from ResLoader, either by resource constant or by numeric id. Many views get ids so
 * that code holding the returned tree can find them with findViewById. No state is kept between
 * calls, and each call builds a new tree from the given Context.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Declares no fields, so createView depends only on its Context argument and on what ResLoader
 * returns. Each call constructs new view objects.
 */
public class sdk_step2_view_layout {

	/**
	 * Builds the tree top-down. Each braced block creates one child, configures it, attaches it to
	 * its parent with fresh LayoutParams, and then lets the local variable go out of scope. After
	 * return, a view can be reached only through its id or by walking the tree. Inside a
	 * LinearLayout the order of addView calls is the on-screen order, so moving a block moves that
	 * row on screen.
	 */
	public View createView(Context ctx) {

		LinearLayout layout = new LinearLayout(ctx);
		// The root's background shows wherever inner containers set none, such as pnl_card and
		// layout_scrollview. This color is what appears in the gaps between the paired separator
		// lines further down and around the tip and the button.
		layout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
		layout.setOrientation(LinearLayout.VERTICAL);
		{
			LinearLayout pnl_header_title = new LinearLayout(ctx);
			// This id, like the others set below, is borrowed from R.dimen constants of the
			// imported R class and is used purely as a view id. Ids that collide would make
			// findViewById return the first match in the tree.
			pnl_header_title.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
			pnl_header_title.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
			pnl_header_title.setOrientation(LinearLayout.VERTICAL);
			{
				// Uses a RelativeLayout so the back button and the title can be placed
				// independently. One is pinned to the left edge and the other to the exact center.
				// Horizontal padding uses the same getDim value that each form row below uses, and
				// vertical padding is zero.
				RelativeLayout layout_header = new RelativeLayout(ctx);
				layout_header.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
				layout_header.setPadding(ResLoader.getDim(2131034123),
						ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
						ResLoader.getDim(0, "dp"));
				{
					android.widget.ImageButton img_btn = new android.widget.ImageButton(ctx);
					img_btn.setId(R.dimen.abc_button_padding_vertical_material);
					img_btn.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
					// The back button is given a fixed box from the sdk_back_width and
					// sdk_back_height dimensions, not wrap_content. Its background drawable is
					// therefore stretched to that box instead of using the drawable's own size.
					RelativeLayout.LayoutParams img_btn_params = new RelativeLayout.LayoutParams(ResLoader
							.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
					// ALIGN_PARENT_LEFT places the button just inside the header's left padding,
					// and CENTER_VERTICAL centers it within the title-bar height set at 69.
					img_btn_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					img_btn_params.addRule(RelativeLayout.CENTER_VERTICAL);
					img_btn.setScaleType(ImageView.ScaleType.FIT_CENTER);

					layout_header.addView(img_btn, img_btn_params);
				}
				{
					TextView text_view = new TextView(ctx);
					text_view.setTextColor(Color.WHITE);
					// The title text is a literal here, not a resource lookup. Changing it means
					// editing this line.
					text_view.setText("收银台-易极付");
					text_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							ResLoader.getDim(2131034135));
					RelativeLayout.LayoutParams text_view_params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// CENTER_IN_PARENT centers the title against the whole header width, not
					// against the space to the right of the back button. The title therefore stays
					// centered on screen whatever the button's width, but a long title can run
					// underneath the button.
					text_view_params.addRule(RelativeLayout.CENTER_IN_PARENT);

					layout_header.addView(text_view, text_view_params);
				}

				// The inner header gets the same sdk_title_height that pnl_header_title receives
				// at 75, so it fills its wrapper exactly. Changing one height without the other
				// leaves a band or clips the bar.
				LinearLayout.LayoutParams Parent_params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
				pnl_header_title.addView(layout_header, Parent_params);

			}

			LinearLayout.LayoutParams pnl_header_title_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
			layout.addView(pnl_header_title, pnl_header_title_params);

		}
		{
			// A ScrollView accepts only one direct child, so all scrolling content is nested in
			// layout_scrollview. The title bar is a sibling of the ScrollView, so it stays fixed
			// while the form scrolls.
			ScrollView scrollview = new ScrollView(ctx);
			{
				LinearLayout layout_scrollview = new LinearLayout(ctx);
				layout_scrollview.setOrientation(LinearLayout.VERTICAL);
				{
					LinearLayout pnl_card = new LinearLayout(ctx);
					pnl_card.setOrientation(LinearLayout.VERTICAL);
					{
						// Summary row. Its horizontal space is split by the weights at 205 and
						// 228, and its height is fixed by getDim(2131034124) at 233 rather than
						// wrapping its content.
						LinearLayout layout_bank_account = new LinearLayout(ctx);
						layout_bank_account.setGravity(Gravity.CENTER_VERTICAL);
						layout_bank_account.setId(R.dimen.abc_dropdownitem_text_padding_right);
						layout_bank_account.setBackgroundColor(ResLoader
								.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
						layout_bank_account.setOrientation(LinearLayout.HORIZONTAL);
						layout_bank_account.setPadding(ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));

						{
							LinearLayout layout_bank_info = new LinearLayout(ctx);
							layout_bank_info.setOrientation(LinearLayout.VERTICAL);

							{
								// No text is set here, so the line starts empty and is filled
								// through its id. setSingleLine with TruncateAt.MIDDLE at 112–113
								// keeps long values on one line, replacing the middle with an
								// ellipsis so both the start and the end stay visible.
								TextView text_view_sjbank = new TextView(ctx);
								text_view_sjbank.setId(R.dimen.abc_edit_text_inset_bottom_material);
								text_view_sjbank.setTextColor(ResLoader
										.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
								text_view_sjbank.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034137));
								LinearLayout.LayoutParams text_view_sjbank_params = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								text_view_sjbank.setSingleLine();
								text_view_sjbank.setEllipsize(TextUtils.TruncateAt.MIDDLE);
								layout_bank_info.addView(text_view_sjbank, text_view_sjbank_params);
							}
							{
								// No orientation is set, so the LinearLayout default, horizontal,
								// puts the static label and its value side by side.
								LinearLayout pnl_check_no = new LinearLayout(ctx);
								pnl_check_no.setOrientation(LinearLayout.HORIZONTAL);
								{
									TextView text_view_check_no_label = new TextView(ctx);
									text_view_check_no_label.setTextColor(ResLoader
											.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
									text_view_check_no_label.setText("订单号:");
									text_view_check_no_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
											ResLoader.getDim(2131034137));
									LinearLayout.LayoutParams text_view_check_no_label_params = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

									pnl_check_no.addView(text_view_check_no_label, text_view_check_no_label_params);
								}
								{
									// The value next to the order-number label starts empty and is
									// filled through its id. It is also single-line with middle
									// ellipsizing, so a long number keeps its first and last
									// characters visible.
									TextView text_view_check_no = new TextView(ctx);
									text_view_check_no.setId(R.dimen.abc_edit_text_inset_horizontal_material);
									text_view_check_no.setTextColor(ResLoader
											.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
									text_view_check_no.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
											ResLoader.getDim(2131034137));
									LinearLayout.LayoutParams text_view_check_no_params = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									text_view_check_no.setSingleLine();
									text_view_check_no.setEllipsize(TextUtils.TruncateAt.MIDDLE);
									pnl_check_no.addView(text_view_check_no, text_view_check_no_params);
								}

								LinearLayout.LayoutParams pnl_check_no_params = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								layout_bank_info.addView(pnl_check_no, pnl_check_no_params);

							}
							{
								// Again horizontal by default. This row holds an amount caption, a
								// label and a value, and it is hidden at 199.
								LinearLayout pnl_rate = new LinearLayout(ctx);
								pnl_rate.setId(R.dimen.abc_edit_text_inset_top_material);
								{
									TextView text_view_rate_caption = new TextView(ctx);
									text_view_rate_caption.setId(R.dimen.abc_floating_window_z);
									text_view_rate_caption.setTextColor(ResLoader
											.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
									// A placeholder amount prefixed with "$". It is shown only if
									// pnl_rate is made visible and its text is replaced through
									// the id set at 155.
									text_view_rate_caption.setText("$0.00");
									text_view_rate_caption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
											ResLoader.getDim(2131034137));
									LinearLayout.LayoutParams text_view_rate_caption_params = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

									pnl_rate.addView(text_view_rate_caption, text_view_rate_caption_params);
								}
								{
									TextView text_view_rate_1_label = new TextView(ctx);
									text_view_rate_1_label
											.setId(R.dimen.abc_list_item_padding_horizontal_material);
									text_view_rate_1_label.setTextColor(ResLoader
											.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
									text_view_rate_1_label.setText("汇率：");
									text_view_rate_1_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
											ResLoader.getDim(2131034137));
									LinearLayout.LayoutParams text_view_rate_1_label_params = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									// The left margin of getDim(2131034144) separates the label
									// from the amount caption before it. The other three margins
									// are zero.
									text_view_rate_1_label_params.setMargins(ResLoader
											.getDim(2131034144), ResLoader.getDim(0,
											"dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

									pnl_rate.addView(text_view_rate_1_label, text_view_rate_1_label_params);
								}
								{
									TextView text_view_rate_1 = new TextView(ctx);
									text_view_rate_1.setId(R.dimen.abc_panel_menu_list_width);
									text_view_rate_1.setTextColor(ResLoader
											.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
									// Starts empty, unlike the caption at 158. If pnl_rate becomes
									// visible before this is filled, only the amount and the label
									// appear.
									text_view_rate_1.setText("");
									text_view_rate_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
											ResLoader.getDim(2131034137));
									LinearLayout.LayoutParams text_view_rate_1_params = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

									pnl_rate.addView(text_view_rate_1, text_view_rate_1_params);
								}

								LinearLayout.LayoutParams pnl_rate_params = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								// GONE, unlike INVISIBLE, removes the row from measurement.
								// layout_bank_info then measures only the bank line and the
								// order-number line until the row is made visible through its id.
								pnl_rate.setVisibility(View.GONE);
								layout_bank_info.addView(pnl_rate, pnl_rate_params);
							}

							// Width 0 with weight 3 here, against weight 2 for layou_amount at
							// 228, splits the row's inner width 3:2. For example, 500 px after
							// padding gives the info column 300 px and the amount column 200 px.
							LinearLayout.LayoutParams layout_bank_info_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							layout_bank_info_params.weight = 3;
							layout_bank_account.addView(layout_bank_info, layout_bank_info_params);
						}
						{
							// A RelativeLayout, so the amount can be pinned to the right edge of
							// its column and centered vertically, whatever the amount's width.
							RelativeLayout layou_amount = new RelativeLayout(ctx);
							{
								TextView label_money_1_caption = new TextView(ctx);
								label_money_1_caption.setId(R.dimen.abc_search_view_preferred_width);
								label_money_1_caption.setTextColor(ResLoader
										.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
								// A placeholder amount in the larger text size that this file also
								// uses for the title and the next-step button. Real values replace
								// it through the id set at 212.
								label_money_1_caption.setText("￥0.00");
								label_money_1_caption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034135));
								RelativeLayout.LayoutParams label_money_1_caption_params = new RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								label_money_1_caption_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								label_money_1_caption_params.addRule(RelativeLayout.CENTER_VERTICAL);

								layou_amount.addView(label_money_1_caption, label_money_1_caption_params);
							}

							LinearLayout.LayoutParams layou_amount_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							layou_amount_params.weight = 2;
							layout_bank_account.addView(layou_amount, layou_amount_params);
						}

						// The fixed height comes from getDim(2131034124). Content that needs more
						// height than this is not given extra room.
						LinearLayout.LayoutParams layout_bank_account_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124));
						pnl_card.addView(layout_bank_account, layout_bank_account_params);
					}
					{
						// The first of two stacked 1 dp separator lines under the summary row.
						View view = new View(ctx);
						view.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));

						pnl_card.addView(view, view_params);
					}
					{
						// A second 1 dp line whose top margin of getDim(2131034138) leaves a gap
						// after the line at 237. The root background shows in that gap, which
						// forms a section break. The same pattern is repeated at 478 before the
						// phone row.
						View break_line = new View(ctx);
						break_line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams break_line_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
						break_line_params.setMargins(ResLoader.getDim(0, "dp"),
								ResLoader.getDim(2131034138), ResLoader.getDim(0, "dp"),
								ResLoader.getDim(0, "dp"));
						pnl_card.addView(break_line, break_line_params);
					}
					{
						// Card-type row. It has a caption with weight 2 and layout_length with
						// weight 9, and no clear button. Its whole inner width is split 2:9, so
						// 440 px gives the caption 80 px and the right part 360 px.
						LinearLayout layout_cardtype = new LinearLayout(ctx);
						layout_cardtype.setGravity(Gravity.CENTER_VERTICAL);
						layout_cardtype.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
						layout_cardtype.setOrientation(LinearLayout.HORIZONTAL);
						layout_cardtype.setPadding(ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						{
							TextView text_view = new TextView(ctx);
							text_view.setText("卡类型");
							text_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							LinearLayout.LayoutParams text_view_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							text_view_params.weight = 2;
							layout_cardtype.addView(text_view, text_view_params);
						}
						{
							// Holds three text views whose text is not set in this file. One is at
							// the left, one sits right of that one by id, and one is pinned to the
							// right edge.
							RelativeLayout layout_length = new RelativeLayout(ctx);
							{
								TextView text_view_tip = new TextView(ctx);
								text_view_tip.setId(R.dimen.abc_action_button_min_width_material);
								text_view_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034136));
								RelativeLayout.LayoutParams text_view_tip_params = new RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								// Only a left margin, of getDim(2131034144), offsets this text
								// from the start of layout_length.
								text_view_tip_params.setMargins(ResLoader.getDim(2131034144),
										ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

								layout_length.addView(text_view_tip, text_view_tip_params);
							}
							{
								android.widget.TextView text_view_length = new android.widget.TextView(ctx);
								text_view_length.setId(R.dimen.abc_action_button_min_width_overflow_material);
								text_view_length.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034136));
								RelativeLayout.LayoutParams text_view_length_params = new RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								// RIGHT_OF resolves its anchor through the id given to
								// text_view_tip at 276. The two ids must match. If the anchor is
								// not found, RelativeLayout ignores the rule and this text falls
								// back to the left edge over the tip.
								text_view_length_params.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_material);
								// 8.5 dp is passed as a fractional value to ResLoader.getDim. The
								// result is used as the left margin separating this text from the
								// tip.
								text_view_length_params.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0, "dp"),
										ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

								layout_length.addView(text_view_length, text_view_length_params);
							}
							{
								android.widget.TextView text_view_2 = new android.widget.TextView(ctx);
								text_view_2.setId(R.dimen.abc_button_inset_horizontal_material);
								text_view_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034136));
								RelativeLayout.LayoutParams text_view_2_params = new RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								// Pinned to the right edge independently of the other two texts.
								// If the left pair grows wide enough, it can overlap this text.
								text_view_2_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

								layout_length.addView(text_view_2, text_view_2_params);
							}

							LinearLayout.LayoutParams layout_length_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							layout_length_params.weight = 9;
							layout_cardtype.addView(layout_length, layout_length_params);
						}

						LinearLayout.LayoutParams layout_cardtype_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
						pnl_card.addView(layout_cardtype, layout_cardtype_params);
					}
					{
						View view_1 = new View(ctx);
						view_1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams view_1_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));

						pnl_card.addView(view_1, view_1_params);
					}
					{
						// A section caption in hint color. Its horizontal padding equals the rows'
						// padding, so its text lines up with the row captions, and its top and
						// bottom margins come from getDim(2131034142).
						TextView pnl_tag = new TextView(ctx);
						pnl_tag.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
						pnl_tag.setText("请填写银行预留信息");
						pnl_tag.setPadding(ResLoader.getDim(2131034123), ResLoader
								.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						pnl_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
								ResLoader.getDim(2131034136));
						LinearLayout.LayoutParams pnl_tag_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						pnl_tag_params.setMargins(ResLoader.getDim(0, "dp"), ResLoader
								.getDim(2131034142), ResLoader.getDim(0, "dp"), ResLoader
								.getDim(2131034142));

						pnl_card.addView(pnl_tag, pnl_tag_params);
					}
					{
						View view_2 = new View(ctx);
						view_2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams view_2_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));

						pnl_card.addView(view_2, view_2_params);
					}
					{
						// Name row. It uses the layout that the id, phone, expiry and CVN rows
						// repeat: a caption with weight 2, an EditText with weight 9, and a fixed
						// 20 dp clear button with an 8 dp right margin. The weights divide only
						// what remains after the button and its margin. For example, if 444 px
						// remain, the caption gets about 80 px and the field about 363 px.
						LinearLayout layout_name = new LinearLayout(ctx);
						layout_name.setGravity(Gravity.CENTER_VERTICAL);
						layout_name.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
						layout_name.setOrientation(LinearLayout.HORIZONTAL);
						layout_name.setPadding(ResLoader.getDim(2131034123), ResLoader
								.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						{
							TextView pnl_name_caption = new TextView(ctx);
							pnl_name_caption.setText("姓名");
							pnl_name_caption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							LinearLayout.LayoutParams pnl_name_caption_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							pnl_name_caption_params.weight = 2;
							layout_name.addView(pnl_name_caption, pnl_name_caption_params);
						}
						{
							EditText edt_name = new EditText(ctx);
							edt_name.setId(R.dimen.abc_text_size_menu_material);
							// IME_ACTION_NEXT makes the keyboard's action key move focus to the
							// next focusable field instead of closing the keyboard.
							edt_name.setImeOptions(EditorInfo.IME_ACTION_NEXT);
							int mInputType = InputType.TYPE_CLASS_TEXT;
							edt_name.setInputType(mInputType);
							// A null background removes the EditText's default frame. The row's
							// white background and the surrounding separator lines then frame the
							// field.
							edt_name.setBackgroundDrawable(null);
							edt_name.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
							edt_name.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
							edt_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							edt_name.setHint("持卡人姓名");
							LinearLayout.LayoutParams edt_name_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							edt_name_params.weight = 9;
							layout_name.addView(edt_name, edt_name_params);
						}
						{
							Button btn_name_close = new Button(ctx);
							btn_name_close.setId(R.dimen.abc_text_size_small_material);
							btn_name_close.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
							LinearLayout.LayoutParams btn_name_close_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
							// INVISIBLE rather than GONE keeps the button's 20 dp and its margin
							// reserved, so the field's width stays the same when the button is
							// shown later through its id.
							btn_name_close.setVisibility(View.INVISIBLE);

							btn_name_close_params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
									ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));

							layout_name.addView(btn_name_close, btn_name_close_params);
						}

						LinearLayout.LayoutParams layout_name_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
						pnl_card.addView(layout_name, layout_name_params);
					}
					{
						View view_3 = new View(ctx);
						view_3.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams view_3_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));

						pnl_card.addView(view_3, view_3_params);
					}
					{
						LinearLayout layout_id = new LinearLayout(ctx);
						layout_id.setGravity(Gravity.CENTER_VERTICAL);
						layout_id.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
						layout_id.setOrientation(LinearLayout.HORIZONTAL);
						layout_id.setPadding(ResLoader.getDim(2131034123), ResLoader
								.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						{
							TextView pnl_id_caption = new TextView(ctx);
							pnl_id_caption.setText("证件号");
							pnl_id_caption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							LinearLayout.LayoutParams pnl_id_caption_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							pnl_id_caption_params.weight = 2;
							layout_id.addView(pnl_id_caption, pnl_id_caption_params);
						}
						{
							EditText edt_id = new EditText(ctx);
							// The key listener accepts only the ten digits and an uppercase X.
							// Lowercase letters and other characters are dropped as they are
							// typed.
							edt_id.setKeyListener(DigitsKeyListener.getInstance("1234567890X"));
							edt_id.setId(R.dimen.abc_text_size_subhead_material);
							edt_id.setImeOptions(EditorInfo.IME_ACTION_NEXT);
							int mInputType = InputType.TYPE_CLASS_TEXT;
							// setRawInputType changes only what the keyboard is told, here a text
							// keyboard so X can be typed, and leaves the listener from 435 in
							// place. setInputType would install a new key listener and discard the
							// digit-and-X filter.
							edt_id.setRawInputType(mInputType);
							edt_id.setBackgroundDrawable(null);
							edt_id.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
							edt_id.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
							edt_id.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							// Hint for the ID-number field. With IME_ACTION_NEXT at 437, the
							// action key moves on from this field as it does from the name field.
							edt_id.setHint("身份证号");
							LinearLayout.LayoutParams edt_id_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							edt_id_params.weight = 9;
							layout_id.addView(edt_id, edt_id_params);
						}
						{
							Button btn_id_close = new Button(ctx);
							btn_id_close.setId(R.dimen.abc_text_size_title_material);
							btn_id_close.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
							LinearLayout.LayoutParams btn_id_close_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
							btn_id_close.setVisibility(View.INVISIBLE);

							btn_id_close_params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
									ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));

							layout_id.addView(btn_id_close, btn_id_close_params);
						}

						LinearLayout.LayoutParams layout_id_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
						pnl_card.addView(layout_id, layout_id_params);
					}
					{
						View view_4 = new View(ctx);
						view_4.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams view_4_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));

						pnl_card.addView(view_4, view_4_params);
					}
					{
						// Second paired break line, with the same margin as at 249. It separates
						// the name and ID block from the phone, expiry and CVN block.
						View break_line_1 = new View(ctx);
						break_line_1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams break_line_1_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
						break_line_1_params.setMargins(ResLoader.getDim(0, "dp"),
								ResLoader.getDim(2131034138), ResLoader.getDim(0, "dp"),
								ResLoader.getDim(0, "dp"));
						pnl_card.addView(break_line_1, break_line_1_params);
					}
					{
						LinearLayout layout_phone = new LinearLayout(ctx);
						layout_phone.setGravity(Gravity.CENTER_VERTICAL);
						layout_phone.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
						layout_phone.setOrientation(LinearLayout.HORIZONTAL);
						layout_phone.setPadding(ResLoader.getDim(2131034123), ResLoader
								.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						{
							TextView pnl_caption_phone_machine = new TextView(ctx);
							pnl_caption_phone_machine.setText("手机号");
							pnl_caption_phone_machine.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							LinearLayout.LayoutParams pnl_caption_phone_machine_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							pnl_caption_phone_machine_params.weight = 2;
							layout_phone.addView(pnl_caption_phone_machine, pnl_caption_phone_machine_params);
						}
						{
							EditText txt_phone_machine = new EditText(ctx);
							// Limits typed characters to the ten digits.
							// setInputType(TYPE_CLASS_NUMBER) at 512 then asks for a numeric
							// keyboard.
							txt_phone_machine.setKeyListener(DigitsKeyListener
									.getInstance("1234567890"));
							txt_phone_machine.setId(R.dimen.activity_vertical_margin);
							// IME_ACTION_DONE: from the phone field onward, the keyboard's action
							// key shows done instead of moving to the next field, so the NEXT
							// chain ends at the ID field.
							txt_phone_machine.setImeOptions(EditorInfo.IME_ACTION_DONE);
							int mInputType = InputType.TYPE_CLASS_NUMBER;
							txt_phone_machine.setInputType(mInputType);
							txt_phone_machine.setBackgroundDrawable(null);
							txt_phone_machine.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
							txt_phone_machine.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
							txt_phone_machine.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							txt_phone_machine.setHint("银行预留手机号");
							LinearLayout.LayoutParams txt_phone_machine_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							txt_phone_machine_params.weight = 9;
							layout_phone.addView(txt_phone_machine, txt_phone_machine_params);
						}
						{
							Button btn_phone_close = new Button(ctx);
							btn_phone_close.setId(R.dimen.disabled_alpha_material_dark);
							btn_phone_close.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
							LinearLayout.LayoutParams btn_phone_close_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
							btn_phone_close.setVisibility(View.INVISIBLE);

							btn_phone_close_params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
									ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));

							layout_phone.addView(btn_phone_close, btn_phone_close_params);
						}

						LinearLayout.LayoutParams layout_phone_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
						pnl_card.addView(layout_phone, layout_phone_params);
					}
					{
						View view_7 = new View(ctx);
						view_7.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
						LinearLayout.LayoutParams view_7_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));

						pnl_card.addView(view_7, view_7_params);
					}
					{
						LinearLayout layout_expiry = new LinearLayout(ctx);
						layout_expiry.setGravity(Gravity.CENTER_VERTICAL);
						// The expiry row has its own id, so its visibility can be changed as a
						// unit. The separator above it at 543 is a separate view and is not part
						// of this row.
						layout_expiry.setId(R.dimen.disabled_alpha_material_light);
						layout_expiry.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
						layout_expiry.setOrientation(LinearLayout.HORIZONTAL);
						layout_expiry.setPadding(ResLoader.getDim(2131034123), ResLoader
								.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						{
							TextView pnl_expiry_caption = new TextView(ctx);
							pnl_expiry_caption.setText("有效期");
							pnl_expiry_caption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							LinearLayout.LayoutParams pnl_expiry_caption_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							pnl_expiry_caption_params.weight = 2;
							layout_expiry.addView(pnl_expiry_caption, pnl_expiry_caption_params);
						}
						{
							EditText edt_expiry = new EditText(ctx);
							edt_expiry.setKeyListener(DigitsKeyListener
									.getInstance("1234567890/"));
							edt_expiry.setId(R.dimen.abc_dialog_padding_material);
							edt_expiry.setImeOptions(EditorInfo.IME_ACTION_DONE);
							int mInputType = InputType.TYPE_CLASS_NUMBER;
							edt_expiry.setInputType(mInputType);
							edt_expiry.setBackgroundDrawable(null);
							edt_expiry.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
							edt_expiry.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
							edt_expiry.setText("");
							edt_expiry.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									ResLoader.getDim(2131034136));
							// The hint asks for month and year as four digits without the slash.
							// For example, 03/13 is entered as 0313.
							edt_expiry.setHint("卡正面有效期，如03/13就输入0313");
							LinearLayout.LayoutParams edt_expiry_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
							edt_expiry_params.weight = 9;
							layout_expiry.addView(edt_expiry, edt_expiry_params);
						}
						{
							Button btn_expiry_close = new Button(ctx);
							btn_expiry_close.setId(R.dimen.abc_dialog_padding_top_material);
							btn_expiry_close.setBackgroundDrawable(ResLoader
									.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
							LinearLayout.LayoutParams btn_expiry_close_params = new LinearLayout.LayoutParams(
									ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
							btn_expiry_close.setVisibility(View.INVISIBLE);

							btn_expiry_close_params.setMargins(ResLoader.getDim(0, "dp"),
									ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));

							layout_expiry.addView(btn_expiry_close, btn_expiry_close_params);
						}

						LinearLayout.LayoutParams layout_expiry_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
						pnl_card.addView(layout_expiry, layout_expiry_params);
					}
					{
						LinearLayout layout_cvn = new LinearLayout(ctx);
						// layout_cvn wraps its top line, its input row and its bottom line in one
						// vertical container with its own id. Changing the visibility of that id
						// shows or hides the CVN row together with both of its lines.
						layout_cvn.setId(R.dimen.notification_large_icon_height);
						layout_cvn.setOrientation(LinearLayout.VERTICAL);
						{
							View view_8_copy_2 = new View(ctx);
							view_8_copy_2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
							LinearLayout.LayoutParams view_8_copy_2_params = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));

							layout_cvn.addView(view_8_copy_2, view_8_copy_2_params);
						}
						{
							LinearLayout layout_cvn_inner = new LinearLayout(ctx);
							layout_cvn_inner.setGravity(Gravity.CENTER_VERTICAL);
							layout_cvn_inner.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
							layout_cvn_inner.setOrientation(LinearLayout.HORIZONTAL);
							layout_cvn_inner.setPadding(ResLoader.getDim(2131034123),
									ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
									ResLoader.getDim(0, "dp"));
							{
								TextView pnl_cvn_caption = new TextView(ctx);
								pnl_cvn_caption.setText("CVN2");
								pnl_cvn_caption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034136));
								LinearLayout.LayoutParams pnl_cvn_caption_params = new LinearLayout.LayoutParams(
										ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
								pnl_cvn_caption_params.weight = 2;
								layout_cvn_inner.addView(pnl_cvn_caption, pnl_cvn_caption_params);
							}
							{
								EditText edt_cvn = new EditText(ctx);
								edt_cvn.setId(R.dimen.notification_large_icon_width);
								// Only the number input class is set and no key listener is added.
								// The three- or four-digit length appears only in the hint.
								edt_cvn.setImeOptions(EditorInfo.IME_ACTION_DONE);
								int mInputType = InputType.TYPE_CLASS_NUMBER;
								edt_cvn.setInputType(mInputType);
								edt_cvn.setBackgroundDrawable(null);
								edt_cvn.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
								edt_cvn.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
								edt_cvn.setText("");
								edt_cvn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
										ResLoader.getDim(2131034136));
								edt_cvn.setHint("银行卡背面末三位或四位数字");
								LinearLayout.LayoutParams edt_cvn_params = new LinearLayout.LayoutParams(
										ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
								edt_cvn_params.weight = 9;
								layout_cvn_inner.addView(edt_cvn, edt_cvn_params);
							}
							{
								Button btn_cvn_close = new Button(ctx);
								btn_cvn_close.setId(R.dimen.notification_subtext_size);
								btn_cvn_close.setBackgroundDrawable(ResLoader
										.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
								LinearLayout.LayoutParams btn_cvn_close_params = new LinearLayout.LayoutParams(
										ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
								btn_cvn_close.setVisibility(View.INVISIBLE);

								btn_cvn_close_params.setMargins(ResLoader.getDim(0, "dp"),
										ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));

								layout_cvn_inner.addView(btn_cvn_close, btn_cvn_close_params);
							}

							// The inner row uses the same fixed height of getDim(2131034141) as
							// the other input rows. The outer layout_cvn wraps its content at 684,
							// so its height equals this row plus the two 1 dp lines.
							LinearLayout.LayoutParams layout_cvn_inner_params = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
							layout_cvn.addView(layout_cvn_inner, layout_cvn_inner_params);
						}
						{
							View view_8 = new View(ctx);
							view_8.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
							LinearLayout.LayoutParams view_8_params = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));

							layout_cvn.addView(view_8, view_8_params);
						}

						LinearLayout.LayoutParams layout_cvn_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						pnl_card.addView(layout_cvn, layout_cvn_params);
					}
					{
						TextView label_agreement = new TextView(ctx);
						// With a MATCH_PARENT width, Gravity.RIGHT places the text at the right
						// edge, inside the row padding. The view is marked clickable, but no click
						// listener is set in this file.
						label_agreement.setGravity(Gravity.RIGHT);
						label_agreement.setId(R.dimen.tab_text_size);
						label_agreement.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
						label_agreement.setText("查看快捷支付协议  >");
						label_agreement.setClickable(true);
						label_agreement.setPadding(ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
								ResLoader.getDim(0, "dp"));
						label_agreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
								ResLoader.getDim(2131034136));
						LinearLayout.LayoutParams label_agreement_params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						// Top margin getDim(2131034127) and bottom margin getDim(2131034156) space
						// this link from the CVN block above and from the tip text that follows it
						// in layout_scrollview.
						label_agreement_params.setMargins(ResLoader.getDim(0, "dp"), ResLoader
								.getDim(2131034127), ResLoader.getDim(0, "dp"), ResLoader
								.getDim(2131034156));

						pnl_card.addView(label_agreement, label_agreement_params);
					}

					LinearLayout.LayoutParams pnl_card_params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					layout_scrollview.addView(pnl_card, pnl_card_params);
				}
				{
					// The tip is the one text in this file that comes from ResLoader.getString by
					// numeric id instead of an inline literal.
					TextView pnl_tip = new TextView(ctx);
					pnl_tip.setId(R.dimen.tab_underline_height);
					pnl_tip.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
					pnl_tip.setText(ResLoader.getString(2131099654));
					pnl_tip.setPadding(ResLoader.getDim(2131034123), ResLoader
							.getDim(0, "dp"), ResLoader.getDim(2131034123),
							ResLoader.getDim(0, "dp"));
					pnl_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							ResLoader.getDim(2131034137));
					LinearLayout.LayoutParams pnl_tip_params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Only a top margin, of getDim(2131034143), is set. The tip's horizontal inset
					// comes from its padding, which matches the rows.
					pnl_tip_params.setMargins(ResLoader.getDim(0, "dp"), ResLoader
							.getDim(2131034143), ResLoader.getDim(0, "dp"), ResLoader
							.getDim(0, "dp"));

					layout_scrollview.addView(pnl_tip, pnl_tip_params);
				}
				{
					// The next-step button is full width minus left and right margins equal to the
					// row padding value. Its height is getDim(2131034129) and its top margin is
					// getDim(2131034146). setBackgroundColor replaces the platform button
					// background with a plain color.
					Button btn_next_step = new android.widget.Button(ctx);
					btn_next_step.setId(R.dimen.abc_dropdownitem_text_padding_left);
					btn_next_step.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
					btn_next_step.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
					btn_next_step.setText("下一步");
					btn_next_step.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							ResLoader.getDim(2131034135));
					LinearLayout.LayoutParams btn_next_step_params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));
					btn_next_step_params.setMargins(ResLoader.getDim(2131034123),
							ResLoader.getDim(2131034146), ResLoader
									.getDim(2131034123), ResLoader.getDim(0, "dp"));

					layout_scrollview.addView(btn_next_step, btn_next_step_params);
				}

				// ScrollView extends FrameLayout, so its child takes FrameLayout.LayoutParams. The
				// height wraps content, so the column can grow taller than the viewport and be
				// scrolled.
				FrameLayout.LayoutParams layout_scrollview_params = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				scrollview.addView(layout_scrollview, layout_scrollview_params);
			}

			// With a WRAP_CONTENT height and no weight, the ScrollView takes its content's height
			// but is limited to the space left below the title bar. Beyond that limit the content
			// scrolls.
			LinearLayout.LayoutParams scrollview_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.addView(scrollview, scrollview_params);
		}

		LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Returns the root of the freshly built tree. Every configured view, including the hidden
		// rate row and the invisible clear buttons, is already attached.
		return layout;

	}

}
