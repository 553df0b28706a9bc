package com.dorrafen.bankcard;

import com.dorrafen.json.TypeHolder;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

/**
 * Captures the generic type List<CardBinInfo> for JSON parsing; the page argument is unused.
 */
final class CardBinListType
        extends TypeHolder<List<CardBinInfo>>
{
    CardBinListType(WithdrawPage page)
    {
    }
}
