/*
 * Confirms a finished payment password reset and always reports RESULT_OK to the caller. finish()
 * is overridden to set that result, so the OK button and any other path that ends the screen
 * through finish() give the same answer.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;

/**
 * 支付密码重置结果界面
 */

public class ForgetPasswordResultActivity extends BaseActivity implements View.OnClickListener {

  Button mOkBtn;

  public static void launchForResult(Activity activity, int requestCode){
    Intent intent = new Intent(activity, ForgetPasswordResultActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void finish() {
    setResult(RESULT_OK);
    super.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.paymentcenter_bindcard_forgetpasswordresult_activity);

    mOkBtn = findView(R.id.paymentcenter_ok_btn);
    // The button only closes the screen; the result comes from the overridden finish().
    mOkBtn.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    finish();
  }
}
