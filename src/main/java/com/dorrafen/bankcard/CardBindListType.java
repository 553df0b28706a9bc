/*
 * Gson TypeToken that captures List<CardBindInfo>, so the card arrays parse with their element
 * type.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CardBindListType extends TypeToken<List<CardBindInfo>> {
}
