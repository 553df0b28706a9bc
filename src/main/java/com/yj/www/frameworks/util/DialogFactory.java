package com.yj.www.frameworks.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 选项对话框: 显示displayArrayId的各项, valueArrayId为同位置各项对应的值
 */
public class DialogFactory {

    public static AlertDialog create(Context context, String title, int displayArrayId, int valueArrayId,
            DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(context.getResources().getStringArray(displayArrayId), listener)
                .create();
    }
}
