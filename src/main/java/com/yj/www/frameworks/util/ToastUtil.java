package com.yj.www.frameworks.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yj.www.frameworks.app.BaseAppContext;

/**
 * 在主线程以Application显示Toast
 */
public class ToastUtil {

    public static void show(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
