/*
 * Caches partner configuration responses under the name partner_config, one JSON file per partner.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;
import com.yj.www.frameworks.file.FileManager;

public class PartnerConfigCacheImpl extends BaseCacheImpl<QueryPartnerConfigResponseModel> implements PartnerConfigCache {

    private static final String cache_name = "partner_config";

    public PartnerConfigCacheImpl(Context context, FileManager fileManager) {
        super(cache_name, context, QueryPartnerConfigResponseModel.class, fileManager);
    }

    /**
     * Keyed by partner id, so a new config for the same partner replaces the file and resets its
     * timestamp.
     */
    @Override
    public String getId(QueryPartnerConfigResponseModel model) {
        return model.getPartnerId();
    }

}
