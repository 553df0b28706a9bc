package com.dorrafen.www.paymentcenter.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dorrafen.www.data.model.BindCard;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The card a payment uses: the default pact number's card, else the first card, else none. */
public class BindCardUtilTest {

    @Test
    public void theDefaultCardIsTheDefaultPactNumbersElseTheFirst() {
        BindCard first = card("P1");
        BindCard second = card("P2");
        List<BindCard> cards = Arrays.asList(first, null, second);
        assertSame(second, BindCardUtil.getDefaultBindCard("P2", cards));
        assertSame(first, BindCardUtil.getDefaultBindCard("P9", cards));
        assertSame(first, BindCardUtil.getDefaultBindCard(null, cards));
        assertNull(BindCardUtil.getDefaultBindCard("P1", Collections.<BindCard>emptyList()));
        assertNull(BindCardUtil.getDefaultBindCard("P1", null));
    }

    private static BindCard card(String pactNo) {
        BindCard card = new BindCard();
        card.setPactNo(pactNo);
        return card;
    }
}
