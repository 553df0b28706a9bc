package com.dorrafen.bankcard;

import com.dorrafen.json.TypeReference;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListType extends TypeReference<List<CardBinInfo>>
{
    BankListType(BankCardListView bankcardlistview)
    {
        super();
    }
}
