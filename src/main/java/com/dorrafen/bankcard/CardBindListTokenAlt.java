/*
 * Gson type token for a list of CardBindInfo, used to parse bankCardBindingList's bankCards array.
 */
package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

/** 获取卡列表Token */
final class CardBindListTokenAlt extends TypeToken<List<CardBindInfo>> {
    CardBindListTokenAlt( BankCardBindPage page){}
}
