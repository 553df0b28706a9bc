package com.yj.www.frameworks.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.yj.www.frameworks.task.Task;
import com.yj.www.frameworks.util.LoadingDialogUtil;
import com.yj.www.frameworks.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * ContextSupport的实现, host为Activity或Fragment
 */
class ContextSupportImpl implements ContextSupport {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private Object host;
    private List<Future<?>> futures = new ArrayList<Future<?>>();

    ContextSupportImpl(Object host) {
        this.host = host;
    }

    private Context getContext() {
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Context) host;
    }

    @Override
    public void addSimpleTask(Task<String> task) {
        addTask(task);
    }

    @Override
    public <T> void addTask(final Task<T> task) {
        futures.add(executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.call();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFailure(e);
                        }
                    });
                }
            }
        }));
    }

    @Override
    public <T> void addUploadFileTask(Task<T> task) {
        addTask(task);
    }

    @Override
    public void cancelTasks() {
        for (Future<?> future : futures) {
            future.cancel(true);
        }
        futures.clear();
    }

    @Override
    public void showSpinner(String tip) {
        LoadingDialogUtil.show(getContext(), tip);
    }

    @Override
    public void dismissSpinner() {
        LoadingDialogUtil.dismiss(getContext());
    }

    @Override
    public void forward(Class<? extends Activity> clazz) {
        forward(clazz, null);
    }

    @Override
    public void forward(Class<? extends Activity> clazz, Bundle extras) {
        Intent intent = new Intent(getContext(), clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void forwardForResult(Class<? extends Activity> clazz, int requestCode) {
        forwardForResult(clazz, null, requestCode);
    }

    @Override
    public void forwardForResult(Class<? extends Activity> clazz, Bundle extras, int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) host).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toast(String text) {
        ToastUtil.show(text);
    }
}
