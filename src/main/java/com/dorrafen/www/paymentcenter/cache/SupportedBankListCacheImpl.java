/*
 * Caches the list of supported banks as a single JSON file under the name supported_bank_list.
 */
package com.dorrafen.www.paymentcenter.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.www.data.model.SupportedBank;
import com.yj.www.frameworks.file.FileManager;

import java.util.List;

public class SupportedBankListCacheImpl extends BaseCacheImpl<List<SupportedBank>> implements SupportedBankListCache {

    private static final String cache_name = "supported_bank_list";

    public SupportedBankListCacheImpl(Context context, FileManager fileManager) {
        // The TypeToken keeps the List<SupportedBank> element type so Gson rebuilds SupportedBank
        // objects.
        super(cache_name, context, new TypeToken<List<SupportedBank>>() {}.getType(), fileManager);
    }

    @Override
    public String getId(List<SupportedBank> model) {
        return "";
    }

}
