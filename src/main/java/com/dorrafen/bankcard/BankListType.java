package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListType extends TypeToken<List<CardBinInfo>>
{
    BankListType(BankCardListView page)
    {
        super();
    }
}
