package com.yj.www.frameworks.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个Context一个加载框
 */
public class LoadingDialogUtil {

    private static Map<Context, ProgressDialog> dialogs = new HashMap<Context, ProgressDialog>();

    public static void show(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialogs.put(context, dialog);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Context context) {
        ProgressDialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
