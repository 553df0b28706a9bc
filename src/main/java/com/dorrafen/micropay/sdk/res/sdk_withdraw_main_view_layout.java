/*
 * Builds the view tree for a withdrawal screen in code and returns its root without attaching it
 * anywhere. One method creates every widget, sets its look through ResLoader lookups, and nests it
 * in order: a header bar, a balance block, a bank card row, an add-card row, a tip, amount and
 * password input rows, a forgot-password link, a confirm button, a message row, and a footer
 * pinned to the bottom. No listeners or text values for the data fields are set here. Several
 * widgets get ids so that code holding the returned tree can find them with findViewById and fill
 * or wire them.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no fields, so each instance only serves as a factory, and separate calls never share
 * widgets.
 */
public class sdk_withdraw_main_view_layout {

    /**
     * Each call builds a fresh, unattached tree, so the result can be passed to setContentView or
     * added to a parent only once. The widgets are created with the given context.
     */
    public View createView(Context context) {
        RelativeLayout main = new RelativeLayout(context);

        // Only this outer root gets the page background, so any gap between rows of the inner
        // container shows this colour.
        main.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_page_bg));

        // Stacks every section from top to bottom in the order the views are added, so reordering
        // the addView calls reorders the screen.
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        // Head
        RelativeLayout headRL = new RelativeLayout(context);
        headRL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // Horizontal padding comes from the same ResLoader.getDim lookup used by every row below,
        // which keeps the left and right edges of all sections aligned; the vertical padding is
        // the zero-dp size.
        headRL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

        ImageButton backBT = new ImageButton(context);
        // The id can be used to find this button and attach its click handling; no listener is set
        // in this method.
        backBT.setId(R.dimen.abc_button_padding_vertical_material);
        backBT.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));

        RelativeLayout.LayoutParams backBTParams = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),
                ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
        // Left-aligned and vertically centred, while the title below is centred in the whole bar,
        // so the title stays in the middle no matter how wide the button is.
        backBTParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backBTParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backBT.setScaleType(ImageView.ScaleType.FIT_CENTER);
        headRL.addView(backBT, backBTParams);

        TextView headTX = new TextView(context);
        headTX.setTextColor(Color.WHITE);
        headTX.setText("\u63d0\u73b0-\u6613\u6781\u4ed8");
        headTX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));

        RelativeLayout.LayoutParams headTXParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres against the full header, not the space left beside the back
        // button.
        headTXParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headRL.addView(headTX, headTXParams);

        // The header's height is fixed by the title-height dimension, and its width fills the
        // container.
        container.addView(headRL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
                .getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));

        // top_1
        LinearLayout topLL = new LinearLayout(context);
        // This is a vertical block, so CENTER_VERTICAL centres the label row and amount row
        // together inside the fixed block height set where the block is added.
        topLL.setGravity(Gravity.CENTER_VERTICAL);
        topLL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        topLL.setOrientation(LinearLayout.VERTICAL);
        topLL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

        // Holds only the balance label, placed above the amount row.
        LinearLayout topLLLL = new LinearLayout(context);
        TextView topL1TX = new TextView(context);
        topL1TX.setText("\u53ef\u63d0\u73b0\u4f59\u989d :");
        topL1TX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        topLLLL.addView(topL1TX, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        topLL.addView(topLLLL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Puts the balance value and its unit side by side on one line.
        LinearLayout topLLRR = new LinearLayout(context);
        topLLRR.setOrientation(LinearLayout.HORIZONTAL);

        TextView topAmountTX = new TextView(context);
        // No text is set here, so the figure stays blank until code finds this view by this id and
        // sets it.
        topAmountTX.setId(com.dorrafen.micropay.sdk.R.id.sdk_withdraw_balance);
        topAmountTX.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        topAmountTX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(30, "sp"));
        topLLRR.addView(topAmountTX, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView topAmountUnitTX = new TextView(context);
        topAmountUnitTX.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_dark));
        topAmountUnitTX.setText("\u5143");
        topAmountUnitTX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(15, "sp"));
        LinearLayout.LayoutParams topAmountUnitTXParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 5dp left margin spaces the unit away from the amount that comes before it.
        topAmountUnitTXParams.setMargins(ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0,
                "dp"), ResLoader.getDim(0, "dp"));
        topLLRR.addView(topAmountUnitTX, topAmountUnitTXParams);

        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centres the amount row horizontally inside the vertical block, while the label row above
        // keeps default placement.
        topParams.gravity = Gravity.CENTER;
        topLL.addView(topLLRR, topParams);
        // The block's height is a fixed dimension, not wrap content, so the large 30sp amount must
        // fit inside it.
        container.addView(topLL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034124)));

        // A 1dp divider directly under the balance block.
        View line = new View(context);
        line.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        container.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1, "dp")));

        View line2 = new View(context);
        line2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        LinearLayout.LayoutParams line2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1, "dp"));
        // The 10dp top margin leaves a strip between this divider and the previous one where the
        // root's page background shows, separating the balance block from the card rows.
        line2Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(10, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        container.addView(line2, line2Params);


        // top_2 bank card
        final LinearLayout topLLL = new LinearLayout(context);
        // The id lets code find this row and attach click handling to it; only setClickable is
        // used elsewhere in this method, and not on this row.
        topLLL.setGravity(Gravity.CENTER_VERTICAL);
        topLLL.setId(R.dimen.abc_text_size_body_1_material);
        topLLL.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        topLLL.setOrientation(LinearLayout.HORIZONTAL);
        topLLL.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));
        // A RelativeLayout is used so the three text parts can be chained left to right with
        // RIGHT_OF rules.
        RelativeLayout topLLLL_1 = new RelativeLayout(context);
        
        // This and the next two text views get ids and no text, so the card details shown here
        // must be set through those ids.
        TextView topL1TX1 = new TextView(context);
        topL1TX1.setId(R.dimen.abc_action_button_min_width_material);
        topL1TX1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        topL1TX1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        
        topLLLL_1.addView(topL1TX1, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        
        TextView topL1TX2 = new TextView(context);
        topL1TX2.setId(R.dimen.abc_action_button_min_width_overflow_material);
        topL1TX2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        topL1TX2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        
        RelativeLayout.LayoutParams topL1TX1_Params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF looks up the id given to the first text view, so both setId calls must keep the
        // same value or the second view falls back to the top-left corner over the first.
        topL1TX1_Params.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_material);
        // An 8.5dp gap sits between the first and second parts; the third part follows the second
        // with no gap.
        topL1TX1_Params.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        topLLLL_1.addView(topL1TX2, topL1TX1_Params);
        
        TextView topL1TX3 = new TextView(context);
        topL1TX3.setId(R.dimen.abc_button_inset_horizontal_material);
        topL1TX3.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        topL1TX3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        
        RelativeLayout.LayoutParams topL1TX2_Params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        topL1TX2_Params.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_overflow_material);
        topLLLL_1.addView(topL1TX3, topL1TX2_Params);

        LinearLayout.LayoutParams topLLLL_1_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // With zero width and the only weight in the row, this child takes all width left after
        // the 20dp arrow. For example, a 360-pixel row with 32 pixels of total padding and a
        // 20-pixel arrow gives this child 308 pixels; the value 9 alone does not matter here.
        topLLLL_1_Params.weight = 9;
        topLLL.addView(topLLLL_1, topLLLL_1_Params);

        // A plain ImageView with no id, so only the row as a whole can be found for handling taps.
        ImageView nextBT = new ImageView(context);
        nextBT.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_arrow_right));
        LinearLayout.LayoutParams nextBTParams = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(30, "dp"));
        topLLL.addView(nextBT, nextBTParams);

        // Each card and input row uses this same height lookup, so all rows share one fixed
        // height.
        container.addView(topLLL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034141)));


        // addCard
        final LinearLayout topLLL2 = new LinearLayout(context);
        // Has its own id, separate from the card row, so code can find it and handle it on its
        // own.
        topLLL2.setGravity(Gravity.CENTER_VERTICAL);
        topLLL2.setId(R.dimen.abc_action_button_min_height_material);
        topLLL2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        topLLL2.setOrientation(LinearLayout.HORIZONTAL);
        topLLL2.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));
        RelativeLayout topLLLL_2 = new RelativeLayout(context);

        TextView topLLLL_2TX1 = new TextView(context);
        topLLLL_2TX1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        // Unlike the card row, this label has fixed text and no id.
        topLLLL_2TX1.setText("\u6dfb\u52a0\u94f6\u884c\u5361");
        topLLLL_2TX1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        topLLLL_2.addView(topLLLL_2TX1, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout.LayoutParams topLLLL_2_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // As in the card row, this is the only weighted child, so it fills the width left after
        // the arrow.
        topLLLL_2_Params.weight = 9;
        topLLL2.addView(topLLLL_2, topLLLL_2_Params);

        ImageView nextBT2 = new ImageView(context);
        nextBT2.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_arrow_right));
        LinearLayout.LayoutParams nextBTParams2 = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(30, "dp"));
        topLLL2.addView(nextBT2, nextBTParams2);

        container.addView(topLLL2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034141)));


        // border2_1
        View line3 = new View(context);
        line3.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        LinearLayout.LayoutParams line3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1, "dp"));
        // The 5dp bottom margin, and the matching top margin on the divider after the tip, leave
        // page-background strips around the tip text.
        line3Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"));
        container.addView(line3, line3Params);

        TextView border2_1TX = new TextView(context);
        // The tip is given an id, so code can find it and change or hide it.
        border2_1TX.setId(R.dimen.tab_underline_height);
        border2_1TX.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
        // The tip text comes from ResLoader.getString, not a literal, unlike most labels in this
        // method.
        border2_1TX.setText(ResLoader.getString(2131099655));
        border2_1TX.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        border2_1TX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));

        container.addView(border2_1TX, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));


        View line3_2 = new View(context);
        line3_2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        LinearLayout.LayoutParams line3_2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1, "dp"));
        line3_2Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        container.addView(line3_2, line3_2Params);

        // top_3 amount
        LinearLayout topLLL3 = new LinearLayout(context);
        // The amount row uses the shared white background and side padding of the card rows, so it
        // lines up with them.
        topLLL3.setGravity(Gravity.CENTER_VERTICAL);
        topLLL3.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        topLLL3.setOrientation(LinearLayout.HORIZONTAL);
        topLLL3.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

        TextView topL3TX = new TextView(context);
        topL3TX.setText("\u63d0\u73b0\u91d1\u989d");
        topL3TX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        LinearLayout.LayoutParams topLLL3_3_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // All three children have zero width, so the row width minus padding is split 3 : 9 : 0.5.
        // With 1000 pixels free, the label gets 240, the field 720 and the unit 40.
        topLLL3_3_Params.weight = 3;
        topLLL3.addView(topL3TX, topLLL3_3_Params);
        
        EditText topL3ET = new EditText(context);
        // Code holding the returned tree finds the entered amount through this id.
        topL3ET.setId(2131230812);
        // The keyboard's action key moves focus to the next focusable field, which here is the
        // password field.
        topL3ET.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        topL3ET.setInputType(InputType.TYPE_CLASS_TEXT);
        // Removing the background drops the default edit-text underline; the 1dp divider views and
        // the white row provide the visual boundary instead.
        topL3ET.setBackgroundDrawable(null);
        topL3ET.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        topL3ET.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        topL3ET.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        topL3ET.setHint("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
        LinearLayout.LayoutParams topL3ET_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        topL3ET_Params.weight = 9;
        topLLL3.addView(topL3ET, topL3ET_Params);

        TextView topL3_Unit_TX = new TextView(context);
        topL3_Unit_TX.setText("\u5143");
        topL3_Unit_TX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams topL3_Unit_TX_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The unit gets only 0.5 of the 12.5 weight total, about 4% of the free width, so it has
        // little room.
        topL3_Unit_TX_Params.weight = 0.5f;
        topLLL3.addView(topL3_Unit_TX, topL3_Unit_TX_Params);
        
        container.addView(topLLL3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034141)));
        
        // A 1dp divider separating the amount row from the password row, with no margins.
        View line4_1 = new View(context);
        line4_1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        container.addView(line4_1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));

        // top_4 pwd
        LinearLayout topLLL4 = new LinearLayout(context);
        // Built the same way as the amount row, with a fixed-size icon button taking the place of
        // the weighted unit label.
        topLLL4.setGravity(Gravity.CENTER_VERTICAL);
        topLLL4.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        topLLL4.setOrientation(LinearLayout.HORIZONTAL);
        topLLL4.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

        TextView topL4TX = new TextView(context);
        topL4TX.setText("\u652f\u4ed8\u5bc6\u7801");
        topL4TX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        LinearLayout.LayoutParams topLLL4_1_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label and field again split the space 3 : 9, but only after the fixed 20dp button
        // and its 8dp right margin are taken out.
        topLLL4_1_Params.weight = 3;
        
        topLLL4.addView(topL4TX, topLLL4_1_Params);

        EditText topL4ET = new EditText(context);
        // Code holding the returned tree reads the entered password through this id.
        topL4ET.setId(2131230813);
        topL4ET.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        topL4ET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        topL4ET.setBackgroundDrawable(null);
        topL4ET.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        topL4ET.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        // The transformation hides the typed characters, and the password input type tells the
        // soft keyboard not to learn or suggest them.
        topL4ET.setTransformationMethod(PasswordTransformationMethod.getInstance());
        topL4ET.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        topL4ET.setHint("\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
        LinearLayout.LayoutParams topL4ET_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        topL4ET_Params.weight = 9;
        topLLL4.addView(topL4ET, topL4ET_Params);

        Button topL4_pwd_check = new Button(context);
        topL4_pwd_check.setId(2131230814);
        // A fixed 20dp-square button whose image is the input-clear drawable.
        topL4_pwd_check.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams topL4_pwd_check_Params = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"),
                ResLoader.getDim(20, "dp"));
        // INVISIBLE rather than GONE keeps the button's 20dp plus 8dp margin reserved, so the
        // field does not resize when the button is shown.
        topL4_pwd_check.setVisibility(View.INVISIBLE);
        topL4_pwd_check_Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
        topLLL4.addView(topL4_pwd_check, topL4_pwd_check_Params);

        container.addView(topLLL4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034141)));

        View line4_2 = new View(context);
        line4_2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        container.addView(line4_2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));

        // forget_pwd
        TextView forget_pwdTX = new TextView(context);
        // The view fills the width, so Gravity.RIGHT puts the text at the right edge inside the
        // side padding.
        forget_pwdTX.setGravity(Gravity.RIGHT);
        // The id lets code find this link to handle taps.
        forget_pwdTX.setId(2131230815);
        forget_pwdTX.setBackgroundDrawable(null);
        forget_pwdTX.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        forget_pwdTX.setText("\u5fd8\u8bb0\u5bc6\u7801 >");
        // Makes the text view respond to taps, since plain text views are not clickable by
        // default.
        forget_pwdTX.setClickable(true);
        forget_pwdTX.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        forget_pwdTX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        LinearLayout.LayoutParams forget_pwdTXParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same dimension is used for top and bottom margins, spacing the link evenly between
        // the divider above and the confirm button below.
        forget_pwdTXParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034157),
                ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034157));

        container.addView(forget_pwdTX, forget_pwdTXParams);
        
        // confirm
        Button confirmBT = new Button(context);
        // The id lets code find this button and attach the withdrawal action; no listener is set
        // here.
        confirmBT.setId(R.dimen.abc_dropdownitem_text_padding_left);
        // A solid colour replaces the button's default background drawable.
        confirmBT.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        confirmBT.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        confirmBT.setText("\u786e\u8ba4\u63d0\u73b0");
        confirmBT.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        LinearLayout.LayoutParams confirmBTParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));
        // Side margins use the shared horizontal padding value, so the button's edges line up with
        // the row contents above.
        confirmBTParams.setMargins(ResLoader.getDim(2131034123), ResLoader.getDim(2131034156), ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));
        container.addView(confirmBT, confirmBTParams);

        // html
        LinearLayout htmlLL = new LinearLayout(context);
        // The row holds one text view, so its horizontal orientation only matters if more children
        // are added.
        htmlLL.setOrientation(LinearLayout.HORIZONTAL);
        htmlLL.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));

        TextView htmlTX = new TextView(context);
        // No text is set, so this red message area stays empty until code finds it by this id and
        // fills it.
        htmlTX.setId(2131230816);
        htmlTX.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_red));
        htmlTX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        htmlLL.addView(htmlTX, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams htmlLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
        // A 20dp top margin separates the message row from the confirm button.
        htmlLLParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(20, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

        container.addView(htmlLL, htmlLLParams);


        // The container fills the root, so its rows begin at the top; space they do not use stays
        // page background.
        main.addView(container, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Added to the root, not the container, so it is placed independently of how tall the
        // stacked rows are.
        TextView footerTX = new TextView(context);
        footerTX.setGravity(Gravity.CENTER);
        footerTX.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
        // The footer text comes from ResLoader.getString, like the tip above.
        footerTX.setText(ResLoader.getString(2131099651));
        footerTX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));

        RelativeLayout.LayoutParams footerTXParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the footer to the bottom edge of the root, raised by the bottom margin set below.
        footerTXParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerTXParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),ResLoader.getDim(2131034131));
        
        

        // Added after the container, so where the two overlap the footer is drawn on top.
        main.addView(footerTX, footerTXParams);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The caller receives the root RelativeLayout with the container and footer already
        // attached.
        return main;
    }
}
