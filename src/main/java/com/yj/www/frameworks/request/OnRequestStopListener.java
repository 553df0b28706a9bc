package com.yj.www.frameworks.request;

/**
 * 请求结束(成功或失败的回调之后)的监听, 取消的请求不回调
 */
public interface OnRequestStopListener {

    void onRequestStop();
}
