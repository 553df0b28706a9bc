package com.yj.www.frameworks.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yj.www.frameworks.app.BaseAppContext;

/**
 * 运行时缓存的持久化存储
 */
public class SharedPrefs {

    public static SharedPreferences getInstance() {
        return BaseAppContext.getApplication().getSharedPreferences("runtime_cache", Context.MODE_PRIVATE);
    }
}
