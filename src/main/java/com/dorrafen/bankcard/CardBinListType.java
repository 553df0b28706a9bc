/*
 * Gson TypeToken that captures List<CardBinInfo> for parsing the "banks" array; its page argument
 * is ignored.
 */
package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class CardBinListType
        extends TypeToken<List<CardBinInfo>>
{
    CardBinListType(WithdrawPage page)
    {
    }
}
