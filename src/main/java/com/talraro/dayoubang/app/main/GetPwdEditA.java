/*
 * Lets the user request a verification code and set a new password, either the payment password or
 * the login password, chosen by the "tag" extra. onCreate stores that extra in mode before calling
 * initViews. initViews needs mode to pick the phone source (saved preferences for "4", the intent
 * extra otherwise) and the title. The send-code view posts a code request answered by
 * sendCodeCallback. The submit button checks that the two password fields match and posts the
 * reset, answered by verifyCallback. Both requests show a toast and send nothing when the network
 * is down.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 修改支付密码/重置登录密码
 *
 *         tag 为 0 是 重置登录密码 4 是修改支付密码
 */
public class GetPwdEditA extends Activity implements OnClickListener {
    private TextView nameText;
    private EditText verificationCodeEdit;
    private EditText newPasswordEdit;
    private EditText reNewPasswordEdit;
    private Button payButton;
    /**
     * Stays null until initViews fills it from preferences or from the intent.
     */
    private String phone = null;
    /**
     * onCreate replaces this default with the "tag" extra. If the extra is missing, mode becomes
     * null: initViews then takes the intent branch, and submit matches neither "4" nor "0", so it
     * sends nothing.
     */
    private String mode = "4";

    private void loadSavedPhone() {
        // Reads the "name" key that LoginA saves; an empty default means the send-code tap does
        // nothing when no name was stored.
        phone = getSharedPreferences("SAVE_USENAME", MODE_PRIVATE).getString("name", "");
    }

    /**
     * Shared by both reset modes; whichever mode is used, the reply goes to verifyCallback.
     */
    private void sendRequest(RequestParams params, String url) {
        if (this == null || isFinishing()) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
            return;
        }
        DybApplication.getInstance2().getHttpClient().post(this, url, params, verifyCallback);
    }

    private void requestVerificationCode(String phone) {
        if (this == null || isFinishing()) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
            return;
        }
        RequestParams params = ApiRequests.getInstance().createFindPasswordCodeParams(phone);
        DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getRetrievePwdSendMessageUrl(), params, sendCodeCallback);
    }

    private void initViews() {
        String title = "";
        if ("4".equals(mode)) {
            loadSavedPhone();
            title = "支付密码";
        } else {
            phone = getIntent().getStringExtra("phone");
            title = "找回密码";
        }
        ((TextView) findViewById(R.id.tV_top_title)).setText(title);
        nameText = (TextView) findViewById(R.id.name);
        // String concatenation shows the text "null" when phone is null, instead of throwing.
        nameText.setText(phone + "");
        sendCodeText = (TextView) findViewById(R.id.sendCode);
        newPasswordEdit = (EditText) findViewById(R.id.newPassword);
        reNewPasswordEdit = (EditText) findViewById(R.id.reNewPassword);
        verificationCodeEdit = (EditText) findViewById(R.id.verificationCode);
        payButton = (Button) findViewById(R.id.payManageBtn);
        findViewById(R.id.back_lay).setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    public void onClick(View v) {
        String code, newPwd;
        switch (v.getId()) {
            case R.id.back_lay:
                finish();
                break;
            case R.id.sendCode:
                // No code is requested without a phone number, for example when the saved name was
                // empty.
                if (!TextUtils.isEmpty(phone)) {
                    requestVerificationCode(phone);
                }
                break;
            case R.id.payManageBtn:
                code = verificationCodeEdit.getText().toString();
                newPwd = newPasswordEdit.getText().toString();
                // Empty or mismatched passwords get a toast and break out before any request; the
                // verification code is not checked and is sent as typed, even if empty.
                if (TextUtils.isEmpty(newPwd) || !newPwd.equals(reNewPasswordEdit.getText().toString())) {
                    DybApplication.showToast(this, "请输入两次一致的新密码");
                    break;
                }
                if ("4".equals(mode)) {
                    // Payment mode passes only the new password and the code, while mode "0" also
                    // passes the phone.
                    sendRequest(ApiRequests.getInstance().createPaymentPasswordParams(newPwd, code), ApiRequests.getInstance().getResetPayPasswordUrl());
                } else if ("0".equals(mode)) {
                    sendRequest(ApiRequests.getInstance().createFindPasswordParams(phone, newPwd, code), ApiRequests.getInstance().getRetrievePwdUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_3_pay_pass);
        // Must run before initViews, which branches on mode.
        mode = getIntent().getStringExtra("tag");
        initViews();
    }

    TextView sendCodeText;
    int countdown = 120;

    final Handler handler = new CountdownHandler(this);

    /**
     * Both callbacks are created at field initialisation with a reference to this activity, so
     * they exist before onCreate runs.
     */
    public com.loopj.android.http.ResponseHandlerInterface sendCodeCallback = new SendCodeResponseHandler(this);
    public com.loopj.android.http.ResponseHandlerInterface verifyCallback = new ResetPasswordResponseHandler(this);
}
