// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorrafen.micropay.activity.SDKApplication;

import java.io.File;
import java.util.List;

/** Network, device and phone-number helpers. */
public class NetUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean checkNetwork(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void hideSoftInput(Activity activity) {
		if (activity == null) {
			return;
		}
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void showSoftInput(Activity activity, View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void hideKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** versionCode of the running app; 0 when it cannot be read. */
	public static int getVersionCode() {
		Context context = SDKApplication.getInstance();
		if (context == null) {
			return 0;
		}
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static void installApk(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/** Whether an activity of class cls is in one of this app's tasks. */
	public static boolean isActivityRunning(Context context, String cls) {
		List<ActivityManager.RunningTaskInfo> tasks = runningTasks(context);
		for (ActivityManager.RunningTaskInfo task : tasks) {
			if ((task.topActivity != null && cls.equals(task.topActivity.getClassName()))
					|| (task.baseActivity != null && cls.equals(task.baseActivity.getClassName()))) {
				return true;
			}
		}
		return false;
	}

	/** Whether the activity of class cls is the one in front. */
	public static boolean isTopActivity(Context context, String cls) {
		List<ActivityManager.RunningTaskInfo> tasks = runningTasks(context);
		return !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& cls.equals(tasks.get(0).topActivity.getClassName());
	}

	private static List<ActivityManager.RunningTaskInfo> runningTasks(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(100);
		return tasks == null ? new java.util.ArrayList<ActivityManager.RunningTaskInfo>() : tasks;
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isMobileNumber(String number) {
		return number != null && number.matches("^1\\d{10}$");
	}

	public static boolean isPhoneNumber(String number) {
		return isMobileNumber(number);
	}

	public static boolean isValidPhone(String number) {
		return isMobileNumber(number);
	}
}
