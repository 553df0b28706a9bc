package com.yj.www.frameworks.util;

import android.util.Log;

import com.yj.www.frameworks.config.DebugConfig;

/**
 * 日志, 按DebugConfig.flags中打开的级别输出
 */
public class Logger {

    private static final int DEBUG = 0x10;
    private static final int INFO = 0x100;
    private static final int WARN = 0x1000;
    private static final int ERROR = 0x10000;

    private String tag;

    public Logger(Class<?> clazz) {
        this(clazz.getSimpleName());
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    private static boolean enabled(int level) {
        return (DebugConfig.flags & level) != 0;
    }

    public void debug(String message) {
        if (enabled(DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void info(String message) {
        if (enabled(INFO)) {
            Log.i(tag, message);
        }
    }

    public void warn(String message) {
        if (enabled(WARN)) {
            Log.w(tag, message);
        }
    }

    public void error(String message) {
        if (enabled(ERROR)) {
            Log.e(tag, message);
        }
    }

    public void error(Throwable e) {
        if (enabled(ERROR)) {
            Log.e(tag, String.valueOf(e.getMessage()), e);
        }
    }

    public void error(String message, Throwable e) {
        if (enabled(ERROR)) {
            Log.e(tag, message, e);
        }
    }
}
