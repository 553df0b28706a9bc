package com.yj.www.frameworks.task;

/**
 * 后台任务: call在后台线程执行, onSuccess/onFailure在主线程回调
 */
public abstract class Task<T> {

    public abstract T call() throws Exception;

    public void onSuccess(T result) {
    }

    public void onFailure(Exception e) {
    }
}
