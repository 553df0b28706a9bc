/*
 * Builds the first screen of a card payment flow entirely in code and returns its root view
 * without attaching it to any parent. The RelativeLayout root holds two things: a vertical column
 * pinned to the top, and a footer text pinned to the bottom. The column stacks, from top to
 * bottom, a title bar with a back button, an order summary row, two dividers around a card-number
 * input row, a row with a status text and a bank-list link, and a next button. Colors, drawables,
 * dimensions and the footer string are each looked up through ResLoader as the views are built.
 * Views with changing content or actions get ids so they can be found in the returned tree; no
 * click listeners or text watchers are set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds no fields, so one instance can build any number of independent view trees, one per
 * createView call.
 */
public class sdk_step1_view_layout {
    /**
     * Every view is built from the given context, so its theme decides the default styles of the
     * buttons, texts and input. The root is returned without layout params, which leaves its
     * sizing to whatever parent it is added to.
     */
    public View createView(Context context) {
        RelativeLayout layout = new RelativeLayout(context);

        // Because the root background fills the window, it shows through the gap left between the
        // two dividers further down.
        layout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
        LinearLayout linearLayout_1 = new LinearLayout(context);
        // Children of this column appear top to bottom in the order of the addView calls below, so
        // moving a call moves that block on screen.
        linearLayout_1.setOrientation(LinearLayout.VERTICAL);



        RelativeLayout relativeLayout_3 = new RelativeLayout(context);
        relativeLayout_3.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // Side padding comes from a dimension and vertical padding is zero. The order, card and
        // bank rows use the same padding, so their contents line up on the left and right edges.
        relativeLayout_3.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        {
            ImageButton imageButton_5 = new ImageButton(context);
            // No listener is set on the back button here, so back behavior has to be attached by
            // finding it through this id.
            imageButton_5.setId(R.dimen.abc_button_padding_vertical_material);

            // The arrow image is set as the background, so it is stretched to the width and height
            // given in the params below.
            imageButton_5.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));

            RelativeLayout.LayoutParams layoutParams_5 = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
            layoutParams_5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The button is pinned to the left edge and centered vertically within the fixed title
            // bar height.
            layoutParams_5.addRule(RelativeLayout.CENTER_VERTICAL);


            imageButton_5.setScaleType(ImageView.ScaleType.FIT_CENTER);
            relativeLayout_3.addView(imageButton_5, layoutParams_5);

