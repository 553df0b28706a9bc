package com.yj.www.frameworks.app;

import android.content.Context;

import com.android.volley.Request;

/**
 * 界面的请求及提示
 */
public interface AppSupport {

    void executeRequest(Request<?> req);

    Context getContext();

    void showToast(CharSequence text);
}
