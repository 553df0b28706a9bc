package com.dorrafen.www.paymentcenter.cache;

import com.dorrafen.www.paymentcenter.model.BindCardUserInfo;

public interface BindCardUserInfoCache extends EntityCache<BindCardUserInfo> {
}
