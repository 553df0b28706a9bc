package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.VolleyError;
import com.dorrafen.www.paymentcenter.model.CreateTradeInfo;
import com.dorrafen.www.paymentcenter.model.SubTrade;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** YijiPayPlugin.createTradeOrder: the order reaches the gateway and its trade number comes back. */
@RunWith(RobolectricTestRunner.class)
public class CreateTradeOrderTest extends PaymentCenterTest {

    @Test
    public void anOrderComesBackAsAnUnpaidTradeOfTheBuyer() throws Exception {
        String tradeNo = createTrade("u3001", "10.00");
        assertEquals("u3001", stub.getTrade(tradeNo).partnerUserId);
        assertEquals("10.00", stub.getTrade(tradeNo).tradeAmount);
        assertEquals("WAIT_BUYER_PAY", stub.getTrade(tradeNo).tradeStatus);
        assertTrue(stub.getTrade(tradeNo).goods.contains("\"outId\":\"A1\""));
    }

    @Test
    public void aRefusedOrderReachesTheErrorPathWithTheGatewaysMessage() throws Exception {
        final String[] result = new String[2];
        YijiPayPlugin.createTradeOrder(PaymentCenterExample.order("u3001", "10.001"), new YijiPayPlugin.OnCreateTradeOrderListener() {
            public void onStart() {
            }

            public void onStop() {
                result[1] = "stopped";
            }

            public void onSuccess(String tradeNo) {
                result[0] = "success " + tradeNo;
            }

            public void onError(VolleyError error) {
                result[0] = "error " + error.getMessage();
            }
        });
        waitUntil("stop", () -> result[1] != null);
        assertEquals("error 参数错误", result[0]);
    }

    @Test
    public void theInputChecksThrowBeforeAnyRequest() throws Exception {
        CreateTradeInfo info = PaymentCenterExample.order("u3001", "10.00");
        info.setTradeName("");
        refused(info, "missing tradeName");
        info = PaymentCenterExample.order("", "10.00");
        refused(info, "missing partnerUserId");
        info.setOrderType("2");
        refused(info, "missing buyerUserId");
        info.setBuyerUserId("u3002");
        info.setTradeAmount("");
        refused(info, "illegal tradeAmount");

        info = PaymentCenterExample.order("u3001", "10.00");
        info.setGoods(Collections.emptyList());
        refused(info, "missing goods");
        info = PaymentCenterExample.order("u3001", "10.00");
        info.getGoods().get(0).setMemo(null);
        refused(info, "missing goods[A1]->memo");
        info = PaymentCenterExample.order("u3001", "10.00");
        info.getGoods().get(0).setQuantity(0);
        refused(info, "illegal quantity");

        info = PaymentCenterExample.order("u3001", "10.00");
        SubTrade share = new SubTrade();
        share.setPayerUserId("seller1");
        share.setPayeeUserId("agent1");
        share.setProfitAmount(0f);
        info.setSubTrade(Arrays.asList(share));
        refused(info, "illegal profitAmount");

        assertTrue(stub.getExchanges().isEmpty());
    }

    private static void refused(CreateTradeInfo info, String message) throws Exception {
        try {
            YijiPayPlugin.createTradeOrder(info, null);
            fail("accepted, expected " + message);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