            TextView textView_5 = new TextView(context);
            // The color is ARGB with alpha ff, which means fully opaque white.
            textView_5.setTextColor(0xffffffff);
            textView_5.setText("收银台-易极付");
            textView_5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));

            RelativeLayout.LayoutParams layoutParams_4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The title is centered in the whole bar on its own. No rule ties it to the back
            // button, so the two are positioned separately.
            layoutParams_4.addRule(RelativeLayout.CENTER_IN_PARENT);

            relativeLayout_3.addView(textView_5, layoutParams_4);

        }
        // The title bar fills the width and uses a fixed height from a dimension rather than
        // wrapping its content.
        linearLayout_1.addView(relativeLayout_3, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));

        LinearLayout orderLayout = new LinearLayout(context);
        orderLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The id lets the whole order summary row be found in the returned tree.
        orderLayout.setId(R.dimen.abc_dropdownitem_text_padding_right);
        orderLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        orderLayout.setOrientation(LinearLayout.HORIZONTAL);
        orderLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        {

            // This left column holds the order details and gets three of the row's five weight
            // parts.
            LinearLayout leftLayout = new LinearLayout(context);

            leftLayout.setOrientation(LinearLayout.VERTICAL);
            {
                TextView orderAmountTextView = new TextView(context);
                // No text is set here, so this view stays empty until something locates it by its
                // id and fills it.
                orderAmountTextView.setId(R.dimen.abc_edit_text_inset_bottom_material);
                orderAmountTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));

                orderAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                LinearLayout.LayoutParams layoutParams_12 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                leftLayout.addView(orderAmountTextView, layoutParams_12);
                orderAmountTextView.setSingleLine();
                // Single line with middle ellipsis keeps both ends of a long value visible. For
                // example, a value too wide for the column shows its first and last characters
                // with an ellipsis between them.
                orderAmountTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);


                // This horizontal row pairs the fixed order-number label with its value.
                LinearLayout linearLayout_5 = new LinearLayout(context);

                linearLayout_5.setOrientation(LinearLayout.HORIZONTAL);
                {
                    TextView textView_7 = new TextView(context);
                    textView_7.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));

                    textView_7.setText("订单号:");
                    textView_7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                    linearLayout_5.addView(textView_7, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    TextView orderIDTextView = new TextView(context);
                    orderIDTextView.setId(R.dimen.abc_edit_text_inset_horizontal_material);
                    orderIDTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));

                    orderIDTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                    LinearLayout.LayoutParams layoutParams_8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    orderIDTextView.setSingleLine();
                    // The same middle truncation applies here, so the start and end of a long
                    // order id stay readable.
                    orderIDTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    linearLayout_5.addView(orderIDTextView, layoutParams_8);

                }
                leftLayout.addView(linearLayout_5, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Exchange-rate row, hidden by default
                LinearLayout rateLayout = new LinearLayout(context);
                // The orientation is left at LinearLayout's default, which is horizontal, so the
                // amount, the label and the rate sit on one line.
                rateLayout.setId(R.dimen.abc_edit_text_inset_top_material);
                {
                    TextView foreignAmountTextView = new TextView(context);
                    foreignAmountTextView.setId(R.dimen.abc_floating_window_z);
                    foreignAmountTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                    // This placeholder amount is shown until the text is replaced through the
                    // view's id.
                    foreignAmountTextView.setText("$0.00");
                    foreignAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                    rateLayout.addView(foreignAmountTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    TextView rateLabelTextView = new TextView(context);
                    rateLabelTextView.setId(R.dimen.abc_list_item_padding_horizontal_material);
                    rateLabelTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                    rateLabelTextView.setText("汇率：");
                    rateLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                    LinearLayout.LayoutParams layoutParams_10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The left margin puts a gap between the foreign amount and the rate label.
                    layoutParams_10.setMargins(ResLoader.getDim(2131034144), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                    rateLayout.addView(rateLabelTextView, layoutParams_10);

                    TextView rateTextView = new TextView(context);
                    rateTextView.setId(R.dimen.abc_panel_menu_list_width);
                    rateTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
                    // The rate value starts empty and has an id so it can be filled in later.
                    rateTextView.setText("");
                    rateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
                    rateLayout.addView(rateTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                LinearLayout.LayoutParams layoutParams_11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // GONE takes up no space, so the left column shows only two lines until this row
                // is made visible through its id.
                rateLayout.setVisibility(View.GONE);
                leftLayout.addView(rateLayout, layoutParams_11);

            }
            LinearLayout.LayoutParams layoutParams_8 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            // With zero width, the 3 to 2 weights split the padded row width. For example, an
            // inner width of 500px gives 300px to the left column and 200px to the right side.
            layoutParams_8.weight = 3;
            orderLayout.addView(leftLayout, layoutParams_8);

            RelativeLayout orderRight = new RelativeLayout(context);
            // This is a different view from the left-column one with the same local name. It has
            // its own id and holds the large amount.
            TextView orderAmountTextView = new TextView(context);

            orderAmountTextView.setId(R.dimen.abc_search_view_preferred_width);
            orderAmountTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));

            orderAmountTextView.setText("￥0.00");
            orderAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
            RelativeLayout.LayoutParams layoutParams_9 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Aligning right keeps the amount against the right edge of its two-fifths share.
            layoutParams_9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams_9.addRule(RelativeLayout.CENTER_VERTICAL);
            orderRight.addView(orderAmountTextView, layoutParams_9);
            LinearLayout.LayoutParams layoutParams_7 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_7.weight = 2;
            orderLayout.addView(orderRight, layoutParams_7);

        }
        // The order row has a fixed height from a dimension, and its children are centered
        // vertically by the gravity set above.
        linearLayout_1.addView(orderLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));

        View view_2 = new View(context);
        view_2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        // This first full-width 1dp divider sits directly under the order row.
        linearLayout_1.addView(view_2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        View view_3 = new View(context);
        view_3.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));

        LinearLayout.LayoutParams layoutParams_6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        // The top margin leaves a gap between the two dividers, and the root background shows
        // through it.
        layoutParams_6.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034138), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        linearLayout_1.addView(view_3, layoutParams_6);

        LinearLayout cartLayout = new LinearLayout(context);
        cartLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The white background sets the card row apart from the window background around it.
        cartLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        cartLayout.setOrientation(LinearLayout.HORIZONTAL);
        cartLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        {
            TextView cartNoTextView = new TextView(context);

            cartNoTextView.setText("卡号");
            cartNoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
            LinearLayout.LayoutParams layoutParams_16 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The label and the input share the width left over after the fixed 20dp button and
            // its 8dp margin, split 2 to 9. For example, with 330px left over, the label gets 60px
            // and the input gets 270px.
            layoutParams_16.weight = 2;
            cartLayout.addView(cartNoTextView, layoutParams_16);


            EditText cardNumber = new EditText(context);

            cardNumber.setId(R.dimen.abc_button_inset_horizontal_material);
            // On the soft keyboard, the action key moves focus forward instead of submitting.
            cardNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            // The plain number class, without signed or decimal flags, gives a digits-only
            // keyboard.
            cardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            // With the default EditText background removed, the white row and the dividers alone
            // frame the input.
            cardNumber.setBackgroundDrawable(null);
            cardNumber.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));

            cardNumber.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
            cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
            cardNumber.setHint("请输入银行卡卡号");
            LinearLayout.LayoutParams layoutParams_18 = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_18.weight = 9;
            cartLayout.addView(cardNumber, layoutParams_18);

            Button cardNumberCheckButton = new Button(context);

            // The clear button is found through this id so it can be shown and given its action.
            cardNumberCheckButton.setId(R.dimen.abc_text_size_headline_material);

            cardNumberCheckButton.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
            LinearLayout.LayoutParams layoutParams_17 = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
            // INVISIBLE rather than GONE keeps the 20dp slot and its 8dp margin reserved, so the
            // input does not change width when the button appears.
            cardNumberCheckButton.setVisibility(View.INVISIBLE);
            layoutParams_17.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
            cartLayout.addView(cardNumberCheckButton, layoutParams_17);


        }
        // The card row height comes from a dimension, not from its content.
        linearLayout_1.addView(cartLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        View view_4 = new View(context);
        view_4.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));

        LinearLayout.LayoutParams layoutParams_15 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        // The bottom margin puts space between the last divider and the bank row.
        layoutParams_15.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034127));
        linearLayout_1.addView(view_4, layoutParams_15);

        RelativeLayout bankAboutLayout = new RelativeLayout(context);

        bankAboutLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        {
            TextView bankTextView = new TextView(context);
            bankTextView.setId(R.dimen.abc_text_size_large_material);

            bankTextView.setBackgroundDrawable(null);
            // The red text starts empty, and it sits on the left opposite the bank-list link.
            bankTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_red));
            bankTextView.setText("");
            bankTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
            RelativeLayout.LayoutParams layoutParams_14 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_14.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams_14.addRule(RelativeLayout.CENTER_VERTICAL);
            bankAboutLayout.addView(bankTextView, layoutParams_14);

            TextView bankListTextView = new TextView(context);

            bankListTextView.setId(R.dimen.abc_text_size_medium_material);
            bankListTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
            bankListTextView.setText("查询支持的银行列表");
            // The link is marked clickable but gets no listener here, so its action must be
            // attached through its id.
            bankListTextView.setClickable(true);
            bankListTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
            RelativeLayout.LayoutParams layoutParams_13 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams_13.addRule(RelativeLayout.CENTER_VERTICAL);
            bankAboutLayout.addView(bankListTextView, layoutParams_13);

        }
        linearLayout_1.addView(bankAboutLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button nextButton = new Button(context);
        // The next button has an id and no listener. Its action is attached by finding it in the
        // returned tree.
        nextButton.setId(R.dimen.abc_dropdownitem_text_padding_left);
        nextButton.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        nextButton.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        nextButton.setText("下一步");
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        LinearLayout.LayoutParams layoutParams_22 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));
        // The button is inset by the shared side dimension and gets its own top margin, which
        // separates it from the bank row.
        layoutParams_22.setMargins(ResLoader.getDim(2131034123), ResLoader.getDim(2131034128), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        linearLayout_1.addView(nextButton, layoutParams_22);

        RelativeLayout.LayoutParams layoutParams_3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column wraps its height and is pinned to the top. The footer's position does not
        // depend on the column.
        layoutParams_3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(linearLayout_1, layoutParams_3);

        TextView textView_25 = new TextView(context);
        textView_25.setGravity(Gravity.CENTER);
        textView_25.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));

        // Unlike the other texts, which are literals, the footer text comes from a string resource
        // looked up through ResLoader.
        textView_25.setText(ResLoader.getString(2131099651));
        textView_25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        RelativeLayout.LayoutParams layoutParams_26 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_26.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The footer spans the width, is centered, and sits on the bottom edge with a bottom
        // margin from a dimension.
        layoutParams_26.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034131));
        layout.addView(textView_25, layoutParams_26);

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // The root returned is the one built on this call, and it holds all of the views created
        // above.
        return layout;

    }

}
