/*
 * Base activity that passes its ContextSupport and AppSupport calls to two helpers built around
 * itself. Tasks, spinners, navigation and toast go to ContextSupportImpl, while requests, the
 * context and showToast go to AppSupportImpl. It registers with AppManager on create, unregisters
 * on destroy, and starts SessionTracker each time it starts. Subclasses overriding these lifecycle
 * methods must call super to keep the registration paired.
 */
package com.yj.www.frameworks.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Request;
import com.yj.www.frameworks.task.Task;
import com.yj.www.frameworks.util.Logger;
import com.yj.www.frameworks.util.SessionTracker;

/**
 * Activity基类
 */
public class BaseActivity extends FragmentActivity implements ContextSupport, AppSupport {

    public Logger log = new Logger(this.getClass());

    /**
     * Both helpers are created in field initializers, so they receive this activity before
     * onCreate has run.
     */
    private AppSupport app = new AppSupportImpl(this);
    private ContextSupport baseContext = new ContextSupportImpl(this);

    @Override
    public void addSimpleTask(Task<String> task) {
        baseContext.addSimpleTask(task);
    }

    @Override
    public <T> void addTask(Task<T> task) {
        baseContext.addTask(task);
    }

    @Override
    public <T> void addUploadFileTask(Task<T> task) {
        baseContext.addUploadFileTask(task);
    }

    @Override
    public void cancelTasks() {
        baseContext.cancelTasks();
    }

    @Override
    public void dismissSpinner() {
        baseContext.dismissSpinner();
    }

    @Override
    public void executeRequest(Request<?> req) {
        app.executeRequest(req);
    }

    /**
     * Unchecked cast to whatever type the caller assigns the result to. A wrong type fails with
     * ClassCastException at that assignment, and an unknown id yields null.
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int resId) {
        return (T) findViewById(resId);
    }

    @Override
    public void forward(Class<? extends Activity> clazz) {
        baseContext.forward(clazz);
    }

    @Override
    public void forward(Class<? extends Activity> clazz, Bundle extras) {
        baseContext.forward(clazz, extras);
    }

    @Override
    public void forwardForResult(Class<? extends Activity> clazz, int requestCode) {
        baseContext.forwardForResult(clazz, requestCode);
    }

    @Override
    public void forwardForResult(Class<? extends Activity> clazz, Bundle extras, int requestCode) {
        baseContext.forwardForResult(clazz, extras, requestCode);
    }

    /**
     * Answers from the AppSupport helper rather than from the activity's own context.
     */
    @Override
    public android.content.Context getContext() {
        return app.getContext();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate. onDestroy undoes this before calling super.onDestroy,
        // so the two calls stay paired.
        AppManager.getInstance().register(this);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        AppManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, not just on first launch.
        SessionTracker.start();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showSpinner(String tip) {
        baseContext.showSpinner(tip);
    }

    @Override
    public void showToast(CharSequence text) {
        app.showToast(text);
    }

    @Override
    public void toast(String text) {
        baseContext.toast(text);
    }
}
