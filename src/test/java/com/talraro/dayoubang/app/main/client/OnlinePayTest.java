package com.talraro.dayoubang.app.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.google.gson.Gson;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.frg_2.client.SettlementCallback;
import com.talraro.dayoubang.app.frg_2.client.SettlementLoader;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.ShopSettlementB;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.been.client.YiJiPay;
import com.talraro.dayoubang.constant.DybApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Online payment from checkout and from an unpaid order: the trade at the gateway stand-in, the SDK's trade check, backing out. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePayTest {
    static OpenApiStub gateway;
    Session session;
    final ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
    YijiPayActivity sdk;
    String tradeNo;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new OpenApiStub(OpenApiStub.PARTNER_ID, OpenApiStub.SECRET_KEY);
        gateway.start(0);
        System.setProperty("openapi.gateway.url", gateway.getGatewayUrl());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
        System.clearProperty("openapi.gateway.url");
    }

    @Before
    public void startMall() throws Exception {
        session = new Session();
    }

    @After
    public void stopMall() {
        session.close();
    }

    @Test
    public void checkoutAndTheUnpaidOrderOpenTheSdkOnTheTradeBackingOutCancelsAndAPaidTradePaysTheOrder() {
        HomeActivity home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        // checkout of two sacks of rice (the settlement buy-now asks for), paid 在线支付
        ArrayList<ShopSettlementB> settled = new ArrayList<ShopSettlementB>();
        SettlementLoader loader = SettlementLoader.obtain(home);
        loader.setCallback(new SettlementCallback() {
            public void onSuccess(ArrayList<ShopSettlementB> list) { settled.addAll(list); }
            public void onFailure(String message) { }
        });
        ShoppingB.Settlement_rq.ShopProducB rice = new ShoppingB.Settlement_rq.ShopProducB();
        rice.setProductId("P001");
        rice.setNumber(2);
        loader.requestSettlement(new ArrayList<ShoppingB.Settlement_rq.ShopProducB>(List.of(rice)));
        assertTrue(Session.idleUntil(() -> !settled.isEmpty(), 10000));
        Intent toCheckout = new Intent().putExtra("list", settled).putExtra("tag", "MainItemA");
        NowBuyA checkout = Robolectric.buildActivity(NowBuyA.class, toCheckout).setup().get();
        assertTrue(Session.idleUntil(() -> !checkout.addressList.isEmpty(), 10000));
        shadowOf(checkout).clearNextStartedActivities();
        checkout.findViewById(R.id.confirmBtn).performClick();
        checkout.payDialog.findViewById(R.id.OnlinePay).performClick();
        payAndBackOut(checkout);

        // the same order, unpaid (网银支付), paid from MyOrderF's 待付款 tab
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        View[] button = new View[1];
        assertTrue(Session.idleUntil(() -> (button[0] = withText(home.getWindow().getDecorView(), "待付款")) != null, 10000));
        button[0].performClick();
        assertTrue(Session.idleUntil(() -> (button[0] = withText(home.getWindow().getDecorView(), "付款")) != null, 10000));
        button[0].performClick();
        payAndBackOut(home);

        // paid there with a new card (the list reloaded for the order's new version), the trade set paid by the
        // test: 200, reported with order/result_url, the order paid
        withText(home.getWindow().getDecorView(), "全部").performClick();
        Session.idle(500);
        withText(home.getWindow().getDecorView(), "待付款").performClick();
        Session.idle(500);
        assertTrue(Session.idleUntil(() -> (button[0] = withText(home.getWindow().getDecorView(), "付款")) != null, 10000));
        button[0].performClick();
        openSdk(home);
        type(R.dimen.abc_button_inset_horizontal_material, "6222020000000000018");
        sdk.findViewById(R.dimen.abc_dropdownitem_text_padding_left).performClick();
        assertTrue(Session.idleUntil(() -> sdk.pageStack.size() == 3, 10000));
        type(R.dimen.abc_text_size_menu_material, "张三");
        type(R.dimen.abc_text_size_subhead_material, "110101199001011234");
        type(R.dimen.activity_vertical_margin, "13800000000");
        sdk.findViewById(R.dimen.abc_dropdownitem_text_padding_left).performClick();
        assertTrue(Session.idleUntil(() -> sdk.pageStack.size() == 4, 10000));
        type(R.dimen.abc_control_inset_material, gateway.getSmsCode(tradeNo));
        type(R.dimen.abc_dialog_list_padding_vertical_material, "123456");
        type(2131230796, "123456");
        sdk.findViewById(R.dimen.abc_dropdownitem_text_padding_left).performClick();
        assertTrue(Session.idleUntil(() -> "WAIT_DEDUCT_NOTIFY".equals(gateway.getTrade(tradeNo).tradeStatus), 10000));
        gateway.getTrade(tradeNo).tradeStatus = "TRADE_FINISHED";
        for (int i = 0; i < 3 && shadowOf(sdk).getResultCode() != 200; i++) {
            Session.idle(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals(200, shadowOf(sdk).getResultCode());
        shadowOf(home).receiveResult(pay[0].intent, 200, null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Session.idleUntil(() -> session.log().contains("order/result_url"), 10000));
        assertTrue(Session.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog, 10000));
        assertTrue(session.log().matches("(?s).*order/result_url \\{[^\\n]*\"resultCode\":\"200\"[^\\n]*-> 10000.*"));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // 待付款's reload is shown before 待配送 is picked, else its late reply could replace 待配送's
        assertTrue(Session.idleUntil(() -> DybApplication.loadingDialog == null, 10000));
        withText(home.getWindow().getDecorView(), "待配送").performClick();
        assertTrue(Session.idleUntil(() -> withText(home.getWindow().getDecorView(), "待配送", R.id.orderState) != null, 10000));
    }

    private void type(int id, String text) {
        ((EditText) sdk.findViewById(id)).setText(text);
    }

    /** the trade created at the gateway, the SDK on its trade check page (7) showing it, backing out: 300 and the app's message */
    private void payAndBackOut(Activity from) {
        openSdk(from);
        sdk.onBackPressed();
        assertTrue(sdk.isFinishing());
        shadowOf(from).receiveResult(pay[0].intent, shadowOf(sdk).getResultCode(), null);
        assertEquals("支付被取消", ShadowToast.getTextOfLatestToast());
        assertEquals("WAIT_BUYER_PAY", gateway.getTrade(tradeNo).tradeStatus);
    }

    private void openSdk(Activity from) {
        assertTrue(Session.idleUntil(() -> (pay[0] = shadowOf(from).getNextStartedActivityForResult()) != null, 10000));
        assertEquals(100, pay[0].requestCode);
        assertEquals(7, pay[0].intent.getIntExtra("pageId", 0));
        OpenApiStub.Exchange create = gateway.getExchanges().get(gateway.getExchanges().size() - 1);
        assertEquals("createTradeOrder", create.request.get("service"));
        if (from instanceof NowBuyA) {
            assertEquals(((NowBuyA) from).orderList.get(0).getSwiftNumber(), create.request.get("orderNo"));
        }
        tradeNo = create.reply.replaceAll(".*\"tradeNo\":\"(\\w+)\".*", "$1");

        // the trade check asks the gateway for the trade and the bound card (none), then opens page 1
        sdk = Robolectric.buildActivity(YijiPayActivity.class, pay[0].intent).setup().get();
        assertTrue(Session.idleUntil(() -> sdk.pageStack.size() == 2, 10000));
        assertEquals("￥" + gateway.getTrade(tradeNo).tradeAmount,
                ((TextView) sdk.findViewById(R.dimen.abc_search_view_preferred_width)).getText().toString());
    }

    private static View withText(View v, String text) {
        return withText(v, text, 0);
    }

    /** the shown TextView with the text (and the id, unless 0) */
    private static View withText(View v, String text, int id) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown() && (id == 0 || v.getId() == id)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        assertTrue(Session.idleUntil(() -> "认证(签名)失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(posts + 1, gateway.getExchanges().size());
        assertTrue(gateway.getExchanges().get(posts).reply.contains("\"resultCode\":\"Unauthenticated\""));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        settings.edit().remove("kYjParamSignKey").commit();
        manager.submitOnlineOrder(order);
        assertEquals("请配置安全码", ShadowToast.getTextOfLatestToast());
        settings.edit().remove("kYjParamPartnerID").commit();
        DybApplication.showLoading(activity, null, "正在启动收银台，请稍后...");
        manager.submitOnlineOrder(order);
        assertEquals("请配置商户ID", ShadowToast.getTextOfLatestToast());
        assertNull(DybApplication.loadingDialog);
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
            manager.onPayResult(100, codes[i], null);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(codes[i] == 200, session.log().contains("order/result_url"));
        }
        assertTrue(Session.idleUntil(() -> DybApplication.loadingDialog == null, 10000));
        assertTrue(session.log().contains("\"tradeNo\":\"T9\""));
    }
}
