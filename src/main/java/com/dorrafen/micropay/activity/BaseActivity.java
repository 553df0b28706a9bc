/*
 * Hosts pages as the activity's content: setPage installs a BasePage, records it on pageStack and
 * calls its enterPage. Lifecycle, key, back and result callbacks are then forwarded to the most
 * recently set page. currentPage is static, so every BaseActivity instance shares it and it holds
 * whichever page any of them set last. Each activity keeps its own pageStack.
 */
package com.dorrafen.micropay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.dorrafen.page.BasePage;
import com.dorrafen.micropay.util.SdkClient;

import java.util.Stack;

public abstract class BaseActivity extends Activity {

	protected static BasePage currentPage;

	public Stack<BasePage> pageStack = new Stack<BasePage>();
	protected SDKApplication app;

	/**
	 * Empty hook run after onStart, onRestart and onResume. On a restart Android calls all three,
	 * so it runs three times.
	 */
	public void onActivityRefresh() {
	}

	public final void setPage(BasePage page) {
		super.setContentView(page);
		currentPage = page;
		// Pushes only when the page is not already on top, so setting the same page twice leaves
		// one entry.
		if(pageStack.isEmpty() || pageStack.peek() != currentPage) {
			pageStack.push(currentPage);
		}
		currentPage.enterPage();
	}

	public final void setPage(BasePage page, boolean saveHistory) {
		super.setContentView(page);
		currentPage = page;
		
		// With saveHistory false the page is pushed even if it is already on top. With true this
		// matches the one-argument form.
		if(!saveHistory || pageStack.isEmpty() || pageStack.peek() != currentPage) {
			pageStack.push(currentPage);
		}
		currentPage.enterPage();
	}
	
	@Override
	public void finish() {
		super.finish();
		if (null != currentPage) {
			currentPage.closePage();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(currentPage != null) {
			currentPage.handleActivityResult(requestCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		if (currentPage != null) {
			currentPage.goBack();
		}
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content view is set, which is why it comes in onCreate ahead of any
		// setPage call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = (SDKApplication) getApplication();
		SdkClient.mContext = this;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A page returning true consumes the key; otherwise the default handling runs.
		if(currentPage != null && currentPage.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (currentPage != null) {
			currentPage.onNewIntentPage();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (currentPage != null) {
			currentPage.pausePage();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (currentPage != null) {
			currentPage.restartPage();
		}
		onActivityRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (currentPage != null) {
			currentPage.onResumePage();
		}
		onActivityRefresh();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (currentPage != null) {
			currentPage.startPage();
		}
		onActivityRefresh();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(currentPage != null) {
			currentPage.onStopPage();
		}
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if(currentPage != null) {
			currentPage.launchActivity();
		}
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if(currentPage != null) {
			currentPage.launchActivityForResult();
		}
	}
}
