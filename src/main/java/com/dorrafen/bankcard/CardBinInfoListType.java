package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.json.TypeReference;

import java.util.List;

/**
 * Carries the List<CardBinInfo> generic type for JSON parsing; the page argument is unused.
 */
final class CardBinInfoListType extends TypeReference<List<CardBinInfo>> {

	CardBinInfoListType(CardNoPage page) {

	}
}
