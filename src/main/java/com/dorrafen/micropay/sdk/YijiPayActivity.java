package com.dorrafen.micropay.sdk;

import android.os.Bundle;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.PayResultCode;
import com.dorrafen.page.PageFactory;

/**
 * The SDK's one activity: it shows the page given by the "pageId" extra (7, the trade check, when
 * started by YiJiPayPlugin.startPay), keeps the page stack, and returns the result code to its
 * caller; backing out returns PayResultCode.CANCELED.
 */
public class YijiPayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResLoader.init(this);
		setResult(PayResultCode.CANCELED);
		PageFactory.showPage(this, getIntent().getIntExtra("pageId", 7), true);
	}

	@Override
	protected void onDestroy() {
		ActivityCloser.closeAll();
		ResLoader.cleanUpManagedPic();
		super.onDestroy();
	}
}
