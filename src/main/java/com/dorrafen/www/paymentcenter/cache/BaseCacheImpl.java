/*
 * Persists one object per id as a JSON file in a yijicache folder under the app's cache directory,
 * using Gson with the Type each subclass passes in. put writes the file and records the write time
 * in a preferences file. isExpired compares that time with the expiration window, and isCached
 * only checks that the file exists. get reads and parses the file without checking either.
 * Subclasses supply the cache name, the Type and getId, which picks the file for each stored
 * object.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.yj.www.frameworks.file.FileManager;
import com.yj.www.frameworks.util.Logger;

import java.io.File;
import java.lang.reflect.Type;

public abstract class BaseCacheImpl<T> implements EntityCache<T> {
    private final Logger log = new Logger(this.getClass());

    private static final String SETTINGS_FILE_NAME = "com.dorrafen.www.paymentcenter.SETTINGS";
    private static final String SETTINGS_KEY_LAST_CACHE_UPDATE = "last_cache_update";

    /**
     * 默认过期时间 10分钟 单位毫秒
     */
    private static final long EXPIRATION_TIME = 10 * 60 * 1000;

    private final Context context;
    private final String cacheName;
    private final File cacheDir;

    private Gson gson;
    /**
     * Starts at 10 minutes (600000 ms) and can be changed with setExpirationTime. The value
     * applies to every id in this cache.
     */
    private long expirationTime;
    private Type clazz;
    private FileManager fileManager;

    public BaseCacheImpl(String cacheName, Context context, Type clazz, FileManager fileManager) {
        this.gson = new Gson();
        this.expirationTime = EXPIRATION_TIME;
        this.cacheName = cacheName;
        this.context = context;
        this.cacheDir = new File(context.getCacheDir(),"yijicache");
        this.clazz = clazz;
        this.fileManager = fileManager;
        log.debug("cache: cache dir:" + cacheDir.getAbsolutePath());
    }

    /**
     * Builds the preference key for a per-id value. For example, cacheName bind_card, id P1 and
     * attr last_cache_update give bind_card_P1_last_cache_update.
     */
    protected String buildCacheKey(String id, String attr) {
        return cacheName + "_" + id + "_" + attr;
    }

    /**
     * Creates the cache folder on demand. The file name joins cacheName and id with no separator,
     * so bind_card and id P1 give bind_cardP1.
     */
    protected File buildFile(String id) {
        if(!cacheDir.exists()){
            cacheDir.mkdir();
        }
        File file = new File(cacheDir, cacheName + id);
        log.debug("cache file:" + file.getAbsolutePath());
        return file;
    }

    /**
     * Deletes only the files; the timestamps kept in preferences stay behind.
     */
    @Override
    public void evictAll() {
        // clear all file in directory
        fileManager.clearDirectory(cacheDir);
    }

    /**
     * Does not check expiry, so callers that care must call isExpired themselves. Whatever Gson
     * returns is passed back as is; for null content that is null.
     */
    @Override
    public T get(String id) {
        File file = buildFile(id);
        String content = fileManager.readFileContent(file);
        T t = gson.fromJson(content, clazz);
        log.debug("cache:" + id + ", found:" + (t != null));
        return t;
    }

    protected long getLastCacheUpdateTimeMillis(String id) {
        return fileManager.getFromPreferences(context, SETTINGS_FILE_NAME, buildCacheKey(id, SETTINGS_KEY_LAST_CACHE_UPDATE));
    }

    @Override
    public boolean isCached(String id) {
        File file = buildFile(id);
        return fileManager.exists(file);
    }

    @Override
    public boolean isExpired(String id) {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = this.getLastCacheUpdateTimeMillis(id);

        // Example: an entry written at 1000 ms with the default window counts as expired from
        // 601001 ms on. At exactly 600000 ms after the write it is still fresh.
        boolean expired = ((currentTime - lastUpdateTime) > this.expirationTime);
        return expired;
    }

    /**
     * A null object is ignored. The timestamp is recorded after the file write call, so it marks
     * the latest put for that id.
     */
    @Override
    public void put(T t) {
        if (t != null) {
            String id = this.getId(t);
            File file = buildFile(id);
            String content = gson.toJson(t);
            fileManager.writeToFile(file, content);
            setLastCacheUpdateTimeMillis(id);
            log.debug("cache:" + id + ", lastUpdateTime:" + System.currentTimeMillis() + ", expirationTime:" + this.expirationTime);
        }
    }

    /**
     * Set in milliseconds
     *
     * @param expirationTime in milliseconds
     */
    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    protected void setLastCacheUpdateTimeMillis(String id) {
        long currentMillis = System.currentTimeMillis();
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, buildCacheKey(id, SETTINGS_KEY_LAST_CACHE_UPDATE), currentMillis);
    }
}
