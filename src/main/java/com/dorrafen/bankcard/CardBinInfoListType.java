/*
 * Captures the List<CardBinInfo> type so Gson can parse the bank array into that list.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBinInfoListType extends TypeToken<List<CardBinInfo>> {

	CardBinInfoListType(CardNoPage page) {

	}
}
