/*
 * Shows the user's bound cards in a single-line list fragment and, depending on a boolean extra
 * set by the launcher, either returns the tapped card to the caller or moves on to the
 * identity-check step of password reset. launch() starts the reset path with the flag false;
 * launchForResult() sets it true so that a tap ends in setResult and finish. The fragment is built
 * with the partner user id read from the runtime cache, so that entry has to be there before this
 * screen opens.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.bindcard.fragment.BindCardsSingleLineListFragment;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;

/**
 * 重置支付密码界面
 */

public class ForgetPasswordActivity extends BaseActivity {

  private static final String ARGS_FLAG    = "flag";//true：代表通过该界面返回绑定的卡, false：代表通过该界面重置支付密码

  public static final String  RES_BIND_CARD = "bindCard";//绑定的卡对象

  /**
   * Read once in onCreate from the intent; it is false when the extra is missing, so an intent
   * without it behaves like one from launch().
   */
  boolean                     mFlag        = false;

  public static void launch(Context context) {
    Intent intent = new Intent(context, ForgetPasswordActivity.class);
    // CLEAR_TOP removes any screens stacked above an existing instance of this activity in the
    // task.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra(ARGS_FLAG, false);

    context.startActivity(intent);
  }

  public static void launchForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, ForgetPasswordActivity.class);

    intent.putExtra(ARGS_FLAG, true);

    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.paymentcenter_bindcard_forgetpassword_activity);

    mFlag = getIntent().getBooleanExtra(ARGS_FLAG, false);

    // After re-creation the restored fragment is kept, so no second one is added over it.
    BindCardsSingleLineListFragment restoredFragment = (BindCardsSingleLineListFragment) getSupportFragmentManager()
        .findFragmentById(R.id.paymentcenter_bindcard_forgetpassword_activity_listContainer_fl);
    BindCardsSingleLineListFragment bindCardsSingleLineListFragment = null != restoredFragment ? restoredFragment
        : BindCardsSingleLineListFragment.newInstance((String) AppContext.getFromRuntimeCache("r_partner_user_id"));
    bindCardsSingleLineListFragment
        .setOnItemClickListener(new BindCardsSingleLineListFragment.OnItemClickListener() {
          @Override
          public void onItemClick(BindCard bindCard) {
            // In result mode the chosen card goes back under RES_BIND_CARD and this screen closes;
            // otherwise it stays open beneath the identity-check screen.
            if (mFlag) {
              Intent intent = new Intent();

              intent.putExtra(RES_BIND_CARD, bindCard);

              setResult(RESULT_OK, intent);

              finish();
            } else {
              ValidUserInfoForgetPasswordActivity.launch(getContext(), bindCard);
            }
          }
        });

    if (null == restoredFragment) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.add(R.id.paymentcenter_bindcard_forgetpassword_activity_listContainer_fl,
          bindCardsSingleLineListFragment);
      fragmentTransaction.commit();
    }
  }

}
