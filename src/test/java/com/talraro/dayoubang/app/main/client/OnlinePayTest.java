package com.talraro.dayoubang.app.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.google.gson.Gson;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.app.frg_2.client.SettlementCallback;
import com.talraro.dayoubang.app.frg_2.client.SettlementLoader;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.ShopSettlementB;
import com.talraro.dayoubang.been.client.YiJiPay;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.stub.MallServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Online payment from checkout: the trade at the gateway stand-in, the SDK's pages, backing out. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePayTest {
    static final ByteArrayOutputStream mallLog = new ByteArrayOutputStream();
    static MallServer mall;
    static OpenApiStub gateway;

    @BeforeClass
    public static void startServers() throws Exception {
        mall = new MallServer(0, new PrintStream(mallLog, true, "UTF-8"));
        System.setProperty("mall.url", mall.url());
        gateway = new OpenApiStub(OpenApiStub.PARTNER_ID, OpenApiStub.SECRET_KEY);
        gateway.start(0);
        System.setProperty("openapi.gateway.url", gateway.getGatewayUrl());
    }

    @AfterClass
    public static void stopServers() {
        mall.stop();
        gateway.stop();
        System.clearProperty("mall.url");
        System.clearProperty("openapi.gateway.url");
    }

    @Test
    public void checkoutPaysOnlineAndBackingOutCancels() {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.userPassword)).setText("123456");
        login.findViewById(R.id.loginButoon).performClick();
        waitFor(() -> DybApplication.loggedIn);

        // the settlement of two sacks of rice, as buy-now on the product page asks for it
        ArrayList<ShopSettlementB> settled = new ArrayList<ShopSettlementB>();
        SettlementLoader loader = SettlementLoader.obtain(login);
        loader.setCallback(new SettlementCallback() {
            public void onSuccess(ArrayList<ShopSettlementB> list) { settled.addAll(list); }
            public void onFailure(String message) { }
        });
        ShoppingB.Settlement_rq.ShopProducB rice = new ShoppingB.Settlement_rq.ShopProducB();
        rice.setProductId("P001");
        rice.setNumber(2);
        loader.requestSettlement(new ArrayList<ShoppingB.Settlement_rq.ShopProducB>(java.util.List.of(rice)));
        waitFor(() -> !settled.isEmpty());
        Intent toCheckout = new Intent().putExtra("list", settled).putExtra("tag", "MainItemA");
        NowBuyA checkout = Robolectric.buildActivity(NowBuyA.class, toCheckout).setup().get();
        waitFor(() -> !checkout.addressList.isEmpty());
        shadowOf(checkout).clearNextStartedActivities();
        checkout.findViewById(R.id.confirmBtn).performClick();
        checkout.payDialog.findViewById(R.id.OnlinePay).performClick();
        waitFor(() -> shadowOf(checkout).peekNextStartedActivityForResult() != null);

        // the trade created at the gateway for the mall order, then the SDK on its trade check page (7)
        OpenApiStub.Exchange create = gateway.getExchanges().get(0);
        assertEquals("createTradeOrder", create.request.get("service"));
        assertEquals(checkout.orderList.get(0).getSwiftNumber(), create.request.get("orderNo"));
        String tradeNo = create.reply.replaceAll(".*\"tradeNo\":\"(\\w+)\".*", "$1");
        ShadowActivity.IntentForResult pay = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(100, pay.requestCode);
        assertEquals(7, pay.intent.getIntExtra("pageId", 0));
        YijiPayActivity sdk = Robolectric.buildActivity(YijiPayActivity.class, pay.intent).setup().get();
        // the trade check asks the gateway for the trade and the bound card (none), then opens page 1
        waitFor(() -> sdk.pageStack.size() == 2);
        assertEquals(tradeNo, gateway.getExchanges().get(1).request.get("tradeNo"));
        assertEquals("￥" + gateway.getTrade(tradeNo).tradeAmount,
                ((TextView) sdk.findViewById(R.dimen.abc_search_view_preferred_width)).getText().toString());

        // backing out of the SDK returns 300, which the checkout reports as cancelled
        sdk.onBackPressed();
        assertTrue(sdk.isFinishing());
        shadowOf(checkout).receiveResult(pay.intent, shadowOf(sdk).getResultCode(), null);
        assertEquals("支付被取消", ShadowToast.getTextOfLatestToast());
        assertEquals("WAIT_BUYER_PAY", gateway.getTrade(tradeNo).tradeStatus);
    }

    /** PaymentManager signs createTradeOrder with the partner's key: a wrong key is refused with the gateway's message; a missing id or key stops first */
    @Test
    public void createTradeOrderIsSignedWithThePartnerKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderB.BkListB.DataB order = new Gson().fromJson("{\"orderId\":\"O1\",\"version\":\"1\",\"swiftNumber\":\"SW1\",\"sendTotal\":\"236.00\"}", OrderB.BkListB.DataB.class);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        PaymentManager manager = PaymentManager.getInstance(activity);
        int posts = gateway.getExchanges().size();

        settings.edit().putString("kYjParamSignKey", "another-key").commit();
        manager.submitOnlineOrder(order);
        waitFor(() -> "认证(签名)失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(posts + 1, gateway.getExchanges().size());
        assertTrue(gateway.getExchanges().get(posts).reply.contains("\"resultCode\":\"Unauthenticated\""));
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        settings.edit().remove("kYjParamSignKey").commit();
        manager.submitOnlineOrder(order);
        assertEquals("请配置安全码", ShadowToast.getTextOfLatestToast());
        settings.edit().remove("kYjParamPartnerID").commit();
        manager.submitOnlineOrder(order);
        assertEquals("请配置商户ID", ShadowToast.getTextOfLatestToast());
        assertEquals(posts + 1, gateway.getExchanges().size());
    }

    /** the SDK's result codes as PaymentManager takes them: each shows its message, and only a paid order is reported with order/result_url */
    @Test
    public void payResultCodesShowTheirMessagesAndOnlyPaidIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentManager manager = PaymentManager.getInstance(activity);
        manager.order = new Gson().fromJson("{\"orderId\":\"O1\",\"version\":\"1\"}", OrderB.BkListB.DataB.class);
        manager.payResult = new Gson().fromJson("{\"tradeNo\":\"T9\",\"orderNo\":\"SW9\"}", YiJiPay.Bk.class);
        int[] codes = {201, 300, 400, 401, 200};
        String[] messages = {"交易正在处理", "支付被取消", "支付失败", "数据异常（校验失败、参数错误等）", "支付成功"};
        for (int i = 0; i < codes.length; i++) {
            mallLog.reset();
            manager.onPayResult(100, codes[i], null);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(codes[i] == 200, mallLog.toString("UTF-8").contains("order/result_url"));
        }
        waitFor(() -> mallLog.toString().contains("-> "));
        assertTrue(mallLog.toString("UTF-8").contains("\"tradeNo\":\"T9\""));
    }

    static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
