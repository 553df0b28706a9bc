package com.dorrafen.www.paymentcenter.cache;

import com.dorrafen.www.data.model.TradeInfoResponseModel;

public interface TradeInfoCache extends EntityCache<TradeInfoResponseModel> {
}
