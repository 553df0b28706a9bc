/*
 * Base screen for entering a verification code sent to a mobile number, with an optional password
 * section and a dialog explaining what to do when no code arrives. onCreate inflates the layout,
 * looks up every widget, then routes the OK, resend and cannot-get-code taps through one onClick.
 * Subclasses supply the OK and resend behaviour, and call showNotice and setPasswordContainerShown
 * to fill in the page.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.yj.www.frameworks.app.AlertDialogBuilder;
import com.yj.www.frameworks.widget.CountDownButton;
import com.yj.www.frameworks.widget.CusEditText;

/**
 * BaseValidMobileActivity
 * 提供基本功能:收不到验证码弹窗
 */
public abstract class BaseValidMobileActivity extends BaseActivity implements View.OnClickListener {

    TextView mNoticeTv;
    CusEditText mCodeCet;
    CountDownButton mCodeBtn;
    LinearLayout mPasswordContainerLl;
    CusEditText mPasswordPge;
    CusEditText mPassword1Pge;
    Button mOkBtn;
    TextView mCannotGetCodeTv;

    /**
     * Created on the first tap of the cannot-get-code link and reused afterwards, so the builder
     * runs at most once per activity instance.
     */
    private Dialog mCannotGetCodeDialog;

    private void initEventsAfterInitViews() {
        mOkBtn.setOnClickListener(this);
        mCannotGetCodeTv.setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
    }

    private void initViews() {
        mNoticeTv = (TextView) findView(R.id.paymentcenter_bindcard_validmobile_activity_notice_tv);
        mCodeCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validmobile_activity_code_cet);
        mCodeBtn = (CountDownButton) findView(R.id.paymentcenter_bindcard_validmobile_activity_code_btn);
        mPasswordContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validmobile_activity_passwordContainer_ll);
        mPasswordPge = (CusEditText) findView(R.id.paymentcenter_bindcard_validmobile_activity_password_pge);
        mPassword1Pge = (CusEditText) findView(R.id.paymentcenter_bindcard_validmobile_activity_password1_pge);
        mOkBtn = (Button) findView(R.id.paymentcenter_bindcard_validmobile_activity_ok_btn);
        mCannotGetCodeTv = (TextView) findView(R.id.paymentcenter_bindcard_validmobile_activity_cannotGetCode_tv);
    }

    /**
     * Builds the dialog lazily. The message resource is parsed as HTML so its markup shows as
     * styled text, and the single OK button only dismisses the dialog.
     */
    public void onCannotGetCodeClick() {
        if (mCannotGetCodeDialog == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.setTitle(R.string.paymentcenter_cannotGetCode);
            builder.setMessage(Html.fromHtml(getString(R.string.paymentcenter_bindcard_validmobile_activity_cannotgetcode_message)));
            builder.setPositiveButton(R.string.paymentcenter_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            mCannotGetCodeDialog = builder.create();
        }

        // Skips show() while the dialog is already visible, so repeated taps do not stack the same
        // dialog.
        if (!mCannotGetCodeDialog.isShowing()) {
            mCannotGetCodeDialog.show();
        }
    }

    public abstract void onOkBtnClick();

    public abstract void onResendBtnClick();

    /**
     * Dispatches by comparing view ids against the three registered widgets. Any other view that
     * reaches here is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mOkBtn.getId()) {
            onOkBtnClick();
        } else if (v.getId() == mCannotGetCodeTv.getId()) {
            onCannotGetCodeClick();
        } else if (v.getId() == mCodeBtn.getId()) {
            onResendBtnClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findView searches the content view.
        // Listeners are attached only after initViews has filled the fields they dereference.
        setContentView(R.layout.paymentcenter_bindcard_validmobile_activity);
        initViews();
        initEventsAfterInitViews();
    }

    /**
     * 是否展示密码输入区域
     */
    public void setPasswordContainerShown(boolean shown) {
        // GONE is used instead of INVISIBLE, so the hidden password block takes no space in the
        // layout.
        mPasswordContainerLl.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * 展示验证码通知
     */
    public void showNotice(String mobile) {
        // Masks only numbers longer than 10 characters, replacing positions 4 to 6 with three
        // asterisks. For example, "12345678901" becomes "1234***8901". Shorter or empty values are
        // passed through unmasked.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 10) {
            mobile = mobile.substring(0, 4) + "***" + mobile.substring(7);
        }

        // The notice resource is used as a format string whose placeholder receives the masked
        // number.
        mNoticeTv.setText(String.format(getString(R.string.paymentcenter_bindcard_validmobile_activity_notice), mobile));
    }
}
