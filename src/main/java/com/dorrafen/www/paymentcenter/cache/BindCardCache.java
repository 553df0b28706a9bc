package com.dorrafen.www.paymentcenter.cache;

import com.dorrafen.www.data.model.BindCard;

public interface BindCardCache extends EntityCache<BindCard> {
}
