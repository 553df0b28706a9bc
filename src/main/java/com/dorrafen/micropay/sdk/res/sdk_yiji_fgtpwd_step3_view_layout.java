/*
 * Builds the payment-password reset screen entirely in code, with no XML inflation, and hands back
 * its root view. createView stacks a fixed-height title bar above a scrolling form. The form has a
 * header row, two masked password rows each ending in a hidden icon button, thin divider lines,
 * and a full-width button. Every colour, size and drawable is read through ResLoader, and each
 * call builds a fresh, unattached tree from the given Context. The title container, the header
 * row, both fields, both icon buttons and the bottom button get fixed IDs, so code holding the
 * returned view can look them up with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Builds the view for step 3 of the forgotten-password flow: setting and confirming the payment password.
 **/

public class sdk_yiji_fgtpwd_step3_view_layout {

    /**
     * Takes no state from the class and keeps none, so it can be called any number of times; each
     * call returns a new hierarchy whose root is the outer vertical column built first.
     */
    public View createView(Context context)
    {
        // Outer column holding the title bar and then the scroll view; its window background shows
        // through every gap below that has no colour of its own.
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        // Title container; its colour matches the bar inside it, so the two read as one strip.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
        linearLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout lets the back button and title be placed independently by rules instead
        // of in a row.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // Horizontal padding comes from a dimension resource and vertical padding is zero; the
        // same horizontal padding is reused on every form row and the bottom button so their edges
        // line up.
        relativeLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"));
        ImageButton backButton = new ImageButton(context);
        backButton.setId(R.dimen.abc_button_padding_vertical_material);
        backButton.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
        // Width and height are fixed from dimension resources, so the drawable is fitted into that
        // box by the FIT_CENTER scale type set below.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
        // The back button sits at the left, centred in the bar's height.
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        relativeLayout.addView(backButton, backParams);
        TextView titleView = new TextView(context);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        titleView.setTextColor(-1);
        titleView.setText("\u6536\u94F6\u53F0-\u6613\u6781\u4ED8");
        // The size read from ResLoader is passed in as a dp count, not pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the title centred whatever the back button's width is.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(titleView, titleParams);
        // The bar and its container both get the title-height dimension, so the visible bar is
        // exactly that tall.
        linearLayout.addView(relativeLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
        linearlayout.addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
        // The form is wrapped in a ScrollView so the fields and button stay reachable when the
        // keyboard or a short screen leaves too little height.
        ScrollView scrollView = new ScrollView(context);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Column holding the header row, the dividers and both password rows; it has no
        // background, so the gap above the first password divider shows the window colour.
        LinearLayout linearlayout2 = new LinearLayout(context);
        linearlayout2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearlayout4 = new LinearLayout(context);
        // CENTER_VERTICAL centres the row's children in its fixed height.
        linearlayout4.setGravity(Gravity.CENTER_VERTICAL);
        linearlayout4.setId(R.dimen.abc_dropdownitem_text_padding_right);
        linearlayout4.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        linearlayout4.setOrientation(LinearLayout.HORIZONTAL);
        // Same side padding as the title bar, so the header text lines up with the back button's
        // left edge.
        linearlayout4.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"));
        TextView textview = new TextView(context);
        textview.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textview.setText("\u8BBE\u7F6E\u79FB\u52A8\u652F\u4ED8\u5BC6\u7801");
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // As the only weighted child in the row, the text view takes all spare width, whatever the
        // weight value.
        layoutparams.weight = 2.0F;
        linearlayout4.addView(textview, layoutparams);
        // The header row's height is fixed from a dimension resource; CENTER_VERTICAL then places
        // the text inside that height.
        linearlayout2.addView(linearlayout4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034124)));
        // A 1dp line closing the header row, added straight after it with no margin.
        View divider = new View(context);
        divider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearlayout2.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0D, "dp")));
        View topDivider = new View(context);
        topDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0D, "dp"));
        // The top margin leaves a band of window background between the header block and the white
        // password rows before this divider is drawn.
        topDividerParams.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(2131034138), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"));
        linearlayout2.addView(topDivider, topDividerParams);
        // Each password row is a white horizontal strip with label, field and icon button, sharing
        // height and side padding with the confirm row.
        LinearLayout passwordRow = new LinearLayout(context);
        passwordRow.setGravity(Gravity.CENTER_VERTICAL);
        passwordRow.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        passwordRow.setOrientation(LinearLayout.HORIZONTAL);
        passwordRow.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"));
        TextView passwordLabel = new TextView(context);
        passwordLabel.setText("\u8BBE\u7F6E\u652F\u4ED8\u5BC6\u7801");
        passwordLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams passwordLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordLabelParams.weight = 1.0F;
        passwordRow.addView(passwordLabel, passwordLabelParams);
        EditText passwordText = new EditText(context);
        // A fixed numeric ID; code holding the root view can use it with findViewById to read the
        // entered password.
        passwordText.setId(2131230822);
        // IME_ACTION_DONE makes the keyboard show a done key rather than next. Moving to the
        // confirm field has to come from elsewhere.
        passwordText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Clearing the EditText's default background removes its own frame, so only the row's
        // white fill and the dividers outline the field.
        passwordText.setBackgroundDrawable(null);
        passwordText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        passwordText.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        // The password input type keeps the keyboard from learning or suggesting the password.
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The transformation method masks each character on screen, while the input type set above
        // governs keyboard behaviour; both are applied.
        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        passwordText.setHint("\u8BF7\u8F93\u5165\u652F\u4ED8\u5BC6\u7801");
        // Zero width plus weight lets the field take its share of leftover space. For example, in
        // a 360px row with a 100px label and a 20px icon with an 8px margin, 232px remain: the
        // label gains 23.2px (1/10) and the field gets 208.8px (9/10).
        LinearLayout.LayoutParams passwordTextParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordTextParams.weight = 9.0F;
        passwordRow.addView(passwordText, passwordTextParams);
        // Icon button sharing the clear-input drawable with the confirm row; it starts hidden and
        // has its own ID so other code can show it and attach a handler.
        Button passwordCheck = new Button(context);
        passwordCheck.setId(2131230823);
        passwordCheck.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        // Fixed 20dp square with no weight, so weighted space is shared only between label and
        // field.
        LinearLayout.LayoutParams passwordCheckParams = new LinearLayout.LayoutParams(ResLoader.getDim(20D, "dp"), ResLoader.getDim(20D, "dp"));
        // INVISIBLE keeps the 20dp check icon's space while hidden, so showing it later does not
        // shift the field.
        passwordCheck.setVisibility(View.INVISIBLE);
        // An 8dp right margin keeps the icon clear of the row's right padding edge.
        passwordCheckParams.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8D, "dp"), ResLoader.getDim(0.0D, "dp"));
        passwordRow.addView(passwordCheck, passwordCheckParams);
        // The row is given a fixed height from a dimension resource, and CENTER_VERTICAL centres
        // label, field and icon in it.
        linearlayout2.addView(passwordRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034141)));
        View middleDivider = new View(context);
        middleDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearlayout2.addView(middleDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0D, "dp")));
        // Built step for step like the password row, with its own IDs for the field and icon
        // button, so the two rows stay the same size.
        LinearLayout confirmRow = new LinearLayout(context);
        confirmRow.setGravity(Gravity.CENTER_VERTICAL);
        confirmRow.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        confirmRow.setOrientation(LinearLayout.HORIZONTAL);
        confirmRow.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"));
        TextView confirmLabel = new TextView(context);
        confirmLabel.setText("\u786E\u8BA4\u652F\u4ED8\u5BC6\u7801");
        confirmLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams confirmLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmLabelParams.weight = 1.0F;
        confirmRow.addView(confirmLabel, confirmLabelParams);
        // Uses the same hint text, input type and masking as the first field.
        EditText confirmText = new EditText(context);
        confirmText.setId(2131230824);
        confirmText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        confirmText.setBackgroundDrawable(null);
        confirmText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        confirmText.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        confirmText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        confirmText.setHint("\u8BF7\u8F93\u5165\u652F\u4ED8\u5BC6\u7801");
        LinearLayout.LayoutParams confirmTextParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0D, "dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmTextParams.weight = 9.0F;
        confirmRow.addView(confirmText, confirmTextParams);
        Button confirmCheck = new Button(context);
        confirmCheck.setId(2131230825);
        confirmCheck.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams confirmCheckParams = new LinearLayout.LayoutParams(ResLoader.getDim(20D, "dp"), ResLoader.getDim(20D, "dp"));
        // Starts hidden but keeps its 20dp slot, matching the first row.
        confirmCheck.setVisibility(View.INVISIBLE);
        confirmCheckParams.setMargins(ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(0.0D, "dp"), ResLoader.getDim(8D, "dp"), ResLoader.getDim(0.0D, "dp"));
        confirmRow.addView(confirmCheck, confirmCheckParams);
        // The same fixed height as the first row keeps both white strips equal.
        linearlayout2.addView(confirmRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034141)));
        // The last 1dp line closes the confirm row; the bottom button's top margin is measured
        // from here.
        View bottomDivider = new View(context);
        bottomDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearlayout2.addView(bottomDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0D, "dp")));
        // The rows block wraps its content height so the scroll view can measure the whole form.
        contentLayout.addView(linearlayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Bottom action button; its ID lets code holding the root attach a click handler that
        // reads both fields.
        Button nextButton = new Button(context);
        nextButton.setId(R.dimen.abc_dropdownitem_text_padding_left);
        nextButton.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        nextButton.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        nextButton.setText("\u4E0B\u4E00\u6B65");
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        // Full width, with height taken from a dimension resource rather than wrapping the text.
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034129));
        // The side margins reuse the rows' padding dimension, and 30dp separates the button from
        // the last divider.
        nextParams.setMargins(ResLoader.getDim(2131034123), ResLoader.getDim(30D, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0D, "dp"));
        contentLayout.addView(nextButton, nextParams);
        // ScrollView extends FrameLayout, so its child takes FrameLayout parameters; WRAP_CONTENT
        // height lets the content grow taller than the viewport and scroll.
        scrollView.addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The scroll view's height wraps its content inside the outer column, directly under the
        // title bar.
        linearlayout.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is returned unattached; the caller decides where to place it, for example with
        // setContentView.
        return linearlayout;
    }
}
