package com.dorrafen.www.paymentcenter.cache;

import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;

public interface PartnerConfigCache extends EntityCache<QueryPartnerConfigResponseModel> {
}
