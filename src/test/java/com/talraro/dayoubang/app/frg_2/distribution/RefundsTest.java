package com.talraro.dayoubang.app.frg_2.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.openapi.stub.OpenApiStub;
import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.fragment.distribution.DisOrderDetailsA;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Refunds (DisSingleManagementF): pick up the goods with a delivery person, refund a cash-on-delivery order. */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest {
    private Session session;
    private Orders orders;

    static OpenApiStub gateway;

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
    public void start() throws Exception {
        session = new Session();
        orders = new Orders(session);
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void pickUpThenRefundCash() throws Exception {
        List<String> ids = orders.cash(1);
        orders.returns(ids.get(0));
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        Session.idle(200);
        DisSingleManagementF refunds = (DisSingleManagementF) home.getSupportFragmentManager().findFragmentByTag("退单管理");

        // 待取货: 上门取货 with the second delivery person
        ListView pickUp = list(refunds, 0);
        assertTrue(Session.idleUntil(() -> "上门取货".equals(button(pickUp)), 10000));
        pickUp.getChildAt(0).findViewById(R.id.okBtn).performClick();
        Dialog people = ShadowDialog.getLatestDialog();
        ListView staff = (ListView) people.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> staff.getAdapter().getCount() == 2, 10000));
        staff.setItemChecked(1, true);
        people.findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> pickUp.getAdapter().getCount() == 0, 10000));
        String refundId = orders.refund(ids.get(0)).get("refundId").getAsString();
        assertTrue(orders.logged("refund/get_goods", "\"refundId\":\"" + refundId + "\"", "\"version\":\"1\"",
                "\"deliveryStaffId\":\"S2\"", "\"deliveryStaffPhone\":\"13700000002\"", "\"deliveryStaffName\":\"赵六\""));

        // 待退款: 退款 of a cash-on-delivery order
        tab(refunds, 1);
        ListView waiting = list(refunds, 1);
        assertTrue(Session.idleUntil(() -> "退款".equals(button(waiting)), 10000));
        assertTrue(Orders.texts(waiting.getChildAt(0)).contains("订单号：" + ids.get(0)));
        // offline, the refund stops at 网络连接失败 and takes its loading dialog down
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        waiting.getChildAt(0).findViewById(R.id.okBtn).performClick();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(DybApplication.loadingDialog);
        shadowOf(network).setActiveNetworkInfo(online);
        waiting.getChildAt(0).findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> waiting.getAdapter().getCount() == 0, 10000));
        assertTrue(orders.logged("refund/change_refund_with_cash_delivery", "\"refundId\":\"" + refundId + "\"",
                "\"version\":\"2\""));

        // 已退货退款: no button; the row opens the refund's detail
        tab(refunds, 2);
        ListView done = list(refunds, 2);
        assertTrue(Session.idleUntil(() -> done.getChildCount() == 1, 10000));
        assertEquals(View.GONE, done.getChildAt(0).findViewById(R.id.btn_lay).getVisibility());
        assertTrue(Orders.texts(done.getChildAt(0)).contains("已退货退款"));
        done.getChildAt(0).findViewById(R.id.order_lay).performClick();
        Session.nextStarted(home, DisOrderDetailsA.class, 5000);
    }

    @Test
    public void refundAnOnlineOrderThroughTheGateway() throws Exception {
        String id = orders.online(gateway);
        orders.returns(id);
        orders.pickUp(id);
        String swiftNumber = orders.refund(id).get("swiftNumber").getAsString();
        ListView waiting = waitingRefunds();
        assertTrue(Orders.texts(waiting.getChildAt(0)).contains("网银支付"));
        waiting.getChildAt(0).findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> waiting.getAdapter().getCount() == 0, 10000));

        OpenApiStub.Exchange refund = gateway.getExchanges().get(gateway.getExchanges().size() - 1);
        assertEquals("tradeRefund", refund.request.get("service"));
        assertEquals(swiftNumber, refund.request.get("orderNo"));
        assertTrue(refund.reply, refund.reply.contains("\"resultCode\":\"EXECUTE_SUCCESS\""));
        assertEquals("TRADE_CLOSED", gateway.getTrade(refund.request.get("tradeNo")).tradeStatus);
        assertTrue(orders.logged("refund/change_order_status_with_notify", "{\"swiftNumber\":\"" + swiftNumber + "\"}"));
        assertEquals("已退货退款", orders.refund(id).get("orderStatus").getAsString());
    }

    @Test
    public void aRefundSignedWithAnotherKeyOrWithoutPartnerIsNotMade() throws Exception {
        String id = orders.online(gateway);
        orders.returns(id);
        orders.pickUp(id);
        ListView waiting = waitingRefunds();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(waiting.getContext());
        String partner = settings.getString("kYjParamPartnerID", null);
        settings.edit().remove("kYjParamPartnerID").commit();
        int calls = gateway.getExchanges().size();
        waiting.getChildAt(0).findViewById(R.id.okBtn).performClick();
        assertEquals("请配置商户ID", ShadowToast.getTextOfLatestToast());
        assertNull(DybApplication.loadingDialog);
        Session.idle(300);
        assertEquals(calls, gateway.getExchanges().size());

        settings.edit().putString("kYjParamPartnerID", partner).putString("kYjParamSignKey", "another-key").commit();
        waiting.getChildAt(0).findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> "认证(签名)失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(session.log().contains("change_order_status_with_notify"));
        assertEquals("待退款", orders.refund(id).get("orderStatus").getAsString());
    }

    /** Logs in, opens 退单管理 and its 待退款 tab, and waits for its first row. */
    private ListView waitingRefunds() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        Session.idle(200);
        DisSingleManagementF refunds = (DisSingleManagementF) home.getSupportFragmentManager().findFragmentByTag("退单管理");
        tab(refunds, 1);
        ListView waiting = list(refunds, 1);
        assertTrue(Session.idleUntil(() -> "退款".equals(button(waiting)), 10000));
        return waiting;
    }

    private static void tab(DisSingleManagementF refunds, int tab) {
        ((ViewGroup) refunds.getView().findViewById(R.id.tab_indicator)).getChildAt(tab).performClick();
    }

    private static ListView list(DisSingleManagementF refunds, int tab) {
        return (ListView) refunds.refreshLayouts.get(tab).findViewById(R.id.listView);
    }

    private static String button(ListView list) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.okBtn)).getText().toString();
    }
}
