package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorrafen.www.paymentcenter.payment.activity.TradeInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The trade sheet's rules: the result code startPay returns for each trade status, and the amount limit. */
@RunWith(RobolectricTestRunner.class)
public class TradeSheetRulesTest extends PaymentCenterTest {
    private static final String USER = "u5001";

    @Test
    public void closingTheSheetReturnsTheCodeOfTheTradeStatus() throws Exception {
        String[][] cases = {
                {"WAIT_BUYER_PAY", "300", null},
                {"NFC_VERIFY_SUCCESS", "300", null},
                {"TRADE_FINISHED", "200", null},
                {"TRADE_CLOSED", "200", null},
                {"DEDUCT_FAIL", "400", "代扣失败"},
                {"NFC_VERIFY_FAIL", "400", "NFC校验银行卡失败"},
                {"WAIT_DEDUCT_NOTIFY", "201", "支付处理中"},
        };
        for (String[] c : cases) {
            String tradeNo = createTrade(USER, "10.00");
            stub.getTrade(tradeNo).tradeStatus = c[0];
            TradeInfoActivity sheet = openTradeSheet(tradeNo);
            click(sheet, R.id.paymentcenter_header1_close_iv);
            assertTrue(c[0], sheet.isFinishing());
            assertEquals(c[0], Integer.parseInt(c[1]), shadowOf(sheet).getResultCode());
            assertEquals(c[0], c[2], shadowOf(sheet).getResultIntent().getStringExtra("message"));
        }

        TradeInfoActivity unknown = openTradeSheet("T999");
        assertTrue(unknown.isFinishing());
        assertEquals(401, shadowOf(unknown).getResultCode());
        assertEquals("订单信息查询失败", shadowOf(unknown).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void aTradeAboveThePartnersSingleLimitIsNotPaid() throws Exception {
        TradeInfoActivity sheet = openTradeSheet(createTrade(USER, "50000.00"));
        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_ok_btn);
        assertFalse(sheet.isFinishing());
        waitUntil("toast", () -> "请添加一张银行卡".equals(ShadowToast.getTextOfLatestToast()));

        sheet = openTradeSheet(createTrade(USER, "50000.01"));
        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_ok_btn);
        assertTrue(sheet.isFinishing());
        assertEquals(300, shadowOf(sheet).getResultCode());
        assertEquals("订单金额超过商户配置最大限额，请联系客服", shadowOf(sheet).getResultIntent().getStringExtra("message"));
    }
}
