/*
 * Caches trade information responses under the name trade_info, one JSON file per trade.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.dorrafen.www.data.model.TradeInfoResponseModel;
import com.yj.www.frameworks.file.FileManager;

public class TradeInfoCacheImpl extends BaseCacheImpl<TradeInfoResponseModel> implements TradeInfoCache {

    private static final String cache_name = "trade_info";

    public TradeInfoCacheImpl(Context context, FileManager fileManager) {
        super(cache_name, context, TradeInfoResponseModel.class, fileManager);
    }

    /**
     * Keyed by trade number, so saving the same trade again overwrites its file and timestamp.
     */
    @Override
    public String getId(TradeInfoResponseModel model) {
        return model.getTradeNo();
    }

}
