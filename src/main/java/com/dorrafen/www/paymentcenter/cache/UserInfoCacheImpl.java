/*
 * Caches user info responses under the name user_info, one JSON file per partner user.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.dorrafen.www.data.model.QueryUserInfoResponseModel;
import com.yj.www.frameworks.file.FileManager;

public class UserInfoCacheImpl extends BaseCacheImpl<QueryUserInfoResponseModel> implements UserInfoCache {

    private static final String cache_name = "user_info";

    public UserInfoCacheImpl(Context context, FileManager fileManager) {
        super(cache_name, context, QueryUserInfoResponseModel.class, fileManager);
    }

    /**
     * Keyed by partner user id, so each user's info is kept separately and replaced on each put.
     */
    @Override
    public String getId(QueryUserInfoResponseModel model) {
        return model.getPartnerUserId();
    }

}
