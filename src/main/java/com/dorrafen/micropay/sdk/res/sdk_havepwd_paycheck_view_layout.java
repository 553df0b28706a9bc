/*
 * Builds, entirely in code, the view tree for a payment-check screen where the user already has a
 * password. The screen has a title bar with a back button and a scrollable body: a merchant line,
 * a verification-code row with a request button, a hint line, a password row, a card group with
 * expiry and CVN2 rows, a "forgot password" link and a "next" button. The nesting is root
 * RelativeLayout, then a vertical content layout, then the title bar and a ScrollView holding a
 * single body layout. Colours, sizes, drawables and one string come from ResLoader, some through
 * named resource constants and some through raw integer ids. The interactive views get ids so the
 * calling code can find them and attach behaviour, because no listeners are set here.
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
 * Holds no fields, so every call to createView builds a fresh, independent tree and nothing is
 * shared between screens.
 */
public class sdk_havepwd_paycheck_view_layout {

    /**
     * Builds the tree top-down: each child is configured and then added with its layout params,
     * and each container is added to its parent once its own children are in. The context is used
     * for every view created. The result is detached, so the caller must attach it, for example as
     * a content view.
     */
    public View createView(Context context) {
        // The root only ever gets the content layout as its child, which fills it, so it acts
        // purely as the outer wrapper returned to the caller.
        RelativeLayout root = new RelativeLayout(context);

        LinearLayout content = new LinearLayout(context);

        // 窗口背景
        content.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
        // Vertical orientation stacks the fixed-height title bar above the scroll view, which then
        // takes the rest of the height.
        content.setOrientation(LinearLayout.VERTICAL);

        // 标题栏
        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // Left and right padding come from a dimension resource and top and bottom are zero; the
        // same inset pattern is reused on the merchant text, the rows, the tip, the link and the
        // submit block, so their contents line up horizontally.
        titleBar.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));

        ImageButton backButton = new ImageButton(context);
        // Each id set in this method is a different constant, and findViewById returns the first
        // match it finds, so keeping them distinct is what lets the caller reach the intended
        // view, here the back button.
        backButton.setId(R.dimen.abc_button_padding_vertical_material);

        backButton.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);

        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

        titleBar.addView(backButton, backParams);

        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);

        titleView.setText("收银台-易极付");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        titleBar.addView(titleView, titleParams);

        // The title bar's height is fixed by sdk_title_height and its width matches the screen, so
        // the scroll view below starts at that fixed offset.
        content.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));

        // A ScrollView hosts a single direct child, which is why every section below the title is
        // collected into one vertical body layout first.
        ScrollView scrollView = new ScrollView(context);

        // 中间大布局
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // 商户信息栏
        LinearLayout merchantBar = new LinearLayout(context);
        merchantBar.setGravity(Gravity.CENTER);

        // 商户栏背景
        merchantBar.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        merchantBar.setOrientation(LinearLayout.HORIZONTAL);
        TextView merchantView = new TextView(context);
        // The merchant text gets an id so the caller can look it up; its initial text comes from a
        // string resource fetched by raw id.
        merchantView.setId(R.dimen.abc_control_corner_material);
        merchantView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        merchantView.setText(ResLoader.getString(2131099652));
        merchantView.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        merchantView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        merchantBar.addView(merchantView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        body.addView(merchantBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));

        // 分割线
        View merchantDivider = new View(context);

        merchantDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));

        // A full-width View 1dp high serves as a divider line; the same pattern follows the tip,
        // the password row, the expiry row and the CVN2 row.
        body.addView(merchantDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        // 验证码输入框
        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);

        codeRow.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        // 输入框
        EditText codeInput = new EditText(context);
        // The key listener limits accepted characters to the ten digits, matching the number input
        // type set below.
        codeInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        codeInput.setId(R.dimen.abc_control_inset_material);
        // IME_ACTION_NEXT makes the keyboard's action key move focus forward, whereas the expiry
        // and CVN2 fields use DONE.
        codeInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        codeInput.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        codeInput.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        codeInput.setPadding(ResLoader.getDim(2131034151), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        codeInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        codeInput.setHint("填写验证码");
        // A zero width with weight 1 gives the input all the row width left over after the button.
        // For example, in a 360dp row with 16dp side padding, and a button measuring 100dp plus
        // its 10dp margin, the input gets 360 − 32 − 110 = 218dp.
        LinearLayout.LayoutParams codeInputParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        // Single-line mode keeps Enter from inserting a newline, so the key can trigger the IME
        // action instead.
        codeInput.setSingleLine();
        codeInputParams.weight = 1.0F;
        codeRow.addView(codeInput, codeInputParams);
        // 验证码按钮
        Button codeButton = new Button(context);
        codeButton.setId(R.dimen.abc_control_padding_material);

        codeButton.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_code_btn_bg));
        codeButton.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        codeButton.setText("获取验证码");
        // Equal 10dp padding on all sides sizes the wrap_content button around its text.
        codeButton.setPadding(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"));
        codeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams codeButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        codeButton.setSingleLine();
        // The 10dp left margin separates the button from the input; the button's height matches
        // the row.
        codeButtonParams.setMargins(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        codeRow.addView(codeButton, codeButtonParams);

        LinearLayout.LayoutParams codeRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034148));
        // The row's height and its top margin both come from raw-id dimension resources, which
        // spaces it below the merchant divider.
        codeRowParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034147), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        body.addView(codeRow, codeRowParams);

        // 提示项
        LinearLayout tipLayout = new LinearLayout(context);
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        tipLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        TextView tipView = new TextView(context);
        tipView.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        tipView.setText("此密码为易极付的支付密码，保障您的支付安全。");
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The tip line gets 25dp of space above and 15dp below, before the next divider.
        tipParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(25.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(15.0, "dp"));
        tipLayout.addView(tipView, tipParams);
        body.addView(tipLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 分割线
        View tipDivider = new View(context);

        tipDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        body.addView(tipDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        // 密码框
        LinearLayout passwordRow = new LinearLayout(context);
        passwordRow.setGravity(Gravity.CENTER_VERTICAL);

        passwordRow.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        passwordRow.setOrientation(LinearLayout.HORIZONTAL);
        passwordRow.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));

        // 密码框提示
        TextView passwordLabel = new TextView(context);

        passwordLabel.setText("密码");
        passwordLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams passwordLabelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero widths with weights 2 and 9 split the space left after the 20dp icon and its 8dp
        // margin in a 2:9 ratio. For example, with 308dp remaining the label gets 56dp and the
        // input 252dp; the expiry and CVN2 rows reuse the same split so their labels align.
        passwordLabelParams.weight = 2.0F;
        passwordRow.addView(passwordLabel, passwordLabelParams);
        // 密码输入框
        EditText passwordInput = new EditText(context);

        passwordInput.setId(R.dimen.abc_dialog_list_padding_vertical_material);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The input type is a text password. The transformation set below is what masks the typed
        // characters, so keep it after this call and do not drop it.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Removing the default background drops the EditText's own underline, so the row's white
        // fill shows and the 1dp divider below marks the field instead.
        passwordInput.setBackgroundDrawable(null);
        passwordInput.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        passwordInput.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        passwordInput.setHint("请输入密码");
        LinearLayout.LayoutParams passwordInputParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordInputParams.weight = 9.0F;
        passwordRow.addView(passwordInput, passwordInputParams);

        // 完成提示标志
        Button passwordCheck = new Button(context);
        passwordCheck.setId(R.dimen.abc_dialog_min_width_major);

        // This 20dp square button uses the input-clear drawable and has an id, so the caller can
        // show it and handle taps.
        passwordCheck.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams passwordCheckParams = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));

        // INVISIBLE, unlike GONE, still reserves the icon's 20dp plus margin, so the 2:9 split of
        // the label and input does not shift when the caller later makes it visible.
        passwordCheck.setVisibility(View.INVISIBLE);
        passwordCheckParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));

        passwordRow.addView(passwordCheck, passwordCheckParams);
        body.addView(passwordRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        // 分割线
        View passwordDivider = new View(context);

        passwordDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        body.addView(passwordDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        // 银行卡信息
        LinearLayout cardInfoLayout = new LinearLayout(context);
        // The expiry and CVN2 rows sit inside this one identified container, so the caller can
        // treat both card fields as a single view, for example to change their visibility
        // together.
        cardInfoLayout.setId(R.dimen.abc_dialog_min_width_minor);
        cardInfoLayout.setOrientation(LinearLayout.VERTICAL);

        // 有效期
        LinearLayout expiryRow = new LinearLayout(context);
        expiryRow.setGravity(Gravity.CENTER_VERTICAL);

        expiryRow.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        expiryRow.setOrientation(LinearLayout.HORIZONTAL);
        expiryRow.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));

        TextView expiryLabel = new TextView(context);
        expiryLabel.setText("有效期");
        expiryLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams expiryLabelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        expiryLabelParams.weight = 2.0F;
        expiryRow.addView(expiryLabel, expiryLabelParams);

        EditText expiryInput = new EditText(context);
        // The key listener admits digits and a slash.
        expiryInput.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
        expiryInput.setId(R.dimen.abc_dialog_padding_material);
        // DONE on the expiry and CVN2 fields makes the action key finish input rather than move
        // focus.
        expiryInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        expiryInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        expiryInput.setBackgroundDrawable(null);

        expiryInput.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));

        expiryInput.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        expiryInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        // The hint asks for the card's printed expiry as four digits, e.g. 03/13 typed as 0313.
        expiryInput.setHint("卡正面有效期，如03/13就输入0313");
        LinearLayout.LayoutParams expiryInputParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        expiryInputParams.weight = 9.0F;
        expiryRow.addView(expiryInput, expiryInputParams);

        // 提示标志
        Button expiryCheck = new Button(context);
        expiryCheck.setId(R.dimen.abc_dialog_padding_top_material);

        expiryCheck.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams expiryCheckParams = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));

        // Hidden but space-reserving for the same reason as the password row's icon, so all three
        // input rows keep identical column widths.
        expiryCheck.setVisibility(View.INVISIBLE);
        expiryCheckParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        expiryRow.addView(expiryCheck, expiryCheckParams);
        cardInfoLayout.addView(expiryRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        // 分割线
        View expiryDivider = new View(context);

        expiryDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        cardInfoLayout.addView(expiryDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        // CVN2
        LinearLayout cvnRow = new LinearLayout(context);
        cvnRow.setGravity(Gravity.CENTER_VERTICAL);

        cvnRow.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        cvnRow.setOrientation(LinearLayout.HORIZONTAL);
        cvnRow.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));

        TextView cvnLabel = new TextView(context);
        cvnLabel.setText("CVN2");
        cvnLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        LinearLayout.LayoutParams cvnLabelParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        cvnLabelParams.weight = 2.0F;
        cvnRow.addView(cvnLabel, cvnLabelParams);

        EditText cvnInput = new EditText(context);
        // The CVN2 field accepts only digits, and the hint below asks for the last three or four
        // digits on the back of the card.
        cvnInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        cvnInput.setId(R.dimen.abc_disabled_alpha_material_dark);
        cvnInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        cvnInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cvnInput.setBackgroundDrawable(null);

        cvnInput.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));

        cvnInput.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        cvnInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        cvnInput.setHint("银行卡背面末三位或四位数字");
        LinearLayout.LayoutParams cvnInputParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        cvnInputParams.weight = 9.0F;
        cvnRow.addView(cvnInput, cvnInputParams);

        // 提示标志
        Button cvnCheck = new Button(context);
        cvnCheck.setId(R.dimen.abc_disabled_alpha_material_light);

        cvnCheck.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));
        LinearLayout.LayoutParams cvnCheckParams = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));

        // This third icon also starts INVISIBLE, so it keeps its 20dp slot until the caller shows
        // it.
        cvnCheck.setVisibility(View.INVISIBLE);
        cvnCheckParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
        cvnRow.addView(cvnCheck, cvnCheckParams);
        cardInfoLayout.addView(cvnRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        // 分割线
        View cvnDivider = new View(context);

        cvnDivider.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        cardInfoLayout.addView(cvnDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));

        // The card group wraps its content height: two fixed-height rows plus two 1dp dividers.
        body.addView(cardInfoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView forgot_paybtn = new TextView(context);

        // With a MATCH_PARENT width, RIGHT gravity pushes the link text to the right edge, inside
        // the shared side padding.
        forgot_paybtn.setGravity(Gravity.RIGHT);
        forgot_paybtn.setId(R.dimen.abc_dropdownitem_icon_width);

        forgot_paybtn.setBackgroundDrawable(null);

        forgot_paybtn.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        forgot_paybtn.setText("忘记密码 >");
        // Marked clickable so the TextView reacts to touches like a button once the caller sets a
        // listener on it by its id.
        forgot_paybtn.setClickable(true);
        forgot_paybtn.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        forgot_paybtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));

        LinearLayout.LayoutParams result = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal top and bottom margins from the same dimension resource space the link evenly
        // between the card group and the submit block.
        result.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034157), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034157));

        body.addView(forgot_paybtn, result);

        // 执行块
        LinearLayout submitLayout = new LinearLayout(context);

        submitLayout.setOrientation(LinearLayout.VERTICAL);

        submitLayout.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0, "dp"));
        Button nextButton = new Button(context);
        // The id lets the caller attach the submit action; nothing here wires it.
        nextButton.setId(R.dimen.abc_dropdownitem_text_padding_left);

        nextButton.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        nextButton.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        nextButton.setText("下一步");
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));

        // The button fills the padded width, with its height fixed by a dimension resource.
        submitLayout.addView(nextButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129)));

        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin from a dimension resource separates the submit block from the link above
        // it.
        submitParams.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034154), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        body.addView(submitLayout, submitParams);

        // FrameLayout params are used because ScrollView is a FrameLayout subclass, so its
        // children take that params type.
        scrollView.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Added after the fixed-height title bar in a vertical layout, the scroll view takes the
        // remaining height, so only the body scrolls and the title stays in place.
        content.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The content layout fills the root in both directions.
        root.addView(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The caller receives the whole tree and must look up the identified views by id to attach
        // behaviour.
        return root;
    }
}
