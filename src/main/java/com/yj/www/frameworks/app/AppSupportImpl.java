package com.yj.www.frameworks.app;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.yj.www.frameworks.request.RequestManager;
import com.yj.www.frameworks.util.ToastUtil;

/**
 * AppSupport的实现, host为Activity或Fragment; 请求以host为tag加入队列
 */
class AppSupportImpl implements AppSupport {

    private Object host;

    AppSupportImpl(Object host) {
        this.host = host;
    }

    @Override
    public void executeRequest(Request<?> req) {
        RequestManager.addRequest(req, host);
    }

    @Override
    public Context getContext() {
        // Fragment.getContext() is overridden by BaseFragment to come here, so use its activity
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return (Context) host;
    }

    @Override
    public void showToast(CharSequence text) {
        ToastUtil.show(text);
    }
}
