package com.yj.www.frameworks.util;

import android.content.Context;

import com.yj.www.frameworks.app.BaseAppContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * 把assets/&lt;name&gt;.properties的配置项放入运行时缓存
 */
public class ConfigLoader {

    private static Logger log = new Logger(ConfigLoader.class);

    /**
     * 上次加载放入运行时缓存的key
     */
    private static Set<String> loadedKeys = new HashSet<String>();

    /**
     * 从运行时缓存移除上次加载的配置项
     */
    public static void clear(Context context) {
        for (String key : loadedKeys) {
            BaseAppContext.removeRuntimeCache(key);
        }
        loadedKeys.clear();
    }

    /**
     * @param name  assets下的配置文件名(不含.properties)
     * @param extra 追加(覆盖文件中同名项)的配置项, 可为null
     */
    public static void load(Context context, String name, Properties extra) {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(name + ".properties");
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            log.error("load config " + name + " failed", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    log.error(e);
                }
            }
        }
        if (extra != null) {
            properties.putAll(extra);
        }
        for (String key : properties.stringPropertyNames()) {
            BaseAppContext.putRuntimeCache(key, properties.getProperty(key));
            loadedKeys.add(key);
        }
    }
}
