package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.Comparator;

final class CardTypeComparator
    implements Comparator
{
    CardTypeComparator(BankCardListView page)
    {
        super();
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        CardBinInfo first = (CardBinInfo)o1;
        CardBinInfo second = (CardBinInfo)o2;
        return second.cardType.compareTo(first.cardType);
    }
}
