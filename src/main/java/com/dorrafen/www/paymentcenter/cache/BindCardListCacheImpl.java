/*
 * Caches a whole list of bound cards as one JSON file under the name bind_card_list.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.www.data.model.BindCard;
import com.yj.www.frameworks.file.FileManager;

import java.util.List;

public class BindCardListCacheImpl extends BaseCacheImpl<List<BindCard>> implements BindCardListCache {

    private static final String cache_name = "bind_card_list";

    public BindCardListCacheImpl(Context context, FileManager fileManager) {
        // The anonymous TypeToken keeps the List<BindCard> type argument, so Gson rebuilds
        // BindCard elements instead of generic maps.
        super(cache_name, context, new TypeToken<List<BindCard>>() {}.getType(), fileManager);
    }

    @Override
    public String getId(List<BindCard> bindCards) {
        return "";
    }

}
