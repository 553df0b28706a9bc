package com.yj.www.frameworks.app;

import android.app.Activity;
import android.os.Bundle;

import com.yj.www.frameworks.task.Task;

/**
 * 界面的公共能力: 后台任务, 加载框, 跳转, 提示
 */
public interface ContextSupport {

    void addSimpleTask(Task<String> task);

    <T> void addTask(Task<T> task);

    <T> void addUploadFileTask(Task<T> task);

    void cancelTasks();

    void showSpinner(String tip);

    void dismissSpinner();

    void forward(Class<? extends Activity> clazz);

    void forward(Class<? extends Activity> clazz, Bundle extras);

    void forwardForResult(Class<? extends Activity> clazz, int requestCode);

    void forwardForResult(Class<? extends Activity> clazz, Bundle extras, int requestCode);

    void toast(String text);
}
