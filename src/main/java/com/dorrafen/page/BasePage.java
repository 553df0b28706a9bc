/*
 * Base for every screen: a vertical LinearLayout bound to its BaseActivity that builds its content
 * in the constructor. The activity sends it lifecycle and navigation calls, and it sends network
 * requests through SdkClient with one response handler per page. Request failures become toasts
 * chosen by exception type. goBack moves back one page on the activity's pageStack or finishes the
 * activity.
 */
package com.dorrafen.page;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.HttpsResponseHandler;
import com.dorrafen.micropay.util.SdkClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePage extends LinearLayout implements
		View.OnClickListener {

	public BaseActivity activity;
	public SDKApplication app;
	private HttpsResponseHandler responseHandler;
	
	protected BasePage(BaseActivity activity) {
		super(activity);
		setOrientation(LinearLayout.VERTICAL);
		this.activity = activity;
		app = SDKApplication.getInstance();
		// Every request from this page reuses this handler, so the ctrProgress flag set by the
		// latest post call applies.
		responseHandler = new PageResponseHandler(this);
		// getContentView and initView are called from this constructor, before subclass field
		// initializers run, so overrides must not depend on subclass fields.
		Object content = getContentView();
		if (content != null) {
			// An Integer is inflated as a layout id into this page, and a View fills the page;
			// anything else adds no content.
			if (content instanceof Integer) {
				LayoutInflater.from(this.activity).inflate((Integer) content,
						this);
			} else {
				if (content instanceof View) {
					addView((View) content, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				}
			}
		}
		initView();
	} 

	protected Object getContentView() {
		return null;
	}
	
	@Override
	public void onClick(View v) {

	}

	public static void closePage() {

	}
	
	public static Gson createConfig() {
		return new GsonBuilder().create();
	}
	
	public static void enterPage() {
		
	}
	
	public static void onNewIntentPage() {
		
	}
	
	public static void startPage() {
		
	}
	
	public static void restartPage() {
		
	}
	
	public static void pausePage() {
	
	}
	
	public static void launchActivity() {
		
	}
	
	public static void launchActivityForResult() {
		
	}
	
	public void handleActivityResult(int requestCode, Intent intent) {
		
	}
	
	public void handleRequestError(int errorCode, String msg, JSONObject response, Throwable e) {
		if(e != null) {
			// Timeout is tested before IOException because SocketTimeoutException is a subclass
			// and would otherwise get the connection error message.
			if (e instanceof SocketTimeoutException) {
				showToast("网络请求超时");
			} else if (e instanceof IOException) {
				showToast("服务器连接错误");
			} else {
				showToast("请求数据错误");
			}
		}
	}
	
	public final void showToast(String msg) {
		Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// A text toast has no view to style from target SDK 30 on; before, its first child is the TextView.
		if (toast.getView() != null) {
			TextView tv = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					ResLoader.getDim(2131034136));
			tv.setTextColor(0xFFFFFFFF);
		}
		toast.show();
	}
	
	public final void postRequest(Map<String, String> params) {
		responseHandler.ctrProgress = false;
		SdkClient.post(params, responseHandler);
	}
	
	public final void postRequestWithProgress(Map<String, String> params, boolean ctrProgress) {
		responseHandler.ctrProgress = true;
		SdkClient.post(params, responseHandler);
	}
	
	protected final void showResultMessage(JSONObject response) {
		try {
			// A response without resultMessage throws JSONException, which is printed, and no
			// toast is shown.
			showToast(response.getString("resultMessage"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	protected void initView() {
		
	}
	
	public void onResumePage() {
		
	}
	
	public void onStopPage() {
	
	}
	
	public void goBack() {
		// Example: stack [A, B, C] pops C, then B, and setPage(B) pushes B again, leaving [A, B].
		// With [A, B] the activity finishes.
		if (activity.pageStack.size() <= 2) {
			activity.finish();
		} else {
			try {
				// 弹出当前页面，取出上一页面重新显示（setPage 会将其再次入栈）
				activity.pageStack.pop();
				BasePage page = activity.pageStack.pop();
				page.onResumePage();
				activity.setPage(page);
			} catch (Exception e) {
				// An empty stack or a failing page call also ends the activity.
				activity.finish();
			}
		}
	}
}
