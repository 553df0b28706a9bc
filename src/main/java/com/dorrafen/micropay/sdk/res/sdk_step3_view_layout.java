/*
 * Builds a payment form's whole view tree in code, without inflating layout XML. A fixed title bar
 * with a back button and a centred title comes first. A scrolling body follows, holding an info
 * row, a verification-code row, a quick-pay checkbox, a password panel, and a next button with a
 * tip. Every colour and size, and some text, is read through ResLoader, either by generated R
 * constants or by raw numeric ids. Widgets get ids so callers can look them up after createView
 * returns, and no listeners are set here.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Has no fields, so one instance can be reused and each createView call yields an independent,
 * unattached tree.
 */
public class sdk_step3_view_layout {
    /**
     * The context is only handed to each widget constructor. LinearLayout stacks children in
     * insertion order, so the addView calls decide the on-screen order and moving one moves that
     * row. ResLoader must be able to resolve every id used here, since each colour and size is
     * read through it.
     */
    public View createView(Context context){

        LinearLayout linearLayout1 = new LinearLayout(context);
        // The root gets exactly two children: the title bar is added first and the scroll body
        // last, so the title stays fixed above the scrolling form.
        linearLayout1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout2 = new LinearLayout(context);
        // The id comes from an R.dimen constant; any lookup of this view must use that same
        // constant.
        linearLayout2.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
        // The wrapper and the RelativeLayout inside it share the same height value, so the title
        // bar is exactly that tall.
        LinearLayout.LayoutParams linearLayout2_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
        linearLayout2.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        linearLayout2.setLayoutParams(linearLayout2_layoutParams);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayout1_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
        relativeLayout1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        relativeLayout1.setLayoutParams(relativeLayout1_layoutParams);
        // Horizontal padding is read by numeric id, while vertical padding uses the (0, "dp") form
        // of getDim, which keeps the back button off the screen edges.
        relativeLayout1.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        ImageButton imageBtn1 = new ImageButton(context);
        imageBtn1.setId(R.dimen.abc_button_padding_vertical_material);
        // With ALIGN_PARENT_LEFT and CENTER_VERTICAL, the back button sits just inside the bar's
        // left padding, centred vertically, at its own width and height values.
        RelativeLayout.LayoutParams imageBtn1_layoutParams = new RelativeLayout.LayoutParams((int)ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), (int)ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
        // setBackgroundDrawable is the older, deprecated name for setBackground and still works on
        // current platform levels.
        imageBtn1.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
        imageBtn1_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageBtn1_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageBtn1.setLayoutParams(imageBtn1_layoutParams);
        imageBtn1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        relativeLayout1.addView(imageBtn1);
        TextView textView1 = new TextView(context);
        textView1.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textView1_layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView1.setText("收银台-易极付");
        // The size from ResLoader is cast to int, which drops any fraction (17.5 becomes 17), and
        // setTextSize then reads that number as dip.
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034135));
        textView1.setLayoutParams(textView1_layoutParams);
        // The rule is added after setLayoutParams and still takes effect, because the view holds
        // this same params object and reads it at layout time. CENTER_IN_PARENT centres the title
        // over the whole bar, whatever the back button's width.
        textView1_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout1.addView(textView1);
        linearLayout2.addView(relativeLayout1);
        linearLayout1.addView(linearLayout2);

        // Body nesting: ScrollView, then RelativeLayout, then the vertical mainLinearLayout, so
        // the form scrolls when it is taller than the space under the title bar.
        ScrollView scrollView = new ScrollView(context);
        RelativeLayout mainRelativeLayout = new RelativeLayout(context);
        LinearLayout mainLinearLayout = new LinearLayout(context);
        // This id is the handle to the whole form column beneath the title bar.
        mainLinearLayout.setId(com.dorrafen.micropay.sdk.R.id.sdk_step3_main);
        // Built here but only applied near the end, when the column is added to
        // mainRelativeLayout.
        RelativeLayout.LayoutParams mainLinearLayout_layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //手机号
        LinearLayout phoneLayout = new LinearLayout(context);
        // CENTER centres the row's single text both horizontally and vertically.
        phoneLayout.setGravity(Gravity.CENTER);
        phoneLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView phoneTextView = new TextView(context);
        phoneTextView.setId(R.dimen.abc_control_corner_material);
        LinearLayout.LayoutParams phoneTextView_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneTextView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        // The text comes from a numeric string id rather than a literal, unlike most labels in
        // this method.
        phoneTextView.setText(ResLoader.getString(2131099652));
        phoneTextView.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        phoneTextView.setLayoutParams(phoneTextView_layoutParams);
        phoneLayout.addView(phoneTextView);
        // The row height comes from a numeric dimension id, and the params go straight into
        // addView instead of through setLayoutParams.
        mainLinearLayout.addView(phoneLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(2131034124)));


        // A plain View with a line colour and a 1dp height acts as a full-width divider; the
        // password panel repeats this pattern.
        View phoneView = new View(context);
        phoneView.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        mainLinearLayout.addView(phoneView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));

        // Holds the code field and the send-code button side by side; its height and top margin
        // are set once both children are in.
        LinearLayout eidtTextLayout = new LinearLayout(context);
        eidtTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        eidtTextLayout.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        EditText eidtText = new EditText(context);
        // Together with the number input type below, this keeps the code field to digits, so
        // typing "12a3" leaves "123".
        eidtText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        eidtText.setId(R.dimen.abc_control_inset_material);
        // IME_ACTION_NEXT makes the keyboard's action key move focus onward instead of closing the
        // keyboard.
        eidtText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        eidtText.setInputType(InputType.TYPE_CLASS_NUMBER);
        eidtText.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        // Width 0 with weight 1 gives the field all the row width the WRAP_CONTENT button and its
        // 10dp left margin leave. In a 300px row with a 100px button and a 15px margin, the field
        // gets 185px.
        LinearLayout.LayoutParams eidtText_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
        eidtText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
        eidtText.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        eidtText.setPadding((int)ResLoader.getDim(2131034151), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        eidtText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        eidtText.setHint("填写验证码");
        // On an EditText, single-line mode makes Enter fire the IME action above instead of
        // inserting a newline.
        eidtText.setSingleLine();
        eidtText_layoutParams.weight = 1;
        eidtText.setLayoutParams(eidtText_layoutParams);
        eidtTextLayout.addView(eidtText);
        Button btn1 = new Button(context);
        btn1.setId(R.dimen.abc_control_padding_material);
        LinearLayout.LayoutParams btn1_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        btn1.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_code_btn_bg));
        btn1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        btn1.setText("获取验证码");
        // The same 10 value in the dp form on all four sides gives the button even inner spacing
        // around its label.
        btn1.setPadding((int)ResLoader.getDim(10, "dp"), (int)ResLoader.getDim(10, "dp"), (int)ResLoader.getDim(10, "dp"), (int)ResLoader.getDim(10, "dp"));
        btn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        btn1.setSingleLine();
        // The left margin is the only gap between the code field and the button.
        btn1_layoutParams.setMargins((int)ResLoader.getDim(10, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        btn1.setLayoutParams(btn1_layoutParams);
        eidtTextLayout.addView(btn1);
        LinearLayout.LayoutParams eidtTextLayout_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(2131034148));
        // Only the top margin is non-zero, which spaces this row below the divider.
        eidtTextLayout_LayoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034147), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        eidtTextLayout.setLayoutParams(eidtTextLayout_LayoutParams);
        mainLinearLayout.addView(eidtTextLayout);

        //开通快捷支付
        LinearLayout discountLayout = new LinearLayout(context);

        discountLayout.setOrientation(LinearLayout.VERTICAL);
        discountLayout.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        // The id lets callers read whether quick pay was chosen.
        CheckBox checkBox1 = new CheckBox(context);
        checkBox1.setId(com.dorrafen.micropay.sdk.R.id.sdk_save_card_check);
        LinearLayout.LayoutParams checkBox1_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkBox1.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_black));
        checkBox1.setText("  开通快捷支付");
        // Starts ticked, so the option stays on unless the user clears it.
        checkBox1.setChecked(true);
        checkBox1.setPadding((int)ResLoader.getDim(2131034153), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        checkBox1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        // The selector drawable replaces the platform check mark, and the left padding above sets
        // the gap between that mark and the text.
        checkBox1.setButtonDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_checkbox_selector));
        checkBox1.setLayoutParams(checkBox1_layoutParams);
        discountLayout.addView(checkBox1);
        LinearLayout.LayoutParams discountLayout_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same id is used for the top and bottom margins, so the checkbox row is spaced evenly
        // above and below.
        discountLayout_LayoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034142), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034142));
        discountLayout.setLayoutParams(discountLayout_LayoutParams);
        mainLinearLayout.addView(discountLayout);

        //设置支付密码
        LinearLayout advantageInfoLayout = new LinearLayout(context);
        // This id lets callers address the whole password panel, including its dividers, both
        // password rows and the tip, as one view.
        advantageInfoLayout.setId(com.dorrafen.micropay.sdk.R.id.sdk_pwd_panel);
        advantageInfoLayout.setOrientation(LinearLayout.VERTICAL);
        View mainView = new View(context);
        mainView.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        advantageInfoLayout.addView(mainView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
        LinearLayout passwordLayout = new LinearLayout(context);
        passwordLayout.setGravity(Gravity.CENTER_VERTICAL);
        passwordLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        passwordLayout.setOrientation(LinearLayout.HORIZONTAL);
        passwordLayout.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        TextView passwordLayoutText = new TextView(context);
        LinearLayout.LayoutParams passwordLayoutText_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        passwordLayoutText.setText("设置密码");
        passwordLayoutText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        // Weights 3 (label) and 9 (field) on zero widths split the width left after the 20dp clear
        // button and its 8dp margin 3:9. With 320px left, the label gets 80px and the field 240px.
        passwordLayoutText_layoutParams.weight = 3;
        passwordLayoutText.setLayoutParams(passwordLayoutText_layoutParams);
        passwordLayout.addView(passwordLayoutText);
        EditText edittext2 = new EditText(context);
        edittext2.setId(R.dimen.abc_dialog_list_padding_vertical_material);
        edittext2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Password text input, and the transformation below masks what is shown.
        edittext2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A null background drops the EditText's default underline, so the field blends into the
        // white row.
        edittext2.setBackgroundDrawable(null);
        LinearLayout.LayoutParams edittext2_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        edittext2.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        edittext2.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        edittext2.setTransformationMethod(PasswordTransformationMethod.getInstance()); //隐藏密码
        edittext2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        edittext2.setHint("请输入密码");
        edittext2_layoutParams.weight = 9;
        edittext2.setLayoutParams(edittext2_layoutParams);
        passwordLayout.addView(edittext2);
        Button button2 = new Button(context);
        button2.setId(R.dimen.abc_dialog_min_width_major);
        button2.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams button2_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(20, "dp"), (int)ResLoader.getDim(20, "dp"));
        // INVISIBLE, unlike GONE, still reserves the 20dp slot and margin, so the password field's
        // width does not change when the button is made visible.
        button2.setVisibility(View.INVISIBLE);
        button2_layoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(8, "dp"), (int)ResLoader.getDim(0, "dp"));
        button2.setLayoutParams(button2_layoutParams);
        passwordLayout.addView(button2);
        // Both password rows get this same height, read by numeric id.
        advantageInfoLayout.addView(passwordLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(2131034141)));
        View mToolbar = new View(context);
        mToolbar.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        advantageInfoLayout.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
        LinearLayout confirmPasswordLayout = new LinearLayout(context);
        confirmPasswordLayout.setGravity(Gravity.CENTER_VERTICAL);
        confirmPasswordLayout.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        confirmPasswordLayout.setOrientation(LinearLayout.HORIZONTAL);
        confirmPasswordLayout.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        TextView confirmPasswordTextView = new TextView(context);
        LinearLayout.LayoutParams confirmPasswordTextView_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmPasswordTextView.setText("确认密码");
        confirmPasswordTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        confirmPasswordTextView_layoutParams.weight = 3;
        confirmPasswordTextView.setLayoutParams(confirmPasswordTextView_layoutParams);
        confirmPasswordLayout.addView(confirmPasswordTextView);
        EditText edittext3 = new EditText(context);
        // The id is a literal int, and lookups must use that exact value.
        edittext3.setId(2131230796);
        // IME_ACTION_DONE, because this is the form's last text input.
        edittext3.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edittext3.setBackgroundDrawable(null);
        LinearLayout.LayoutParams edittext3_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        edittext3.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        edittext3.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        edittext3.setTransformationMethod(PasswordTransformationMethod.getInstance()); //隐藏密码
        edittext3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034136));
        edittext3.setHint("请再次输入密码");
        edittext3_layoutParams.weight = 9;
        edittext3.setLayoutParams(edittext3_layoutParams);
        confirmPasswordLayout.addView(edittext3);
        Button button3 = new Button(context);
        button3.setId(2131230797);
        button3.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams button3_layoutParams = new LinearLayout.LayoutParams((int)ResLoader.getDim(20, "dp"), (int)ResLoader.getDim(20, "dp"));
        // Kept INVISIBLE for the same reason as the first clear button: the row's weights stay
        // stable.
        button3.setVisibility(View.INVISIBLE);
        button3_layoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(8, "dp"), (int)ResLoader.getDim(0, "dp"));
        button3.setLayoutParams(button3_layoutParams);
        confirmPasswordLayout.addView(button3);
        advantageInfoLayout.addView(confirmPasswordLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(2131034141)));
        View mLine = new View(context);
        mLine.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        advantageInfoLayout.addView(mLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
        LinearLayout tipLayout = new LinearLayout(context);
        // Only left padding, so the tip text can run to the right edge.
        tipLayout.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        TextView tipText = new TextView(context);
        LinearLayout.LayoutParams tipText_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        tipText.setText(ResLoader.getString(2131099653));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034137));
        // Equal top and bottom margins from one id frame the tip inside the panel.
        tipText_layoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034142), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034142));
        tipText.setLayoutParams(tipText_layoutParams);
        tipLayout.addView(tipText);
        advantageInfoLayout.addView(tipLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams advantageInfoLayout_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin separates the whole panel from the checkbox row above it.
        advantageInfoLayout_LayoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034146), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        advantageInfoLayout.setLayoutParams(advantageInfoLayout_LayoutParams);
        mainLinearLayout.addView(advantageInfoLayout);

        LinearLayout btnLayout = new LinearLayout(context);
        btnLayout.setOrientation(LinearLayout.VERTICAL);
        btnLayout.setPadding((int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034123), (int)ResLoader.getDim(0, "dp"));
        Button btnNext = new Button(context);
        btnNext.setId(R.dimen.abc_dropdownitem_text_padding_left);
        // Full width, with the height read by numeric id; the id set on the button is how callers
        // attach the next action.
        LinearLayout.LayoutParams btnNext_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(2131034129));
        btnNext.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        btnNext.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        btnNext.setText("下一步");
        btnNext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034135));
        btnNext.setLayoutParams(btnNext_layoutParams);
        btnLayout.addView(btnNext);
        TextView noRegistTips = new TextView(context);
        LinearLayout.LayoutParams noRegistTips_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noRegistTips.setGravity(Gravity.CENTER);
        noRegistTips.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
        noRegistTips.setText(ResLoader.getString(2131099651));
        noRegistTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int)ResLoader.getDim(2131034137));
        noRegistTips.setLayoutParams(noRegistTips_layoutParams);
        // The margins are set after setLayoutParams and still apply, because the TextView holds
        // this same params object.
        noRegistTips_layoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034131), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        btnLayout.addView(noRegistTips);
        LinearLayout.LayoutParams btnLayout_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin sets the gap between the password panel and the next button.
        btnLayout_LayoutParams.setMargins((int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(2131034154), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(0, "dp"));
        btnLayout.setLayoutParams(btnLayout_LayoutParams);
        mainLinearLayout.addView(btnLayout);
        // Here the MATCH_PARENT params built earlier for the column are finally applied.
        mainRelativeLayout.addView(mainLinearLayout, mainLinearLayout_layoutParams);
        // ScrollView extends FrameLayout, hence FrameLayout.LayoutParams. ScrollView measures its
        // child with an unspecified height, so the content's own height, not this 0 value, decides
        // how far it scrolls.
        scrollView.addView(mainRelativeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(0, "dp")));
        // WRAP_CONTENT lets the scroll area grow with the form, up to the space left below the
        // title bar.
        linearLayout1.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams view1_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returned without a parent, so the caller can set it as content or add it to a container.
        return linearLayout1;
    }
}
