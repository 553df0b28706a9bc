package com.yj.www.frameworks.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 已打开的Activity栈, BaseActivity创建时加入, 销毁时移除
 */
public class AppManager {

    private static AppManager instance = new AppManager();

    private Stack<Activity> activities = new Stack<Activity>();

    public static AppManager getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        activities.push(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束栈顶的Activity
     */
    public void finishCurrent() {
        if (!activities.isEmpty()) {
            activities.peek().finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
