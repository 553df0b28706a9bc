package com.dorrafen.www.paymentcenter.cache;

/**
 * 按id缓存的实体
 */
public interface EntityCache<T> {

    T get(String id);

    void put(T t);

    boolean isCached(String id);

    boolean isExpired(String id);

    void evictAll();

    /**
     * 实体在缓存中的id
     */
    String getId(T t);
}
