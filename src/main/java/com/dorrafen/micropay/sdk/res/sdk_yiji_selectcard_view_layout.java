/*
 * Builds, in code rather than XML, the card-selection payment screen and returns its root view.
 * createView stacks a title bar, an order summary row, an account-holder row, a bank-card row, a
 * protocol link and a next button inside one vertical LinearLayout, then lays a contact line over
 * the bottom of a RelativeLayout root. Every color, drawable, string and size is read through
 * ResLoader. Ids are set on the views whose text or state gets filled in, so a caller locates them
 * with findViewById on the returned tree. Each call builds a new, independent tree and keeps no
 * state between calls.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no fields, so one instance can build any number of screens; createView is its only member.
 */
public class sdk_yiji_selectcard_view_layout {
    /**
     * Each call builds a new view tree for the given context and returns it without attaching it
     * to a parent, so the caller decides where it is shown. Nothing is filled with order data
     * here: the order, amount, account and card text views start empty, or with fixed initial
     * text, until the caller finds them by id.
     */
    public View createView(Context ctx) {
        // The root is a RelativeLayout so the contact line at the end can be pinned to the bottom
        // edge while the content column fills the rest.
        RelativeLayout selectCardViewRL = new RelativeLayout(ctx);
        selectCardViewRL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_page_bg));

        // The vertical column that holds every section in the order they are added below, top to
        // bottom; changing the order of the addView calls reorders the screen.
        LinearLayout selectCardContentLL = new LinearLayout(ctx);
        selectCardContentLL.setOrientation(LinearLayout.VERTICAL);
        {
            //标题
            RelativeLayout titleRL = new RelativeLayout(ctx);
            titleRL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
            // Horizontal padding comes from a numeric dimension id; vertical padding is zero
            // through the value-and-unit overload of getDim. The same pattern repeats on the other
            // rows so their left and right edges line up.
            titleRL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
            {
                //返回按钮
                ImageButton goBackButton = new ImageButton(ctx);
                // The view id is taken from an R.dimen constant of the imported R class; it only
                // needs to be unique within this tree so findViewById returns this button.
                goBackButton.setId(R.dimen.abc_button_padding_vertical_material);
                goBackButton.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
                // Width and height come from two separate dimensions, and FIT_CENTER below scales
                // the image to fit inside that box without changing its aspect ratio.
                RelativeLayout.LayoutParams goBackRLLP = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
                // ALIGN_PARENT_LEFT plus CENTER_VERTICAL keep the button on the left edge and
                // vertically centered within the title bar's height.
                goBackRLLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                goBackRLLP.addRule(RelativeLayout.CENTER_VERTICAL);
                goBackButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                titleRL.addView(goBackButton, goBackRLLP);
            }
            {
                //标题
                TextView layoutTitleTV = new TextView(ctx);
                layoutTitleTV.setTextColor(Color.WHITE);
                layoutTitleTV.setText("收银台-易极付");
                // The size returned by getDim is passed as a DIP value, so it is scaled again by
                // screen density when the text is measured.
                layoutTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // CENTER_IN_PARENT centers the title across the whole bar regardless of the back
                // button, because RelativeLayout positions the two children independently.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                titleRL.addView(layoutTitleTV, layoutParams);
            }
            // The title bar spans the full width with a fixed height from the title-height
            // dimension.
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
            selectCardContentLL.addView(titleRL, titleLayoutParams);
        }
        {
            //订单信息
            LinearLayout orderInfoLL = new LinearLayout(ctx);
            // CENTER_VERTICAL centers both halves of the row vertically within the fixed row
            // height set when the row is added.
            orderInfoLL.setGravity(Gravity.CENTER_VERTICAL);
            orderInfoLL.setId(R.dimen.abc_dropdownitem_text_padding_right);
            orderInfoLL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
            orderInfoLL.setOrientation(LinearLayout.HORIZONTAL);
            orderInfoLL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
            {
                //左侧订单编号和价钱
                LinearLayout leftLL = new LinearLayout(ctx);
                leftLL.setOrientation(LinearLayout.VERTICAL);
                // Width zero together with a weight lets LinearLayout hand out the row's width by
                // weight instead of by content.
                LinearLayout.LayoutParams leftLLLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
                {
                    //标的名称
                    TextView stdNameTV = new TextView(ctx);
                    stdNameTV.setId(R.dimen.abc_edit_text_inset_bottom_material);
                    stdNameTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                    stdNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                    LinearLayout.LayoutParams stdNameTVLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    stdNameTV.setSingleLine();
                    // With single-line mode, a name that is too long is cut in the middle with an
                    // ellipsis, so both its start and its end stay visible.
                    stdNameTV.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    leftLL.addView(stdNameTV, stdNameTVLP);
                }
                {
                    //订单编号
                    LinearLayout orderCodeLL = new LinearLayout(ctx);
                    orderCodeLL.setOrientation(LinearLayout.HORIZONTAL);
                    {
                        // The fixed label and the order number sit side by side in a horizontal
                        // row, so the number always follows the label on the same line.
                        TextView orderCodePre = new TextView(ctx);
                        orderCodePre.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                        orderCodePre.setText("订单号:");
                        orderCodePre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                        LinearLayout.LayoutParams orderCodePreLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        orderCodeLL.addView(orderCodePre, orderCodePreLP);
                    }
                    {
                        TextView billCodeTV = new TextView(ctx);
                        billCodeTV.setId(R.dimen.abc_edit_text_inset_horizontal_material);
                        billCodeTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                        billCodeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                        LinearLayout.LayoutParams billCodeLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The order number is also forced onto one line and ellipsized in the
                        // middle, which keeps both ends of a long number visible.
                        billCodeTV.setSingleLine();
                        billCodeTV.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        orderCodeLL.addView(billCodeTV, billCodeLP);
                    }
                    leftLL.addView(orderCodeLL, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                {
                    // Row holding the amount, the rate label and the rate value; it keeps the
                    // default horizontal orientation, so the three texts sit side by side.
                    LinearLayout moneyRateLL = new LinearLayout(ctx);
                    moneyRateLL.setId(R.dimen.abc_edit_text_inset_top_material);
                    {
                        //RMB
                        TextView moneyInRMBTV = new TextView(ctx);
                        moneyInRMBTV.setId(R.dimen.abc_floating_window_z);
                        moneyInRMBTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                        moneyInRMBTV.setText("$0.00");
                        moneyInRMBTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                        LinearLayout.LayoutParams stdQuotaTVLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        moneyRateLL.addView(moneyInRMBTV, stdQuotaTVLP);
                    }
                    {
                        //汇率title
                        TextView moneyRateTV = new TextView(ctx);
                        moneyRateTV.setId(R.dimen.abc_list_item_padding_horizontal_material);
                        moneyRateTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                        moneyRateTV.setText("汇率：");
                        moneyRateTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                        LinearLayout.LayoutParams moneyRateTVLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Only a left margin, which separates the rate label from the amount
                        // before it.
                        moneyRateTVLP.setMargins(ResLoader.getDim(2131034144), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                        moneyRateLL.addView(moneyRateTV, moneyRateTVLP);
                    }
                    {
                        //汇率RMB
                        TextView mr_moneyInRMBTV = new TextView(ctx);
                        mr_moneyInRMBTV.setId(R.dimen.abc_panel_menu_list_width);
                        mr_moneyInRMBTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                        // Starts with empty text, so it takes no width until the caller sets a
                        // value.
                        mr_moneyInRMBTV.setText("");
                        mr_moneyInRMBTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));

                        moneyRateLL.addView(mr_moneyInRMBTV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    }

                    LinearLayout.LayoutParams stdQuotaLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // GONE removes the whole rate row from layout, taking no space, until the
                    // caller makes it visible again.
                    moneyRateLL.setVisibility(View.GONE);
                    leftLL.addView(moneyRateLL, stdQuotaLP);
                }

                // With the right half at weight 2, the row's width is split 3:2; for example, 500
                // px of width inside the padding gives 300 px on the left and 200 px on the right.
                leftLLLayoutParams.weight = 3;
                orderInfoLL.addView(leftLL, leftLLLayoutParams);
            }
            {
                //右侧价钱
                RelativeLayout rightLL = new RelativeLayout(ctx);
                {
                    //支付金额
                    TextView payMoneyTV = new TextView(ctx);
                    payMoneyTV.setId(R.dimen.abc_search_view_preferred_width);
                    payMoneyTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                    payMoneyTV.setText("￥0.00");
                    payMoneyTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
                    RelativeLayout.LayoutParams stdRatePayRLLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // ALIGN_PARENT_RIGHT keeps the amount flush with the row's right padding, so
                    // it lines up with the other right-hand items on the screen.
                    stdRatePayRLLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    stdRatePayRLLP.addRule(RelativeLayout.CENTER_VERTICAL);
                    rightLL.addView(payMoneyTV, stdRatePayRLLP);
                }
                LinearLayout.LayoutParams rightLLLP = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
                rightLLLP.weight = 2;
                orderInfoLL.addView(rightLL, rightLLLP);
            }
            // The order row has a fixed height from a dimension; taller content in the left column
            // is clipped rather than growing the row.
            selectCardContentLL.addView(orderInfoLL, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));
        }
        {
            // Full-width 1 dp line under the order row, drawn in the line color.
            View orderInfoDivide = new View(ctx);
            orderInfoDivide.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
            selectCardContentLL.addView(orderInfoDivide, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0, "dp")));
        }
        {
            // A second line whose 20 dp top margin leaves a gap showing the page background, so
            // the next white row reads as a separate card framed by lines above and below.
            View bankInputDivide = new View(ctx);
            bankInputDivide.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
            LinearLayout.LayoutParams bankInputDivideLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
            bankInputDivideLP.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(20.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
            selectCardContentLL.addView(bankInputDivide, bankInputDivideLP);
        }
        {
            // Account-holder row: a label, the holder name and a tip icon, with the same side
            // padding as the other rows.
            LinearLayout accountNameLL = new LinearLayout(ctx);
            accountNameLL.setGravity(Gravity.CENTER_VERTICAL);
            accountNameLL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
            accountNameLL.setOrientation(LinearLayout.HORIZONTAL);
            accountNameLL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
            {
                //帐号标题
                TextView accountTV = new TextView(ctx);
                accountTV.setText("持卡人");
                accountTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
                // Label and name share the space left over after the fixed 20 dp icon in a 2:9
                // ratio; for example, 330 px left over gives the label 60 px and the name 270 px.
                LinearLayout.LayoutParams accountTVLP = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
                accountTVLP.weight = 2;
                accountNameLL.addView(accountTV, accountTVLP);
            }
            {
                //真实帐号
                RelativeLayout realAccountRL = new RelativeLayout(ctx);
                {
                    TextView realAccountTV = new TextView(ctx);
                    // This id is defined in the SDK's own R class, not the imported one, and is
                    // how a caller finds the view that shows the holder name.
                    realAccountTV.setId(com.dorrafen.micropay.sdk.R.id.sdk_real_account);
                    realAccountTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
                    RelativeLayout.LayoutParams realAccountTVRLLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only a left margin, which spaces the name from the label.
                    realAccountTVRLLP.setMargins(ResLoader.getDim(2131034144), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                    realAccountRL.addView(realAccountTV, realAccountTVRLLP);
                }
                LinearLayout.LayoutParams realAccountRLLP = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
                realAccountRLLP.weight = 9;
                accountNameLL.addView(realAccountRL, realAccountRLLP);
            }
            {
                //箭头
                ImageView arrowIV = new ImageView(ctx);
                // The tip icon has an id so a caller can attach a handler to it; it is a fixed 20
                // by 20 dp square outside the weighted split.
                arrowIV.setId(com.dorrafen.micropay.sdk.R.id.sdk_realname_tip);
                arrowIV.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_tip_icon));
                accountNameLL.addView(arrowIV, new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp")));
            }
            // Same fixed height as the bank-card row below, so the two rows match.
            selectCardContentLL.addView(accountNameLL, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));
        }
        {
            // Closing line under the account row, then another 20 dp gap with a line that opens
            // the bank-card section, the same framing used above.
            View accountDivider = new View(ctx);
            accountDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
            selectCardContentLL.addView(accountDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0, "dp")));
        }
        {
            View accountDivider = new View(ctx);
            accountDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
            LinearLayout.LayoutParams accountDividerp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
            accountDividerp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(20.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
            selectCardContentLL.addView(accountDivider, accountDividerp);
        }
        {
            // Bank-card row: the card type, its number and the bank name on the left, and a right
            // arrow on the right.
            LinearLayout bankNameLL = new LinearLayout(ctx);
            bankNameLL.setGravity(Gravity.CENTER_VERTICAL);
            bankNameLL.setId(R.dimen.abc_text_size_body_1_material);
            bankNameLL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
            bankNameLL.setOrientation(LinearLayout.HORIZONTAL);
            bankNameLL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
            {
                //卡类型 + 卡尾号
                RelativeLayout cardTypeRL = new RelativeLayout(ctx);
                {
                    // First text in the chain; the two texts after it are placed by referring to
                    // its id and then to each other's ids.
                    TextView cardTypeBranchTV = new TextView(ctx);
                    cardTypeBranchTV.setId(R.dimen.abc_action_button_min_width_material);
                    cardTypeBranchTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
                    cardTypeBranchTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
                    RelativeLayout.LayoutParams cardTypeBranchTVRLLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    cardTypeRL.addView(cardTypeBranchTV, cardTypeBranchTVRLLP);
                }
                {
                    TextView cardTypeCodeTV = new TextView(ctx);
                    cardTypeCodeTV.setId(R.dimen.abc_action_button_min_width_overflow_material);
                    cardTypeCodeTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
                    cardTypeCodeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
                    RelativeLayout.LayoutParams cardTypeCodeTVRLLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // RIGHT_OF refers to the id set on the first text, so that id must stay as it
                    // is and unique in this RelativeLayout; if they do not match, the rule cannot
                    // be resolved and the views overlap at the left edge.
                    cardTypeCodeTVRLLP.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_material);
                    // An 8.5 dp left margin separates the card number from the card type.
                    cardTypeCodeTVRLLP.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                    cardTypeRL.addView(cardTypeCodeTV, cardTypeCodeTVRLLP);
                }

                {
                    //银行名称
                    TextView cardTypeNameTV = new TextView(ctx);
                    cardTypeNameTV.setId(R.dimen.abc_button_inset_horizontal_material);
                    cardTypeNameTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
                    cardTypeNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
                    RelativeLayout.LayoutParams cardTypeRLLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Chained to the right of the card number text, so the bank name follows the
                    // type and number on the same line.
                    cardTypeRLLP.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_overflow_material);
                    cardTypeRL.addView(cardTypeNameTV, cardTypeRLLP);
                }
                LinearLayout.LayoutParams cardTypeRLLP = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
                // This is the only weighted child in the row, so it gets all the width left after
                // the arrow whatever the weight value is.
                cardTypeRLLP.weight = 9;
                bankNameLL.addView(cardTypeRL, cardTypeRLLP);
            }
            {
                //箭头
                ImageView arrowIV = new ImageView(ctx);
                arrowIV.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_arrow_right));
                // The arrow is given a fixed 20 by 30 dp box and takes no part in the weighted
                // split.
                bankNameLL.addView(arrowIV, new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(30.0, "dp")));
            }
            selectCardContentLL.addView(bankNameLL, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));
        }
        {
            View bankInputDivide = new View(ctx);
            bankInputDivide.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
            LinearLayout.LayoutParams bankInputDivideLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
            // Closing line for the bank-card section; its bottom margin comes from a dimension and
            // spaces it from the protocol link.
            bankInputDivideLinearLayoutParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034127));
            selectCardContentLL.addView(bankInputDivide, bankInputDivideLinearLayoutParams);
        }
        {
            //查看快捷支付协议
            TextView protocolTV = new TextView(ctx);
            // Gravity.RIGHT together with a MATCH_PARENT width pushes the link text to the right
            // edge, inside the side padding.
            protocolTV.setGravity(Gravity.RIGHT);
            protocolTV.setId(R.dimen.tab_text_size);
            protocolTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
            protocolTV.setText("查看快捷支付协议  >");
            // Marked clickable so the view takes touch events and shows a pressed state; no click
            // listener is set in this method, so a caller must find the view by id and add one.
            protocolTV.setClickable(true);
            protocolTV.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
            protocolTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
            LinearLayout.LayoutParams protocolTVLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a bottom margin, set from a dimension.
            protocolTVLP.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034156));
            selectCardContentLL.addView(protocolTV, protocolTVLP);
        }
        {
            //下一步
            Button selectCardNextBT = new Button(ctx);
            selectCardNextBT.setId(R.dimen.abc_dropdownitem_text_padding_left);
            // A flat background color replaces the button's default background drawable, so the
            // button has no pressed-state look unless one is set later.
            selectCardNextBT.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
            selectCardNextBT.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
            selectCardNextBT.setText("下一步");
            selectCardNextBT.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
            // Full width minus side margins, with a fixed height from a dimension; the top margin
            // spaces it below the protocol link.
            LinearLayout.LayoutParams bankNextBTLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));
            bankNextBTLP.setMargins(ResLoader.getDim(2131034123), ResLoader.getDim(2131034156), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
            selectCardContentLL.addView(selectCardNextBT, bankNextBTLP);
        }
        // The content column fills the root; it is added before the contact line, so in the
        // RelativeLayout the contact line draws on top of it where the two overlap.
        RelativeLayout.LayoutParams contentLinearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        selectCardViewRL.addView(selectCardContentLL, contentLinearLayoutParams);
        {
            TextView contactInfoTV = new TextView(ctx);
            contactInfoTV.setGravity(Gravity.CENTER);
            contactInfoTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
            // The text is read by numeric string id through ResLoader, so the wording comes from
            // resources and not from this method.
            contactInfoTV.setText(ResLoader.getString(2131099651));
            contactInfoTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
            RelativeLayout.LayoutParams contactInfoRLLP = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // ALIGN_PARENT_BOTTOM with a dimension bottom margin anchors the line to the foot of
            // the screen, independent of how tall the content column is.
            contactInfoRLLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            contactInfoRLLP.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034131));
            selectCardViewRL.addView(contactInfoTV, contactInfoRLLP);
        }
        LinearLayout.LayoutParams selectCardViewLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Returns the root RelativeLayout without layout params, so the parent that receives it
        // applies its own.
        return selectCardViewRL;
    }
}
