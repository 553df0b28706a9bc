/*
 * Builds, entirely in code and without XML inflation, the view tree for a checkout step in which
 * the user gets a numeric verification code and sets a payment password twice. createView nests
 * everything inside a vertical root: a fixed title bar with a back button, then a ScrollView
 * holding the form column, which contains the payment-method banner, the code row, the password
 * section, and the next-step button with a tip. Colors, drawables, strings and sizes all come from
 * ResLoader, either by resource id or as a dp value with a unit string. Widgets that need later
 * handling are given ids, so code holding the returned root can find them with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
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
 * Keeps no fields and shares no state, so each createView call builds an independent tree from
 * nothing but the given Context.
 */
public class sdk_yiji_step3_view_layout {

    /**
     * Builds top-down: each child is fully configured before being attached with its layout
     * params, and containers are attached to their parents only after they are filled. The caller
     * owns the returned root and attaches it to a window or a parent.
     */
    public View createView(Context context) {


        // Vertical root with two children in order: the title bar first and the scrolling form
        // below it, so the title stays fixed while the form scrolls.
        LinearLayout rootll = new LinearLayout(context);

        rootll.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
        rootll.setOrientation(LinearLayout.VERTICAL);

        // Outer title container; the same title-height resource sets both its height in the root
        // and the height of the inner bar inside it.
        LinearLayout titleLinLayout = new LinearLayout(context);
        titleLinLayout.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
        titleLinLayout.setBackgroundColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        titleLinLayout.setOrientation(LinearLayout.VERTICAL);

        // title
        RelativeLayout paytitle = new RelativeLayout(context);
        paytitle.setBackgroundColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // Only horizontal padding is applied, so the back button sits that far from the left edge
        // while the bar's height is left to the layout params.
        paytitle.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));

        ImageButton btn = new ImageButton(context);
        btn.setId(R.dimen.abc_button_padding_vertical_material);

        btn.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
        RelativeLayout.LayoutParams llp2 = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));

        // ALIGN_PARENT_LEFT plus CENTER_VERTICAL pins the back button to the left and centers it
        // within the bar height; its size comes from the back width and height resources.
        llp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        llp2.addRule(RelativeLayout.CENTER_VERTICAL);
        btn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        paytitle.addView(btn, llp2);
        TextView titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setText("收银台-易极付");
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        RelativeLayout.LayoutParams llp1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // CENTER_IN_PARENT centers the title on the whole bar rather than on the space beside the
        // back button, so a wider back icon doesn't shift the title.
        llp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        paytitle.addView(titleTv, llp1);

        LinearLayout.LayoutParams llp0 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
        titleLinLayout.addView(paytitle, llp0);

        LinearLayout.LayoutParams llp4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
        rootll.addView(titleLinLayout, llp4);


        // The ScrollView takes the form column so the fields can still be reached on short screens
        // or when the soft keyboard covers part of the window.
        ScrollView all_fragment_ScrollView = new ScrollView(context);

        RelativeLayout allView = new RelativeLayout(context);


        LinearLayout oneFragmentLin = new LinearLayout(context);
        // This id marks the content column, the container holding every form section below, so it
        // can be found in the returned tree.
        oneFragmentLin.setId(com.dorrafen.micropay.sdk.R.id.sdk_yiji_step3_content);
        oneFragmentLin.setOrientation(LinearLayout.VERTICAL);

        //  支付方式
        LinearLayout payLayout = new LinearLayout(context);
        // Centered horizontal strip showing a single label that ResLoader loads by string id; the
        // strip's height comes from a dimension resource, and a 1dp divider follows it.
        payLayout.setGravity(Gravity.CENTER);
        payLayout.setBackgroundColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        payLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView payTextView = new TextView(context);
        payTextView.setId(R.dimen.abc_control_corner_material);
        payTextView.setTextColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        payTextView.setText(ResLoader.getString(2131099652));
        payTextView.setPadding(
                ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        payTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        payLayout.addView(payTextView, layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124));
        oneFragmentLin.addView(payLayout, layoutParams2);
        // Thin divider drawn as a plain View whose height is 1dp and whose color is the line
        // color; the same pattern is used for every separator on this screen.
        View view1 = new View(context);
        view1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        oneFragmentLin.addView(view1, layoutParams3);


        //  check code

        LinearLayout codelayout = new LinearLayout(context);
        // Code row: the input and the request button share one horizontal line, and both fill the
        // row height set by llp6.
        codelayout.setOrientation(LinearLayout.HORIZONTAL);
        codelayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0.0, "dp"));

        EditText et_check = new EditText(context);
        // Restricts typed characters to the ten decimal digits. setInputType runs next and
        // installs its own number listener, which also accepts only digits because no signed or
        // decimal flag is set.
        et_check.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        et_check.setId(R.dimen.abc_control_inset_material);
        // IME_ACTION_NEXT makes the keyboard action key move focus onward, toward the password
        // fields.
        et_check.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_check.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_check.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        et_check.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        // Only left padding is applied, so the text starts inset from the field's white
        // background.
        et_check.setPadding(ResLoader.getDim(2131034151), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        et_check.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        et_check.setHint("填写验证码");
        // Width 0 with weight 1 lets the input take all the width left after the button measures
        // its own text. For example, on a 360dp row with a 100dp button and its 10dp margin, the
        // input gets 250dp.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);

        // Single-line mode keeps Enter from inserting a newline, so the IME action configured
        // above is what the action key does.
        et_check.setSingleLine();
        llp.weight = (float) 1.0;
        codelayout.addView(et_check, llp);

        // Button labelled "get verification code"; the id is how surrounding code can attach its
        // click behavior.
        Button btn_check = new Button(context);
        btn_check.setId(R.dimen.abc_control_padding_material);
        btn_check.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_code_btn_bg));
        btn_check.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        btn_check.setText("获取验证码");
        btn_check.setPadding(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"));
        btn_check.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams llp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        btn_check.setSingleLine();
        // The 10dp left margin is the gap between the code input and the button.
        llp5.setMargins(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        codelayout.addView(btn_check, llp5);

        // The row's height and its top margin from the content above both come from dimension
        // resources.
        LinearLayout.LayoutParams llp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034148));
        llp6.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034147), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));

        oneFragmentLin.addView(codelayout, llp6);


        //设置密码
        LinearLayout setPassLayout = new LinearLayout(context);
        // Password section: a vertical container holding a top divider, a heading, and the block
        // with the two password rows.
        setPassLayout.setId(2131230829);
        setPassLayout.setOrientation(LinearLayout.VERTICAL);

        //头部分割线
        View view = new View(context);
        view.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        setPassLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));


        //-------标题
        LinearLayout titleLayout = new LinearLayout(context);
        // Heading row containing one label that asks the user to set the mobile payment password;
        // the same resource margin is applied above and below it.
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0.0, "dp"));

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView.setText("设置移动支付密码");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams llp1_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.addView(textView, llp1_);

        LinearLayout.LayoutParams llpTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llpTitle.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034142), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(2131034142));
        setPassLayout.addView(titleLayout, llpTitle);


        // Holds the password rows, the dividers between them, and the hint text; the id lets the
        // whole block be found by id.
        LinearLayout llpassTop = new LinearLayout(context);

        llpassTop.setId(2131230795);
        llpassTop.setOrientation(LinearLayout.VERTICAL);

        View v1 = new View(context);
        v1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        llpassTop.addView(v1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));


        LinearLayout passWordLayout = new LinearLayout(context);
        // First password row: a label, the input, and a clear button side by side, all centered
        // vertically.
        passWordLayout.setGravity(Gravity.CENTER_VERTICAL);
        passWordLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        passWordLayout.setOrientation(LinearLayout.HORIZONTAL);
        passWordLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0.0, "dp"));
        TextView textView1_ = new TextView(context);
        textView1_.setText("设置密码");
        textView1_.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams llp4_ = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Label weight 3 against input weight 9 splits the width left after the fixed 20dp clear
        // button and its 8dp margin 1:3. For example, with 348dp left over, the label gets 87dp
        // and the input 261dp.
        llp4_.weight = (float) 3.0;
        passWordLayout.addView(textView1_, llp4_);

        EditText et2 = new EditText(context);
        et2.setId(R.dimen.abc_dialog_list_padding_vertical_material);
        // NEXT on this field moves focus to the confirmation field, which uses DONE to end the
        // sequence.
        et2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // With no background drawable, the field shows no underline and blends into the row's
        // white background.
        et2.setBackgroundDrawable(null);

        et2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        et2.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        // The password input type masks typed characters, and this transformation sets the
        // masking explicitly as well.
        et2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        et2.setHint("请输入密码");
        LinearLayout.LayoutParams llp5_ = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        llp5_.weight = (float) 9.0;
        passWordLayout.addView(et2, llp5_);

        // 小勾
        Button smallBtn = new Button(context);
        // Small clear button at the end of the row, drawn with the input-clear drawable.
        smallBtn.setId(R.dimen.abc_dialog_min_width_major);
        smallBtn.setBackgroundDrawable(ResLoader
                .getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));

        // INVISIBLE rather than GONE keeps the 20dp slot reserved, so the input's width doesn't
        // jump when something makes the button visible.
        smallBtn.setVisibility(View.INVISIBLE);
        params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
                ResLoader.getDim(0.0, "dp"));

        passWordLayout.addView(smallBtn, params);


        // Each password row takes the same row-height resource, so both rows line up.
        LinearLayout.LayoutParams ll2_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
        llpassTop.addView(passWordLayout, ll2_);

        // The divider between the two password rows.
        View mid = new View(context);
        mid.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        llpassTop.addView(mid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));


        //----making sure


        LinearLayout sureLayout = new LinearLayout(context);
        // Confirmation row built exactly like the first password row: the same 3:9 weights, the
        // same hidden 20dp clear button, and the same row height, so the two rows align column for
        // column.
        sureLayout.setGravity(Gravity.CENTER_VERTICAL);
        sureLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        sureLayout.setOrientation(LinearLayout.HORIZONTAL);
        sureLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0.0, "dp"));

        TextView textView1__ = new TextView(context);
        textView1__.setText("确认密码");
        textView1__.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams llp4__ = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        llp4__.weight = (float) 3.0;
        sureLayout.addView(textView1__, llp4__);

        EditText et2__ = new EditText(context);
        et2__.setId(2131230796);
        // DONE makes this the last field in keyboard navigation; the action key closes input
        // instead of moving focus.
        et2__.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et2__.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et2__.setBackgroundDrawable(null);

        et2__.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        et2__.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        // Masking for the confirmation field is also set explicitly by this transformation, like
        // the first password field.
        et2__.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et2__.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        et2__.setHint("请再次输入密码");
        LinearLayout.LayoutParams llp5__ = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        llp5__.weight = (float) 9.0;
        sureLayout.addView(et2__, llp5__);

        // 小勾
        Button smallBtn_ = new Button(context);
        // This id is set as a plain integer literal, like the confirmation field and the two
        // password containers, not as an R reference.
        smallBtn_.setId(2131230797);
        smallBtn_.setBackgroundDrawable(ResLoader
                .getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams params__ = new LinearLayout.LayoutParams(
                ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));

        // Hidden but still laid out, just like the first row's clear button.
        smallBtn_.setVisibility(View.INVISIBLE);
        params__.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
                ResLoader.getDim(0.0, "dp"));

        sureLayout.addView(smallBtn_, params__);


        LinearLayout.LayoutParams ll5__ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141));
        llpassTop.addView(sureLayout, ll5__);


        // Bottom divider closing the password block.
        View foot = new View(context);
        foot.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));

        llpassTop.addView(foot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        // hint


        LinearLayout hint_Passlayout = new LinearLayout(context);

        // Hint row under the password rows, with the same horizontal padding as the other rows so
        // its text lines up with the labels.
        hint_Passlayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0.0, "dp"));

        TextView tex_hint_ = new TextView(context);
        tex_hint_.setTextColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        tex_hint_.setText("此密码为易极付的移动支付密码，保障您的支付安全。");
        // The hint uses the smaller text-size resource and gray color, which sets it apart from
        // the field labels.
        tex_hint_.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        LinearLayout.LayoutParams llplhint_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin resource used around the section heading is reused above and below the hint.
        llplhint_.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034142), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(2131034142));
        hint_Passlayout.addView(tex_hint_, llplhint_);
        llpassTop.addView(hint_Passlayout,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The filled block goes into the section only after all its rows and dividers have been
        // added.
        setPassLayout.addView(llpassTop,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams ll_password = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed 15dp top margin separates the password section from the code row.
        ll_password.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(15.0, "dp"), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        oneFragmentLin.addView(setPassLayout, ll_password);


        // 下一步

        LinearLayout sencondLinLayout = new LinearLayout(context);
        // Bottom section: the full-width next-step button with a centered tip below it.
        sencondLinLayout.setOrientation(LinearLayout.VERTICAL);
        sencondLinLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123),
                ResLoader.getDim(0.0, "dp"));

        Button btn_next = new Button(context);
        // The id is the handle for the button that moves to the following step.
        btn_next.setId(R.dimen.abc_dropdownitem_text_padding_left);
        btn_next.setBackgroundColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        btn_next.setTextColor(ResLoader
                .getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        btn_next.setText("下一步");
        btn_next.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        // The button spans the full width and takes its height from a dimension resource.
        LinearLayout.LayoutParams llp50 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129));

        sencondLinLayout.addView(btn_next, llp50);

        // Centered tip whose text ResLoader loads by string id, in the smaller text size and the
        // tip color.
        TextView hint_tuis = new TextView(context);
        hint_tuis.setGravity(Gravity.CENTER);
        hint_tuis.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
        hint_tuis.setText(ResLoader.getString(2131099651));
        hint_tuis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        LinearLayout.LayoutParams llp52 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a top margin is set, which separates the tip from the button above.
        llp52.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034131), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));

        sencondLinLayout.addView(hint_tuis, llp52);


        LinearLayout.LayoutParams layoutParams4_ = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The top margin here sets the distance between the password section and the next-step
        // button.
        layoutParams4_.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034154), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        oneFragmentLin.addView(sencondLinLayout, layoutParams4_);

        // The content column fills the RelativeLayout, which is the single child the ScrollView
        // requires.
        allView.addView(oneFragmentLin, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // FrameLayout params are used because ScrollView extends FrameLayout and expects that
        // params type for its child.
        all_fragment_ScrollView.addView(allView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(0.0, "dp")));

        // With WRAP_CONTENT, the scroll area takes only the height its content needs, up to the
        // space left under the title bar.
        rootll.addView(all_fragment_ScrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The returned root holds the full tree; nothing is kept in the class, so the caller looks
        // up the widgets it needs by their ids.
        return rootll;
    }
}
