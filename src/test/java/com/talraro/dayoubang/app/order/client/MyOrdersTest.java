package com.talraro.dayoubang.app.order.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.client.PaySuccessDialog;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders (MyOrderF) and the order detail, logged in as the seed restaurant. Orders are placed and
 * moved through their states over HTTP, as the app and the distributor's app post them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private Session session;
    private String shop, station;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        session = new Session();
        shop = session.cookie(Session.RESTAURANT);
        station = session.cookie(Session.DISTRIBUTOR);
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void myOrdersListsTabsFiltersAndPages() throws Exception {
        String delivering = seed("CASH_DELIVERY", 1);
        for (int i = 0; i < 10; i++) seed(null, 6);
        String first = seed(null, 6);
        MyOrderF orders = openMyOrders();

        View row = row(orders, first);
        assertEquals("待付款", text(row, R.id.orderState));
        assertEquals("未选择", text(row, R.id.paymentMethod));
        assertEquals("大米x2", text(row, R.id.productName));
        assertEquals("￥236.00", text(row, R.id.productTotilPrice));
        assertEquals(10, list(orders).getAdapter().getCount());

        // Paging: a scroll to the end of the list loads page 2 (the oldest order sits there).
        assertNull(row(orders, delivering));
        scrollToEnd(list(orders));
        assertTrue(Session.idleUntil(() -> row(orders, delivering) != null, 5000));
        assertTrue(session.log().contains("\"page\":\"2\""));
        assertEquals(12, list(orders).getAdapter().getCount());

        // The 待配送 tab asks for status 1.
        tab(orders, 2);
        assertTrue(Session.idleUntil(() -> row(orders, delivering) != null, 5000));
        assertEquals(1, list(orders).getAdapter().getCount());
        assertTrue(session.log().contains("{\"page\":\"1\",\"status\":\"1\"}"));

        // A keyword is an order number.
        tab(orders, 0);
        ((EditText) orders.getView().findViewById(R.id.edt)).setText(first);
        orders.getView().findViewById(R.id.search).performClick();
        assertTrue(Session.idleUntil(() -> list(orders).getAdapter().getCount() == 1, 5000));
        assertNotNull(row(orders, first));
        // A keyword that matches two pages keeps to it on page 2.
        String day = first.substring(0, 8);
        ((EditText) orders.getView().findViewById(R.id.edt)).setText(day);
        orders.getView().findViewById(R.id.search).performClick();
        assertTrue(Session.idleUntil(() -> list(orders).getAdapter().getCount() == 10, 5000));
        scrollToEnd(list(orders));
        assertTrue(Session.idleUntil(() -> list(orders).getAdapter().getCount() == 12, 5000));
        assertTrue(session.log().contains("{\"page\":\"2\",\"orderId\":\"" + day + "\","));

        // No finished order: the empty text.
        tab(orders, 5);
        assertTrue(Session.idleUntil(() -> emptyText(orders, 5).isShown(), 5000));
        assertEquals("暂无订单数据", emptyText(orders, 5).getText().toString());
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsShown() throws Exception {
        String gone = seed(null, 6);
        for (int i = 0; i < 10; i++) seed(null, 6);
        MyOrderF orders = openMyOrders();
        assertEquals(10, list(orders).getAdapter().getCount());
        // 11 orders made two pages; one is deleted before page 2 is asked for, which comes back empty
        session.call(shop, "order/delete", "{\"orderId\":\"" + gone + "\",\"version\":\"1\"}");
        scrollToEnd(list(orders));
        assertTrue(Session.idleUntil(() -> session.log().contains("\"page\":\"2\"") && DybApplication.loadingDialog == null, 5000));
        assertEquals(10, list(orders).getAdapter().getCount());
        assertFalse(emptyText(orders, 0).isShown());
    }

    @Test
    public void eachStatusShowsTheActionsItAllows() throws Exception {
        // status text, pay type: cancel button (null = hidden), confirm button (null = no buttons at all)
        String[][] expected = {
                { "待付款", "未选择", "取消订单", "付款" }, { "待付款", "网银支付", "取消订单", "付款" },
                { "待付款", "货到付款", "取消订单", "付款" }, { "待配送", "货到付款", null, "退货" },
                { "配送中", "货到付款", "退货", "确认收货" }, { "已送达", "货到付款", "退货", "确认收货" },
                { "已完成", "货到付款", null, null }, { "退货，待上门取货", "货到付款", null, null } };
        String[] ids = { seed(null, 6), seed("ONLINE_PAYMENT", 6), seed("CASH_DELIVERY", 6), seed("CASH_DELIVERY", 1),
                seed("CASH_DELIVERY", 5), seed("CASH_DELIVERY", 2), seed("CASH_DELIVERY", 7), seed("CASH_DELIVERY", 3) };
        MyOrderF orders = openMyOrders();
        for (int i = 0; i < ids.length; i++) {
            View row = row(orders, ids[i]);
            String[] e = expected[i];
            assertEquals(e[0], text(row, R.id.orderState));
            assertEquals(e[1], text(row, R.id.paymentMethod));
            View buttons = row.findViewById(R.id.button_lay), cancel = row.findViewById(R.id.CancelOrder);
            assertEquals(e[0], e[3] != null, buttons.getVisibility() == View.VISIBLE);
            if (e[3] == null) continue;
            assertEquals(e[0], e[2] != null, cancel.getVisibility() == View.VISIBLE);
            if (e[2] != null) assertEquals(e[2], text(row, R.id.CancelOrder));
            assertEquals(e[3], text(row, R.id.confirmReceipt));
        }
    }

    @Test
    public void cancelReturnAndReceiptPostOnlyWhatTheStatusAndPayTypeAllow() throws Exception {
        String unpaid = seed(null, 6), waiting = seed("CASH_DELIVERY", 1), cashOnTheWay = seed("CASH_DELIVERY", 5),
                paidOnTheWay = seed("ONLINE_PAYMENT", 5), delivered = seed("CASH_DELIVERY", 2);
        MyOrderF orders = openMyOrders();

        tap(orders, unpaid, R.id.CancelOrder, "order/delete", "删除成功");
        assertNull(row(orders, unpaid));
        tap(orders, waiting, R.id.confirmReceipt, "order/returns", "退货成功");
        assertEquals("退货，待上门取货", text(row(orders, waiting), R.id.orderState));
        tap(orders, delivered, R.id.CancelOrder, "order/returns", "退货成功");
        tap(orders, paidOnTheWay, R.id.confirmReceipt, "order/receive", "操作成功");
        assertEquals("已完成", text(row(orders, paidOnTheWay), R.id.orderState));

        // Cash on delivery is confirmed by the distributor's staff, not in the app.
        int before = session.log().length();
        row(orders, cashOnTheWay).findViewById(R.id.confirmReceipt).performClick();
        Session.idle(300);
        assertEquals("货到付款不能确认收货！", ShadowToast.getTextOfLatestToast());
        assertFalse(session.log().substring(before).contains("order/receive"));
    }

    @Test
    public void payFollowsThePayType() throws Exception {
        String cash = seed("CASH_DELIVERY", 6), unchosen = seed(null, 6), online = seed("ONLINE_PAYMENT", 6),
                stale = seed("ONLINE_PAYMENT", 6);
        MyOrderF orders = openMyOrders();

        int before = session.log().length();
        row(orders, cash).findViewById(R.id.confirmReceipt).performClick();
        Session.idle(300);
        assertEquals("货到付款不能在线支付", ShadowToast.getTextOfLatestToast());
        assertFalse(session.log().substring(before).contains("order/"));

        // Not chosen yet: the pay dialog; cash on delivery confirms the tapped order.
        row(orders, unchosen).findViewById(R.id.confirmReceipt).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.timePay).performClick();
        assertTrue(Session.idleUntil(() -> session.log().contains("order/result_url {\"orderId\":\"" + unchosen), 5000));
        // Paid: the success dialog; 查看订单 reloads the list.
        assertTrue(Session.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog, 5000));
        assertFalse(pay.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> "待配送".equals(text(row(orders, unchosen), R.id.orderState)), 5000));

        // A version that the list no longer holds: the server's refusal is shown, and no cashier spinner stays up.
        session.call(shop, "order/update_swift_number", "{\"orderId\":\"" + stale + "\",\"version\":\"1\"}");
        row(orders, stale).findViewById(R.id.confirmReceipt).performClick();
        assertTrue(Session.idleUntil(() -> "请求失败，请重新进入页面".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(DybApplication.loadingDialog);

        // Online: a new swift number for the payment.
        row(orders, online).findViewById(R.id.confirmReceipt).performClick();
        assertTrue(Session.idleUntil(
                () -> session.log().contains("order/update_swift_number {\"orderId\":\"" + online + "\""), 5000));
    }

    @Test
    public void dateRangeRefusesFutureDatesAndNeedsBoth() throws Exception {
        String today = seed(null, 6);
        MyOrderF orders = openMyOrders();
        // The search menu switches from the order number to the creation date.
        View keyword = orders.getView().findViewById(R.id.edt), dates = orders.getView().findViewById(R.id.txt);
        assertEquals(View.GONE, dates.getVisibility());
        orders.getView().findViewById(R.id.menu_select_lay).performClick();
        ListView menu = (ListView) orders.sortPopup.getContentView().findViewById(R.id.popupwindow_list);
        assertEquals("创建时间", menu.getAdapter().getItem(1));
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        assertEquals("创建时间", ((TextView) orders.getView().findViewById(R.id.menu_tx)).getText().toString());
        assertEquals(View.GONE, keyword.getVisibility());
        assertFalse(orders.sortPopup.isShowing());
        dates.performClick();
        TimeDialog dialog = (TimeDialog) ShadowDialog.getLatestDialog();
        TextView start = (TextView) dialog.findViewById(R.id.OnlinePay), end = (TextView) dialog.findViewById(R.id.timePay);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        Calendar tomorrow = (Calendar) day.clone();

        pick(dialog, start, tomorrow);
        assertEquals("开始时间不能晚于当前时间", ShadowToast.getTextOfLatestToast());
        pick(dialog, end, tomorrow);
        assertEquals("结束时间不能晚于当前时间一个小时", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.okBtn).performClick();
        assertEquals("时间异常", ShadowToast.getTextOfLatestToast());

        // Yesterday to yesterday holds no order; yesterday to today holds today's.
        day.add(Calendar.DATE, -2);
        pick(dialog, start, day);
        pick(dialog, end, day);
        dialog.findViewById(R.id.okBtn).performClick();
        String y = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        assertTrue(Session.idleUntil(() -> session.log().contains("\"startDate\":\"" + y + "\",\"endDate\":\"" + y + "\""), 5000));
        assertTrue(Session.idleUntil(() -> list(orders).getAdapter().getCount() == 0, 5000));
        assertEquals(y + " 至 " + y, ((TextView) orders.getView().findViewById(R.id.txt)).getText().toString());

        pick(dialog, end, Calendar.getInstance());
        dialog.findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> row(orders, today) != null, 5000));
    }

    @Test
    public void orderDetailShowsTheOrderAndOffersACall() throws Exception {
        String id = seed("CASH_DELIVERY", 5);
        MyOrderF orders = openMyOrders();
        row(orders, id).findViewById(R.id.order_lay).performClick();
        Intent open = Session.nextStarted(home, OrderDetailsA.class, 2000);
        OrderDetailsA detail = Robolectric.buildActivity(OrderDetailsA.class, open).setup().get();

        assertEquals("配送详情", text(detail.getWindow().getDecorView(), R.id.tV_top_title));
        View v = detail.getWindow().getDecorView();
        assertEquals("订单号: " + id, text(v, R.id.orderId));
        assertEquals("货到付款", text(v, R.id.paymentMethod));
        assertEquals("¥236.00", text(v, R.id.productTotilPrice));
        assertEquals("收货人：张三", text(v, R.id.resName));
        assertEquals("13800000000", text(v, R.id.resPhoneNum));
        assertEquals("北京市-朝阳区 建国路88号", text(v, R.id.resAddress));
        assertEquals("配送员：王五", text(v, R.id.disPeopleName));
        assertEquals("13700000001", text(v, R.id.disPhoneNum));
        assertTrue(text(v, R.id.serviceTime).startsWith("预计送达时间：20"));
        assertEquals(View.GONE, v.findViewById(R.id.invoice_lay).getVisibility());
        ListView products = (ListView) v.findViewById(R.id.listView);
        assertEquals(1, products.getAdapter().getCount());

        v.findViewById(R.id.dis_phone_lay).performClick();
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(100);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    // ---- the screen ----

    private MyOrderF openMyOrders() {
        home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertTrue(Session.idleUntil(() -> session.log().contains("order/list"), 5000));
        MyOrderF orders = (MyOrderF) home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        assertTrue(Session.idleUntil(() -> list(orders).getChildCount() > 0, 5000));
        return orders;
    }

    private static ListView list(MyOrderF orders) {
        return (ListView) orders.refreshLayouts.get(orders.currentTab).findViewById(R.id.listView);
    }

    private static TextView emptyText(MyOrderF orders, int tab) {
        return orders.emptyViews.get(tab);
    }

    private static void tab(MyOrderF orders, int index) {
        ((ViewGroup) orders.getView().findViewById(R.id.tab_indicator)).getChildAt(index).performClick();
        Session.idle(300);
    }

    /** The row of this order as the list draws it, or null when the list does not hold it. */
    private static View row(MyOrderF orders, String orderId) {
        ListView list = list(orders);
        OrderListAdapter adapter = (OrderListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (orderId.equals(adapter.getOrder(i).getOrderId())) return adapter.getView(i, null, list);
        }
        return null;
    }

    /** Taps a row's button and waits for the request, the toast and the reload. */
    private void tap(MyOrderF orders, String orderId, int button, String path, String toast) {
        int before = session.log().length();
        row(orders, orderId).findViewById(button).performClick();
        assertTrue(path, Session.idleUntil(() -> session.log().substring(before).matches(
                "(?s).*" + path + " \\{[^\n]*\"orderId\":\"" + orderId + ".*"), 5000));
        assertTrue(Session.idleUntil(() -> session.log().substring(before).contains("order/list"), 5000));
        Session.idle(300);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void scrollToEnd(ListView list) {
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y - 4000, 0));
    }

    /** Opens the wheel picker of a date field, turns it to the day and confirms. */
    private static void pick(TimeDialog dialog, TextView field, Calendar day) {
        dialog.lastClickTime = 0;
        field.performClick();
        AlertDialog wheels = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) wheels.findViewById(R.id.year)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) wheels.findViewById(R.id.month)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) wheels.findViewById(R.id.day)).setValue(day.get(Calendar.DATE));
        wheels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(100);
    }

    private static String text(View parent, int id) {
        View v = parent.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    // ---- orders placed and moved over HTTP ----

    /** Places an order of 2 大米 (payType null = not chosen) and moves it to the status; returns its id. */
    private String seed(String payType, int status) throws IOException {
        JsonObject o = session.call(shop, "order/create", "{\"productList\":[{\"productId\":\"P001\",\"number\":2}],"
                + "\"address\":\"建国路88号\",\"areaId\":\"110105\",\"username\":\"张三\",\"userPhone\":\"13800000000\""
                + (payType == null ? "" : ",\"payType\":\"" + payType + "\"") + "}").get(0).getAsJsonObject();
        String id = o.get("orderId").getAsString(), ref = "{\"orderId\":\"" + id + "\",\"version\":\"";
        int version = 1;
        if (status == 6) return id;
        session.call(shop, "order/result_url", ref + version++ + "\",\"payType\":\"" + payType
                + "\",\"tradeNo\":\"T1\",\"resultCode\":\"200\"}");
        if (status == 1) return id;
        session.call(station, "distribution/distribution", ref + version++ + "\",\"deliveryStaffId\":\"S1\"}");
        if (status == 5) return id;
        session.call(station, "order/delivery", "{\"first\":\"" + id + "\",\"second\":\"" + version++ + "\"}");
        if (status == 2) return id;
        if (status == 7) {
            session.call(shop, "order/receive", ref + version + "\"}");
        } else {
            session.call(shop, "order/returns", ref + version + "\",\"productList\":[{\"productId\":\"P001\",\"number\":2}]}");
        }
        return id;
    }
}
