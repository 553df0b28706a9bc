/*
 * Application base that, in onCreate, records itself as the static instance, derives DEBUG from
 * the debuggable flag, sets DebugConfig.flags and then initializes AppInitializer. It also offers
 * a static key-value cache: an in-memory map backed by SharedPrefs for String, Integer, Long,
 * Float and Boolean values. Those types survive a restart, while others live only in memory.
 */
package com.yj.www.frameworks.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.yj.www.frameworks.config.DebugConfig;
import com.yj.www.frameworks.init.AppInitializer;
import com.yj.www.frameworks.util.Logger;
import com.yj.www.frameworks.util.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * application基类
 */
public class BaseAppContext extends Application {

    public static boolean DEBUG;

    protected static Logger log = new Logger("AppContext");

    /**
     * 运行时缓存.
     */
    private static Map<String, Object> runtimeCache = new HashMap<String, Object>();

    /**
     * Clears every SharedPrefs entry, not only the ones written by putRuntimeCache.
     */
    public static void clearAllRuntimeCache() {
        runtimeCache.clear();
        SharedPrefs.getInstance().edit().clear().apply();
    }

    public static boolean containsRuntimeCache(String key) {
        return runtimeCache.containsKey(key);
    }

    public static Application getApplication() {
        return instance;
    }


    /**
     * Falls back to the persisted value when the map has no entry, for example after a restart. A
     * null stored in the map also falls through to SharedPrefs.
     */
    public static Object getFromRuntimeCache(String key) {
        Object value = runtimeCache.get(key);
        if (value == null && SharedPrefs.getInstance().contains(key)) {
            return SharedPrefs.getInstance().getAll().get(key);
        }
        return value;
    }

    /**
     * Other types, such as a List, are kept only in memory. A null value goes into the map but is
     * not written to SharedPrefs.
     */
    public static <T> void putRuntimeCache(String key, T value) {
        runtimeCache.put(key, value);
        if (value instanceof String) {
            SharedPrefs.getInstance().edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            SharedPrefs.getInstance().edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Long) {
            SharedPrefs.getInstance().edit().putLong(key, (Long) value).apply();
        } else if (value instanceof Float) {
            SharedPrefs.getInstance().edit().putFloat(key, (Float) value).apply();
        } else if (value instanceof Boolean) {
            SharedPrefs.getInstance().edit().putBoolean(key, (Boolean) value).apply();
        }
    }

    public static void removeRuntimeCache(String key) {
        if (containsRuntimeCache(key)) {
            runtimeCache.remove(key);
        }

        if (SharedPrefs.getInstance().contains(key)) {
            SharedPrefs.getInstance().edit().remove(key).apply();
        }
    }

    public static Application instance;

    private static void init(Application app) {
        // Masking isolates the debuggable bit, and DEBUG then picks one of two DebugConfig flag
        // sets.
        BaseAppContext.DEBUG = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)
                == ApplicationInfo.FLAG_DEBUGGABLE;
        if (DEBUG) {
            DebugConfig.flags = 0x00111110;
        } else {
            DebugConfig.flags = 0x00000000;
        }
    }

    /**
     * Sets instance and DEBUG before AppInitializer runs, so anything it calls already sees them.
     */
    public static void setInstance(Application application) {
        instance = application;
        init(application);

        // init the AppInitializer
        AppInitializer.getInstance().init();
    }


    /*
     * (non-Javadoc)
     *
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
    }
}
