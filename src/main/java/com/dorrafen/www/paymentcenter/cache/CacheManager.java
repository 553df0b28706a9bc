/*
 * Holds one process-wide instance of each entity cache in static fields, created on first use with
 * the application context and the shared FileManager. Code such as the bind-card list fragment
 * reaches the caches only through these getters, so a setter changes the implementation that every
 * later caller sees. evictAll goes through every cache, creating any that does not exist yet, and
 * clears its files.
 */
package com.dorrafen.www.paymentcenter.cache;

import com.dorrafen.www.paymentcenter.AppContext;
import com.yj.www.frameworks.file.FileManager;

public class CacheManager {

    private static BindCardCache bindCardCache;
    private static BindCardListCache bindCardListCache;
    private static BindCardUserInfoCache bindCardUserInfoCache;
    private static PartnerConfigCache partnerConfigCache;
    private static SupportedBankListCache supportedBankListCache;
    private static TradeInfoCache tradeInfoCache;
    private static UserInfoCache userInfoCache;

    /**
     * Calls each getter, so caches not used so far are created only to be cleared. With the
     * default implementations all caches share the same yijicache folder, so the first clear
     * already removes the others' files. Preference timestamps are left in place.
     */
    public static void evictAll() {
        getTradeInfoCache().evictAll();
        getBindCardListCache().evictAll();
        getBindCardCache().evictAll();
        getBindCardUserInfoCache().evictAll();
        getPartnerConfigCache().evictAll();
        getSupportedBankListCache().evictAll();
        getUserInfoCache().evictAll();
    }

    /**
     * Built on the first call. Later calls return the same object until setBindCardCache replaces
     * it; the other getters follow the same pattern.
     */
    public static BindCardCache getBindCardCache() {
        if (bindCardCache == null) {
            bindCardCache = new BindCardCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return bindCardCache;
    }

    /**
     * The bind-card list fragment reads from this cache to fill its list without a network
     * request.
     */
    public static BindCardListCache getBindCardListCache() {
        if (bindCardListCache == null) {
            bindCardListCache = new BindCardListCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return bindCardListCache;
    }

    public static BindCardUserInfoCache getBindCardUserInfoCache() {
        if (bindCardUserInfoCache == null) {
            bindCardUserInfoCache = new BindCardUserInfoCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return bindCardUserInfoCache;
    }

    public static PartnerConfigCache getPartnerConfigCache() {
        if (partnerConfigCache == null) {
            partnerConfigCache = new PartnerConfigCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return partnerConfigCache;
    }

    public static SupportedBankListCache getSupportedBankListCache() {
        if (supportedBankListCache == null) {
            supportedBankListCache = new SupportedBankListCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return supportedBankListCache;
    }


    public static TradeInfoCache getTradeInfoCache() {
        if (tradeInfoCache == null) {
            tradeInfoCache = new TradeInfoCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return tradeInfoCache;
    }

    public static UserInfoCache getUserInfoCache()  {
        if (userInfoCache == null) {
            userInfoCache = new UserInfoCacheImpl(AppContext.getApplication(), FileManager.getInstance());
        }
        return userInfoCache;
    }

    /**
     * Replaces the instance that getBindCardCache returns. Passing null makes the next get build a
     * new default; the other setters behave the same way.
     */
    public static void setBindCardCache(BindCardCache bindCardCache) {
        CacheManager.bindCardCache = bindCardCache;
    }

    public static void setBindCardListCache(BindCardListCache bindCardListCache) {
        CacheManager.bindCardListCache = bindCardListCache;
    }

    public static void setBindCardUserInfoCache(BindCardUserInfoCache bindCardUserInfoCache) {
        CacheManager.bindCardUserInfoCache = bindCardUserInfoCache;
    }

    public static void setPartnerConfigCache(PartnerConfigCache partnerConfigCache) {
        CacheManager.partnerConfigCache = partnerConfigCache;
    }

    public static void setSupportedBankListCache(SupportedBankListCache supportedBankListCache) {
        CacheManager.supportedBankListCache = supportedBankListCache;
    }

    public static void setTradeInfoCache(TradeInfoCache tradeInfoCache) {
        CacheManager.tradeInfoCache = tradeInfoCache;
    }

    public static void setUserInfoCache(UserInfoCache userInfoCache) {
        CacheManager.userInfoCache = userInfoCache;
    }
}
