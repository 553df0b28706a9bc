package com.yj.www.frameworks.app;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框构建器
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
