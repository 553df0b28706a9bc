package com.yj.www.frameworks.request;

/**
 * 请求开始(加入请求队列时)的监听
 */
public interface OnRequestStartListener {

    void onRequestStart();
}
