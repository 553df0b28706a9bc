/*
 * Gson type token for a list of CardBindInfo, used to parse queryBindCard's bankCards array.
 */
package com.dorrafen.bankcard;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

/** 获取卡列表Token */
final class CardBindListToken extends TypeToken<List<CardBindInfo>> {
    CardBindListToken( BankCardBindPage page){}
}
