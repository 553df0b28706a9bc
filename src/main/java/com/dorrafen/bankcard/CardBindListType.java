package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.reflect.TypeReference;

import java.util.List;

/**
 * Captures List<CardBindInfo> at runtime so the parser can build the list.
 */
final class CardBindListType extends TypeReference<List<CardBindInfo>> {
}
