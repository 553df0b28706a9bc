package com.dorrafen.bankcard;

import com.dorrafen.json.GenericType;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

/** 获取卡列表Token */
final class CardBindListTokenAlt extends GenericType<List<CardBindInfo>> {
    /**
     * The page argument is not used; it only carries the list element type for parsing.
     */
    CardBindListTokenAlt( BankCardBindPage page){}
}
