/*
 * Caches single bound cards in the shared file cache under the name bind_card, one JSON file per
 * card.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.dorrafen.www.data.model.BindCard;
import com.yj.www.frameworks.file.FileManager;

public class BindCardCacheImpl extends BaseCacheImpl<BindCard> implements BindCardCache {

    private static final String cache_name = "bind_card";

    public BindCardCacheImpl(Context context, FileManager fileManager) {
        super(cache_name, context, BindCard.class, fileManager);
    }

    /**
     * The card's pact number picks its file, so two cards with the same pact number replace each
     * other.
     */
    @Override
    public String getId(BindCard bindCard) {
        return bindCard.getPactNo();
    }

}
