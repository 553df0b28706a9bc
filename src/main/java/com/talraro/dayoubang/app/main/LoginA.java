/*
 * Signs the user in with a phone number and password, remembering them in the "SAVE_USENAME"
 * preferences. onCreate fills the fields from the saved values. When the saved "isLogin" flag is
 * true and both values are non-empty, it logs in without a tap. A tap on the login button clears
 * loginEnabled and starts a SplashDelayThread, then validates the input and calls login. login
 * shows a loading dialog and posts the request with a LoginResponseHandler bound to this activity.
 * goHome dismisses the dialog and opens HomeActivity with bkList and the first infoList entry as
 * extras.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.frg_3.client.InfoLoadListener;
import com.talraro.dayoubang.been.client.LoginB;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 登陆界面
 */
public class LoginA extends Activity implements OnClickListener {
    private Button loginButton;
    private TextView forgetPwdText;
    private TextView registerText;
    private EditText phoneEdit;
    private CheckBox rememberCheck;

    /**
     * Reused by each navigation branch of onClick.
     */
    private Intent intent;

    private String savedName = null;
    private String savedPwd = null;
    // 是否允许登陆，一个操作周期内只能有一次登陆
    boolean loginEnabled = true;
    EditText passwordEdit;

    /**
     * Loaded from "remember", defaulting to true when nothing is stored; saveLoginState uses it to
     * decide whether the password is kept.
     */
    boolean rememberPwd = false;
    public boolean autoLogin = false;
    /**
     * Loaded from "tag" with default 1; saveLoginState stores the current value and then
     * increments the field, e.g. stores 1 and leaves 2.
     */
    private int loginTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SharedPreferences sharedPreferences = getSharedPreferences("SAVE_USENAME", MODE_PRIVATE);
        rememberPwd = sharedPreferences.getBoolean("remember", true);
        savedName = sharedPreferences.getString("name", "");
        savedPwd = sharedPreferences.getString("pwd", "");
        autoLogin = sharedPreferences.getBoolean("isLogin", false);
        loginTag = sharedPreferences.getInt("tag", 1);
        rememberCheck = (CheckBox) findViewById(R.id.remember);
        loginButton = (Button) findViewById(R.id.loginButoon);
        forgetPwdText = (TextView) findViewById(R.id.getPassword);
        registerText = (TextView) findViewById(R.id.getregister);
        phoneEdit = (EditText) findViewById(R.id.userName);
        passwordEdit = (EditText) findViewById(R.id.userPassword);

        findViewById(R.id.login_back).setOnClickListener(this);
        findViewById(R.id.clearName).setOnClickListener(this);
        findViewById(R.id.clearUse).setOnClickListener(this);

        loginButton.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        passwordEdit.setOnFocusChangeListener(new FocusClearListener(this));
        phoneEdit.setText(savedName + "");
        // Puts the cursor after the prefilled phone number.
        phoneEdit.setSelection(phoneEdit.getText().length());
        passwordEdit.setText(savedPwd + "");
        rememberCheck.setChecked(rememberPwd);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        rememberCheck.setOnCheckedChangeListener(new RememberCheckListener(this));
        if (autoLogin) {
            // Auto-login needs both a saved name and a saved password; an empty saved password, as
            // written when remembering is off, blocks it.
            if (!TextUtils.isEmpty(savedName) && !TextUtils.isEmpty(savedPwd)) {
                login(savedName, savedPwd);
            }
        }

    }

    /**
     * Each key is written in its own edit and commit, synchronously. The name is trimmed, and the
     * password is kept only when rememberPwd is true, otherwise stored as "". "isLogin" is reset
     * to false and the pre-increment tag value is stored.
     */
    final void saveLoginState() {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVE_USENAME", MODE_PRIVATE);
        sharedPreferences.edit().putString("name", phoneEdit.getText().toString().trim()).commit();
        sharedPreferences.edit().putString("pwd", rememberPwd ? passwordEdit.getText().toString().trim() : "").commit();
        sharedPreferences.edit().putBoolean("remember", rememberPwd).commit();
        sharedPreferences.edit().putBoolean("isLogin", false).commit();
        sharedPreferences.edit().putInt("tag", loginTag++).commit();
    }

    private void login(String name, String pwd) {
        // Nothing is sent while the activity is finishing; without a network only a toast appears.
        if (!isFinishing()) {
            if (!NetUtil.isNetworkAvailable(this)) {
                DybApplication.showToast(this, "网络连接失败");
            } else {
                DybApplication.showLoading(this, null, "正在登陆");
                RequestParams params = ApiRequests.getInstance().createLoginParams(name, pwd);
                DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getLoginUrl(),
                        params, new LoginResponseHandler(this));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same two-second double-press exit as HomeActivity: a press within 2000 ms of the last
        // toast stops push and exits.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();

            } else {
                DybApplication.getInstance2().stopPush();
                System.exit(0);

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastBackTime = 1500;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearName:
                phoneEdit.setText("");
                break;
            case R.id.clearUse:
                passwordEdit.setText("");
                break;

            case R.id.loginButoon:
                // The lock and the delay thread start before validation, so they also run for
                // input that then fails a check below.
                if (loginEnabled) {
                    lockLogin();
                    new SplashDelayThread(this).start();
                    String name = phoneEdit.getText().toString();
                    String pwd = passwordEdit.getText().toString();

                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(this, "请填写手机号!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (name.length() < 11 || name.length() >= 12) {
                        Toast.makeText(this, "手机号码位数不正确!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!NetUtil.isPhoneNumber(name)) {
                        DybApplication.showToast(this, "输入的手机号格式不正确！");
                        return;
                    }

                    if (TextUtils.isEmpty(pwd)) {
                        Toast.makeText(this, "请填写密码!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (pwd.length() < 6) {
                        Toast.makeText(this, "密码长度不符至少6位!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login(name, pwd);
                } else {
                    Toast.makeText(this, "别着急,已经提交登陆啦", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_back:// 返回主界面
                intent = new Intent(this, MainA.class);
                startActivity(intent);
                finish();
                break;
            case R.id.getPassword:// 找回密码
                intent = new Intent(this, GetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.getregister:// 立即注册
                intent = new Intent(this, RegistA.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Synchronized so the flag is written under this activity's lock.
     */
    private synchronized void lockLogin() {
        loginEnabled = false;

    }

    /**
     * Passed to HomeActivity under "bk" by goHome only when it is non-null.
     */
    ArrayList<LoginB.Bk> bkList;
    private ArrayList<MyInformationB> infoList;

    final void goHome() {
        DybApplication.dismissLoading();
        DybApplication.showToast(this, "登录成功");
        Intent intent = new Intent(this, HomeActivity.class);
        if (bkList != null) {
            intent.putExtra("bk", bkList);
        }
        // Only the first entry is forwarded, under "inf", and only when the list has one.
        if (infoList != null && infoList.size() > 0) {
            intent.putExtra("inf", infoList.get(0));
        }
        startActivity(intent);
        finish();
    }

    InfoLoadListener loginListener = new LoginInfoCallback(this);
}
