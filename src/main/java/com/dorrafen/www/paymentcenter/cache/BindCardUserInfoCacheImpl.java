/*
 * Caches BindCardUserInfo objects under the name bind_card_user_info, one JSON file each.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.dorrafen.www.paymentcenter.model.BindCardUserInfo;
import com.yj.www.frameworks.file.FileManager;

public class BindCardUserInfoCacheImpl extends BaseCacheImpl<BindCardUserInfo> implements BindCardUserInfoCache {

    private static final String cache_name = "bind_card_user_info";

    public BindCardUserInfoCacheImpl(Context context, FileManager fileManager) {
        super(cache_name, context, BindCardUserInfo.class, fileManager);
    }

    /**
     * Keyed by pact number, so a later put with the same pact number overwrites the earlier file
     * and its timestamp.
     */
    @Override
    public String getId(BindCardUserInfo bindCard) {
        return bindCard.getPactNo();
    }

}
