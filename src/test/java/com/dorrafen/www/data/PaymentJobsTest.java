package com.dorrafen.www.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.util.ResponseUtil;
import com.dorrafen.www.data.model.ConfirmSignResponseModel;
import com.dorrafen.www.data.model.CreateTradeOrderResponseModel;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;
import com.dorrafen.www.data.model.QuerySupportBankResponseModel;
import com.dorrafen.www.data.model.RegisterAndSignResponseModel;
import com.dorrafen.www.data.model.TradeInfoResponseModel;
import com.dorrafen.www.data.request.ConfirmSignRequest;
import com.dorrafen.www.data.request.CreateTradeOrderRequest;
import com.dorrafen.www.data.request.GetVerifyCodeRequest;
import com.dorrafen.www.data.request.PayRequest;
import com.dorrafen.www.data.request.QueryBindCardsRequest;
import com.dorrafen.www.data.request.QuerySupportBankRequest;
import com.dorrafen.www.data.request.QueryTradeInfoRequest;
import com.dorrafen.www.data.request.RegisterAndSignRequest;
import com.dorrafen.www.data.request.VerifyPwdRequest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library's jobs through its request classes: binding the first card, then paying with it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends OpenApiTest {
    private static final String USER = "u1001";
    private static final String CARD = "6222021234567890123";
    private static final String MOBILE = "13800138000";

    @Test
    public void firstCardIsBoundWithItsSmsCodeAndTheNewPayPassword() throws Exception {
        Reply<QuerySupportBankResponseModel> bank = new Reply<>();
        send(QuerySupportBankRequest.create(CARD, USER, bank, bank));
        assertEquals("SUCCESS", bank.response.getResultCode());
        assertFalse(ResponseUtil.isFailed(bank.response));
        assertEquals("ICBC", bank.response.getBanks().get(0).getBankCode());
        assertEquals("DEBIT_CARD", bank.response.getBanks().get(0).getCardType());

        Reply<QueryBindCardsResponseModel> before = new Reply<>();
        send(QueryBindCardsRequest.create(USER, before, before));
        assertEquals("", before.response.getRealName());
        assertTrue(before.response.getCardList().isEmpty());

        Reply<RegisterAndSignResponseModel> sign = new Reply<>();
        send(RegisterAndSignRequest.create(USER, CARD, "张三", "11010519491231002X", "2030-01-01", MOBILE, "M",
                "中国", "身份证", "010-12345678", "北京市", "COMPUTER", "imei", "imsi", null, null, sign, sign));
        String pactNo = sign.response.getPactNo();
        assertNotNull(pactNo);

        Reply<ConfirmSignResponseModel> wrongCode = new Reply<>();
        send(ConfirmSignRequest.create(pactNo, USER, password("135790"), "000000x", wrongCode, wrongCode));
        assertEquals("VERIFY_CODE_VALIDATE_FAIL", wrongCode.response.getResultCode());
        assertTrue(ResponseUtil.isFailed(wrongCode.response));

        Reply<ConfirmSignResponseModel> confirm = new Reply<>();
        send(ConfirmSignRequest.create(pactNo, USER, password("135790"), stub.getSmsCode(pactNo), confirm, confirm));
        assertFalse(ResponseUtil.isFailed(confirm.response));
        assertEquals("张三", confirm.response.getUserName());

        Reply<QueryBindCardsResponseModel> after = new Reply<>();
        send(QueryBindCardsRequest.create(USER, after, after));
        assertEquals("张三", after.response.getRealName());
        assertEquals(pactNo, after.response.getDefaultPactNo());
        assertEquals("0123", after.response.getCardList().get(0).getCardNo());
        assertEquals("中国工商银行", after.response.getCardList().get(0).getBankName());

        Reply<BaseResponseModel> badPassword = new Reply<>();
        send(VerifyPwdRequest.create(USER, password("246800"), badPassword, badPassword));
        assertEquals("PASSWORD_VALIDATE_FAIL", badPassword.response.getResultCode());
        assertEquals("支付密码错误", ResponseUtil.getFailedMessage(badPassword.response, "验证失败"));
        Reply<BaseResponseModel> goodPassword = new Reply<>();
        send(VerifyPwdRequest.create(USER, password("135790"), goodPassword, goodPassword));
        assertFalse(ResponseUtil.isFailed(goodPassword.response));
    }

    @Test
    public void paymentIsTakenButTheTradeStaysUnpaidUntilTheGatewaySaysPaid() throws Exception {
        String pactNo = bindCard(USER, CARD, MOBILE);
        String tradeNo = createTrade("10.00");
        assertEquals("WAIT_BUYER_PAY", queryTrade(tradeNo).getTradeStatus());
        assertEquals(USER, queryTrade(tradeNo).getPartnerUserId());

        Reply<BaseResponseModel> pay = new Reply<>();
        send(PayRequest.create(pactNo, tradeNo, null, password("135790"), null, null, null, false, pay, pay));
        assertEquals("EXECUTE_SUCCESS", pay.response.getResultCode());
        assertEquals("false", stub.getExchanges().get(stub.getExchanges().size() - 1).request.get("nfcPay"));
        assertEquals("WAIT_DEDUCT_NOTIFY", queryTrade(tradeNo).getTradeStatus());

        stub.getTrade(tradeNo).tradeStatus = "TRADE_FINISHED";
        TradeInfoResponseModel paid = queryTrade(tradeNo);
        assertEquals("TRADE_FINISHED", paid.getTradeStatus());
        assertEquals("10.00", paid.getTradeAmount());
    }

    @Test
    public void fromTheBaseAmountOnAPaymentNeedsTheSmsCodeSentForTheTrade() throws Exception {
        String pactNo = bindCard(USER, CARD, MOBILE);
        String tradeNo = createTrade("500.00");

        Reply<BaseResponseModel> noCode = new Reply<>();
        send(PayRequest.create(pactNo, tradeNo, null, password("135790"), null, null, null, false, noCode, noCode));
        assertEquals("VERIFY_CODE_VALIDATE_FAIL", noCode.response.getResultCode());
        assertEquals("WAIT_BUYER_PAY", queryTrade(tradeNo).getTradeStatus());

        Reply<BaseResponseModel> sms = new Reply<>();
        send(GetVerifyCodeRequest.create(tradeNo, MOBILE, null, sms, sms));
        assertFalse(ResponseUtil.isFailed(sms.response));
        Reply<BaseResponseModel> pay = new Reply<>();
        send(PayRequest.create(pactNo, tradeNo, null, password("135790"), stub.getSmsCode(tradeNo), null, null, false, pay, pay));
        assertEquals("EXECUTE_SUCCESS", pay.response.getResultCode());
    }

    private String createTrade(String amount) throws Exception {
        JSONObject goods = CreateTradeOrderRequest.createGoods("g1", "大米", null, amount, 1, "0.00", "袋", null, null, "粮油");
        Reply<CreateTradeOrderResponseModel> order = new Reply<>();
        send(CreateTradeOrderRequest.create("订单", "seller1", USER, amount, "CNY", null, null, null, null, null, null,
                new JSONObject[]{goods}, null, order, order));
        return order.response.getTradeNo();
    }

    private TradeInfoResponseModel queryTrade(String tradeNo) throws Exception {
        Reply<TradeInfoResponseModel> trade = new Reply<>();
        send(QueryTradeInfoRequest.create(tradeNo, trade, trade));
        return trade.response;
    }
}
