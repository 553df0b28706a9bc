/*
 * Gson TypeToken that captures List<CardBinInfo>, so the bank array parses with its element type.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBinListType2 extends TypeToken<List<CardBinInfo>> {
}
