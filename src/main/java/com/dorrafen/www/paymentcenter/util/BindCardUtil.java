/*
 * Helpers for bound cards: choosing the card to pay with from a list, flagging cards that need
 * extra input, and building display text from bank name, last four card digits and card type. All
 * methods are static and accept null arguments without throwing.
 */
package com.dorrafen.www.paymentcenter.util;

import android.text.TextUtils;

import com.dorrafen.www.data.model.BindCard;

import java.util.List;

public class BindCardUtil {

    /**
     * 获取默认的用于付款的绑卡，如果不存在默认的绑卡，则默认取列表的第一条，如果列表为空，则返回NULL
     *
     * @param defaultPactNo 默认的绑卡
     * @param cards         所有的绑卡
     */
    public static BindCard getDefaultBindCard(String defaultPactNo, List<BindCard> cards) {
        BindCard card = null;

        if (cards != null && !cards.isEmpty()) {
            int length = cards.size();

            // Entries are matched on pactNo, skipping null elements. With pactNos [A, B], "B"
            // returns the second card, while "C" or a null default returns the first, even if that
            // element is null.
            if (defaultPactNo != null) {
                for (int i = 0; i < length; i++) {
                    card = cards.get(i);
                    if (card != null) {
                        if (defaultPactNo.equals(card.getPactNo())) {
                            return card;
                        }
                    }
                }
                card = cards.get(0);
            } else {
                card = cards.get(0);
            }
        }

        return card;
    }

    /**
     * 判断绑卡支付是否需要更多信息
     */
    public static boolean isBindCardNeedMoreInfo(final String bankCode, final String cardType) {
        //CMB的信用卡需要更多信息
        return "CMB".equals(bankCode) && "CREDIT_CARD".equals(cardType);
    }

    /**
     * Builds "bank(last four)". For example, bank "Bank" with card number "6222021234" gives
     * "Bank(1234)". A null bank name or number becomes an empty part, and a null card gives "".
     */
    public static String getCardName(BindCard card) {
        String result = "";
        if (card == null) return result;

        final String bankNameVar;
        if (card.getBankName() == null) {
            bankNameVar = "";
        } else {
            bankNameVar = card.getBankName();
        }

        final String cardNoVar;

        if (card.getCardNo() == null) {
            cardNoVar = "";
        } else {
            cardNoVar = card.getCardNo();
        }

        final String name = bankNameVar;
        // Numbers of four characters or fewer are shown whole rather than cut.
        final String cardno = !TextUtils.isEmpty(cardNoVar) && cardNoVar.length() > 4 ? cardNoVar.substring(cardNoVar.length() - 4, cardNoVar.length()) : cardNoVar;

        result = String.format("%s(%s)", name, cardno);

        return result;
    }

    /**
     * Applies the same last-four rule as getCardName without the bank name: "6222021234" gives
     * "1234", "123" stays "123", and null gives "".
     */
    public static String getCardNoLast(final String cardNoVar) {
        String result="";

        if (cardNoVar == null) {
            result="";
        } else {
            result=cardNoVar;
        }

        if (!TextUtils.isEmpty(result) && result.length() > 4) {
            result = cardNoVar.substring(cardNoVar.length() - 4, cardNoVar.length());
        }

        return result;
    }

    /**
     * Unknown or null card types give an empty label.
     */
    public static String getCardTypeName(final String cardType) {
        if ("CREDIT_CARD".equals(cardType)) {
            return "信用卡";
        }

        if ("DEBIT_CARD".equals(cardType)) {
            return "借记卡";
        }

        return "";
    }
}
