/*
 * Screen for changing the login password of the account whose phone number DybApplication holds.
 * onClick checks the three fields. changePassword then posts the old and new passwords to the
 * reset-password URL, using a PasswordResponseHandler bound to this activity. On success that
 * handler calls clearSavedLogin and goToLogin, which wipe the stored credentials and replace this
 * screen with the login screen.
 */
package com.talraro.dayoubang.app.frg_3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.abmine.util.NetUtil;

public class AccountManagerA extends Activity implements View.OnClickListener{

    private TextView nameText;
    private EditText oldPasswordEdit, newPasswordEdit, reNewPasswordEdit;

    private String name = null;

    /**
     * Created once per activity and reused for every submit; it holds this activity so its
     * callbacks can show toasts and navigate from it.
     */
    public JsonHttpResponseHandler responseHandler = new PasswordResponseHandler(this);

    private void initViews() {
        ((TextView) findViewById(R.id.tV_top_title)).setText("密码管理");

        // 账户
        nameText = ((TextView) findViewById(R.id.name));
        // Concatenating with an empty string turns the value into text, so a null number shows as
        // the word null.
        nameText.setText(DybApplication.phoneNumber + "");

        // 输入内容
        oldPasswordEdit = (EditText) findViewById(R.id.oldPassword);
        newPasswordEdit = (EditText) findViewById(R.id.newPassword);
        reNewPasswordEdit = (EditText) findViewById(R.id.reNewPassword);
        findViewById(R.id.back_lay).setOnClickListener(this);
        findViewById(R.id.manageBtn).setOnClickListener(this);
    }

    /**
     * 修改登录密码
     */
    private void changePassword(String password, String rePassword) {
        if (this == null || this.isFinishing()) {
            return;
        }
        // When offline, no request is made and the user only sees a toast.
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
            return;
        }
        // Called with the old and new passwords, whatever the parameter names say. The
        // confirmation copy is compared in onClick and is not sent.
        RequestParams params = ApiRequests.getInstance().createAccountPasswordParams(password, rePassword);
        DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getResetPasswordUrl(), params, responseHandler);
    }

    final void goToLogin() {
        Intent intent = new Intent(this, LoginA.class);
        startActivity(intent);
        // finish removes this screen, so Back from the login screen does not lead here.
        finish();
    }

    /**
     * 清除本地保存的登录也数据
     */
    final void clearSavedLogin() {
        // Each key gets its own editor and commit, blanking the stored name and pwd, clearing
        // isLogin and setting tag to 0 in the SAVE_USENAME preferences.
        this.getSharedPreferences("SAVE_USENAME", 0).edit().putString("name", "").commit();
        this.getSharedPreferences("SAVE_USENAME", 0).edit().putString("pwd", "").commit();
        this.getSharedPreferences("SAVE_USENAME", 0).edit().putBoolean("isLogin", false).commit();
        this.getSharedPreferences("SAVE_USENAME", 0).edit().putInt("tag", 0).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_lay:
                finish();

                break;
            case R.id.manageBtn:

                String oldPassword = oldPasswordEdit.getText().toString();
                String newPassword = newPasswordEdit.getText().toString();
                String reNewPassword = reNewPasswordEdit.getText().toString();

                // The old password is only checked for being non-empty, and this check reuses the
                // length message.
                if ("".equals(oldPassword)) {
                    DybApplication.showToast(this, "密码长度必须大于6小于16位!");
                    return;
                }
                // Lengths 6 through 16 inclusive pass, so a 6-character password is accepted and a
                // 17-character one is rejected.
                if (newPassword.length() < 6 || newPassword.length() > 16) {
                    DybApplication.showToast(this, "密码长度必须大于6小于16位!");
                    return;
                }
                if (!newPassword.equals(reNewPassword)) {
                    DybApplication.showToast(this, "两次输入密码不一致，请重新输入!");
                    return;
                }

                changePassword(oldPassword, newPassword);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_3_account_manager);
        initViews();

    }

}
