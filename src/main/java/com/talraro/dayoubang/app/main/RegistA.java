/*
 * Runs account registration: one button requests a verification code for a checked phone number,
 * and another validates every field before posting the registration. Both requests go through a
 * fresh AsyncHttpClient and hand their replies to response handler classes that receive this
 * activity. The countdown field starts at 120 and sits beside countdownHandler, which is built
 * with this activity.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

/**   
 * 注册 
 */
public class RegistA extends Activity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText verifyCodeInput;
	private EditText passwordInput;
	private EditText repasswordInput;
	private EditText inviteCodeInput;

	/* 注册 */

	private Button registButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		((TextView) findViewById(R.id.tV_top_title)).setText("注册");
		// 初始化布局控件
		initView();
	}

	Button getCodeButton;

	/**
	 * 初始化布局控件
	 */
	private void initView() {
		phoneInput = (EditText) findViewById(R.id.phoneNum);
		verifyCodeInput = (EditText) findViewById(R.id.verificationCode);
		passwordInput = (EditText) findViewById(R.id.userPassword);
		repasswordInput = (EditText) findViewById(R.id.userRepassword);
		inviteCodeInput = (EditText) findViewById(R.id.spreadingCode);
		registButton = (Button) findViewById(R.id.registBtn);
		getCodeButton = (Button) findViewById(R.id.GetCodeButton);

		// The back area only finishes this screen.
		findViewById(R.id.back_lay).setOnClickListener(this);
		// 注册
		registButton.setOnClickListener(this);
		// 验证码
		getCodeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.GetCodeButton:
				String tel = phoneInput.getText().toString();
				// The code request checks only that the phone is present and well formed; the
				// first failure shows a toast and stops.
				if (TextUtils.isEmpty(tel)) {
					DybApplication.showToast(this, "手机号不能为空");
					return;
				} else if (!NetUtil.isMobileNumber(tel)) {
					DybApplication.showToast(this, "手机号格式不正确");
					return;
				}
				sendVerificationCode(tel);
				break;
			case R.id.back_lay:
				RegistA.this.finish();
				break;
			case R.id.registBtn:
				// Fields are read as entered, with no trimming.
				String phoneNum = phoneInput.getText().toString();
				String verificationCode = verifyCodeInput.getText().toString();
				String userPassword = passwordInput.getText().toString();
				String userRepassword = repasswordInput.getText().toString();
				String spreadingCode = inviteCodeInput.getText().toString();
				// Checks run in order: phone present, phone format, code, password, repeat, match;
				// only the first failure is shown, and the invite code is never checked.
				if (TextUtils.isEmpty(phoneNum)) {
					DybApplication.showToast(this, "手机号不能为空");
					return;
				} else if (!NetUtil.isMobileNumber(phoneNum)) {
					DybApplication.showToast(this, "手机号格式不正确");
					return;
				} else if (TextUtils.isEmpty(verificationCode)) {
					DybApplication.showToast(this, "验证码不能为空");
					return;
				} else if (TextUtils.isEmpty(userPassword)) {
					DybApplication.showToast(this, "登陆密码不能为空");
					return;
				} else if (TextUtils.isEmpty(userRepassword)) {
					DybApplication.showToast(this, "重复密码不能为空");
					return;
				} else if (!userPassword.equals(userRepassword)) {
					DybApplication.showToast(this, "两次密码输入不一致");
					return;
				}
				// The invite code is sent as entered, even when empty.
				registerAccount(phoneNum, verificationCode, userPassword, spreadingCode);
				break;
			default:
				break;
		}
	}

	private void sendVerificationCode(String phoneNum) {
		// No request is sent once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(this)) {
			// Without a network only a toast appears; the code request is not queued.
			DybApplication.showToast(this, "网络连接失败");
		} else {
			// A new client per request, unlike MainA, which uses the shared client from
			// DybApplication.
			AsyncHttpClient httpClient = new AsyncHttpClient();
			RequestParams params = ApiRequests.getInstance().createRegistGetCodeParams(phoneNum);
			httpClient.post(this, ApiRequests.getInstance().getRegisterSendMessageUrl(), params, new VerifyCodeResponseHandler(this));
		}
	}

	private void registerAccount(String phoneNum, String verifyCode, String userPassword, String spreadingCode) {
		if (isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
		} else {
			AsyncHttpClient httpClient = new AsyncHttpClient();
			RequestParams params = ApiRequests.getInstance().createRegisterParams(phoneNum, verifyCode, userPassword, spreadingCode);
			// RegisterResponseHandler receives this activity to act on the reply.
			httpClient.post(this, ApiRequests.getInstance().getUserRegisterUrl(), params, new RegisterResponseHandler(this));
		}
	}

	int countdown = 120;
	final Handler countdownHandler = new CountdownHandler2(this);

}
