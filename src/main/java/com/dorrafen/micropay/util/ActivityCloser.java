package com.dorrafen.micropay.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.page.PageFactory;

/**
 * The SDK's dialogs and result pages: the loading dialog of the requests, the bank-card dialog
 * (page 10), the pay result page (4) and the withdraw result page (20).
 */
public final class ActivityCloser {

	private static Dialog loadingDialog;
	private static Dialog bankDialog;

	public static void showLoading(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		loadingDialog = new Dialog(context);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView((View) ResLoader.getLayout(R.layout.sdk_customprogressdialog));
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
	}

	/** Dismisses the loading dialog and the bank-card dialog. */
	public static void closeAll() {
		dismissLoading();
		close();
	}

	public static Dialog showBankDialog(Context context, DialogInterface.OnDismissListener listener) {
		bankDialog = new Dialog(context);
		bankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		bankDialog.setContentView(PageFactory.createPage((BaseActivity) context, 10));
		bankDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bankDialog.setOnDismissListener(listener);
		bankDialog.show();
		return bankDialog;
	}

	/** Dismisses the bank-card dialog, which calls its dismiss listener. */
	public static void close() {
		if (bankDialog != null) {
			if (bankDialog.isShowing()) {
				bankDialog.dismiss();
			}
			bankDialog = null;
		}
	}

	public static void showPayResult(Context context) {
		PageFactory.openPage((BaseActivity) context, 4);
	}

	public static void openResult(Context context) {
		PageFactory.openPage((BaseActivity) context, 20);
	}
}
