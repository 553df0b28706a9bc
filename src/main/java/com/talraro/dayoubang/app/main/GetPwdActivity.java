/*
 * Collects the phone number for a password reset and passes it on to GetPwdEditA. initViews routes
 * the back area and the next button to onClick. onClick rejects an empty or badly formatted number
 * with a toast. Otherwise it starts GetPwdEditA with the number in the "phone" extra and "0" in
 * the "tag" extra.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 找回密码
 */
public class GetPwdActivity extends Activity implements OnClickListener {

    private EditText userNameEdit;

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pwd);
        initViews();
    }

    private void initViews() {
        userNameEdit = (EditText) findViewById(R.id.userNameEditText);
        nextButton = (Button) findViewById(R.id.NextButton);
        findViewById(R.id.back_lay).setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone;
        switch (v.getId()) {
            case R.id.back_lay:
                finish();
                break;
            case R.id.NextButton:
                // The text is read when the button is tapped, so edits made after the screen
                // opened are used.
                phone = userNameEdit.getText().toString();
                // Emptiness is checked first, so an empty string gets its own prompt and never
                // reaches NetUtil.isPhoneNumber.
                if (TextUtils.isEmpty(phone)) {
                    DybApplication.showToast(this, "请输入注册手机号");
                    // Returning here skips starting the next screen.
                    return;
                } else if (!NetUtil.isPhoneNumber(phone)) {
                    DybApplication.showToast(this, "输入的手机号格式不正确");
                    return;
                }
                Intent intent = new Intent(this, GetPwdEditA.class);
                intent.putExtra("phone", phone);
                // "0" makes GetPwdEditA take its login-password path, reading the phone from this
                // intent rather than from preferences.
                intent.putExtra("tag", "0");
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
