package com.talraro.dayoubang.app.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.frg_3.client.ReceivingAddressA;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy now and the checkout NowBuyA: quantity floor, address, invoice, cash on delivery, and refusals. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private Session session;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        session = new Session();
    }

    @After
    public void stop() {
        session.close();
    }

    /** Logs in, opens the home tab's product at row 5 (西红柿 58.00, from 2) and taps 立即购买. */
    private Intent buyNow(String phone) {
        home = Session.login(phone, Session.PASSWORD);
        MainF main = (MainF) home.getSupportFragmentManager().findFragmentByTag("首页");
        MainItemA item = ProductTest.open(home, (ListView) main.getView().findViewById(R.id.listView), 5);
        item.findViewById(R.id.nowBuy).performClick();
        return Session.nextStarted(item, NowBuyA.class, 5000);
    }

    /** The checkout of hand-made settlement rows (JSON), as the restaurant, with the quantity editor. */
    private NowBuyA checkout(String rows) {
        home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        ArrayList<ShopSettlementB> list = new Gson().fromJson(rows, new TypeToken<ArrayList<ShopSettlementB>>() {}.getType());
        NowBuyA buy = Robolectric.buildActivity(NowBuyA.class,
                new Intent(home, NowBuyA.class).putExtra("list", list).putExtra("tag", "MainItemA")).setup().get();
        assertTrue(Session.idleUntil(() -> !buy.addressList.isEmpty(), 5000));
        return buy;
    }

    private static String text(NowBuyA buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /** Taps 确认下单 and, in the pay dialog, 货到付款. */
    private static void payCash(NowBuyA buy) {
        buy.findViewById(R.id.confirmBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.timePay).performClick();
    }

    @Test
    public void buyNowOpensTheCheckoutAtTheMinimumWithItsQuantityEditor() {
        Intent intent = buyNow(Session.RESTAURANT);
        assertTrue(session.log().contains("/product/show_all {\"shopProductList\":[{\"productId\":\"P016\",\"number\":2}]} -> 10000"));
        assertEquals("MainItemA", intent.getStringExtra("tag"));
        ActivityController<NowBuyA> screen = Robolectric.buildActivity(NowBuyA.class, intent).setup();
        NowBuyA buy = screen.get();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.productNumChangeLay).getVisibility());
        assertEquals("2", text(buy, R.id.changeProdctNum));
        assertEquals("（最低为2件）", text(buy, R.id.minNum));
        assertEquals("¥116.0", text(buy, R.id.totalPrice));
        buy.findViewById(R.id.reduction).performClick();
        Session.idle(100);
        assertEquals("产品数量最低为2件", ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.add).performClick();
        Session.idle(100);
        assertEquals("3", text(buy, R.id.changeProdctNum));
        assertEquals("¥174.0", text(buy, R.id.totalPrice));
        // leaving the checkout unregisters its receiver
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("发送广播")).size();
        screen.destroy();
        assertEquals(receivers - 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("发送广播")).size());
    }

    @Test
    public void cashOnDeliveryCreatesTheOrderThatMyOrdersShows() {
        NowBuyA buy = Robolectric.buildActivity(NowBuyA.class, buyNow(Session.RESTAURANT)).setup().get();
        assertTrue(Session.idleUntil(() -> "张三".equals(text(buy, R.id.consignee)), 5000));
        assertEquals("13800000000", text(buy, R.id.phone));
        assertEquals("北京市-朝阳区 建国路88号", text(buy, R.id.address));

        buy.findViewById(R.id.deliveryDetails_lay).performClick();
        AlertDialog addresses = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("北京市-朝阳区建国路88号", addresses.getListView().getAdapter().getItem(0));
        addresses.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((CheckBox) buy.findViewById(R.id.invoiceCkBox)).performClick();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.invoice_edit_lay).getVisibility());
        ((EditText) buy.findViewById(R.id.invoice_edit)).setText("好味小馆");
        // the device reports the checkout in front when the payment's result comes
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(buy, NowBuyA.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(front));
        payCash(buy);
        assertTrue(Session.idleUntil(() -> session.log().contains("/order/result_url"), 5000));
        assertTrue(session.log().contains("/order/create {\"address\":\"建国路88号\",\"areaId\":\"110105\",\"invoice\":"
                + "\"好味小馆\",\"payType\":\"CASH_DELIVERY\",\"productList\":[{\"number\":2,\"productId\":\"P016\"}]"));
        assertTrue(session.log().contains("\"payType\":\"CASH_DELIVERY\",\"version\":\"1\"} -> 10000"));
        assertTrue(Session.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        Intent toOrders = Session.nextStarted(buy, HomeActivity.class, 1000);
        assertEquals("intto_order", toOrders.getStringExtra("goWhere"));
        assertTrue(home.isFinishing());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, toOrders).setup().get();
        ViewPager pages = (ViewPager) again.getSupportFragmentManager().findFragmentByTag("我的订单").getView()
                .findViewById(R.id.vPager);
        assertTrue(Session.idleUntil(() -> session.log().contains("/order/list"), 5000));
        Session.idle(300);
        ListView list = null;
        for (int i = 0; i < pages.getChildCount(); i++) { // the page in view: 全部
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) list = (ListView) pages.getChildAt(i).findViewById(R.id.listView);
        }
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("待配送", ((TextView) row.findViewById(R.id.orderState)).getText().toString());
        assertEquals("货到付款", ((TextView) row.findViewById(R.id.paymentMethod)).getText().toString());
    }

    /** Opens the address picker, taps row and closes it with button. */
    private static void pickAddress(NowBuyA buy, int row, int button) {
        buy.findViewById(R.id.deliveryDetails_lay).performClick();
        AlertDialog addresses = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = addresses.getListView();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        addresses.getButton(button).performClick();
        Session.idle(100);
    }

    @Test
    public void theOrderGoesToTheAddressThatThePickerLeftOnScreen() throws Exception {
        session.call(session.cookie(Session.RESTAURANT), "restaurant/address_create", "{\"contact\":\"李雷\","
                + "\"callPhone\":\"13811112222\",\"areaId\":\"110108\",\"address\":\"中关村大街1号\"}");
        NowBuyA buy = Robolectric.buildActivity(NowBuyA.class, buyNow(Session.RESTAURANT)).setup().get();
        assertTrue(Session.idleUntil(() -> "张三".equals(text(buy, R.id.consignee)), 5000));
        pickAddress(buy, 1, DialogInterface.BUTTON_POSITIVE);
        pickAddress(buy, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("北京市-海淀区 中关村大街1号", text(buy, R.id.address));
        payCash(buy);
        assertTrue(Session.idleUntil(() -> session.log().contains("/order/create {\"address\":\"中关村大街1号\",\"areaId\":\"110108\""), 5000));
    }

    @Test
    public void theStandInsRefusalsShowTheirMessages() {
        // 牛腩 has 25 in stock; 花生油 is supplied to Guangdong only, and the restaurant is in Beijing
        NowBuyA buy = checkout("[{size:26,product:{id:'P022',name:'牛腩',price:'385.00',minimumQuantity:1,productPics:[{url:'x'}]}},"
                + "{size:4,product:{id:'P004',name:'花生油',price:'89.90',minimumQuantity:4,productPics:[{url:'x'}]}}]");
        payCash(buy);
        assertTrue(Session.idleUntil(() -> session.log().contains("/order/create"), 5000));
        assertTrue(Session.idleUntil(() -> "用户购买数量不能少于产品起订数量并且不能多于库存数量".equals(ShadowToast.getTextOfLatestToast()), 5000));

        buy.findViewById(R.id.reduction).performClick();
        Session.idle(100);
        payCash(buy);
        assertTrue(Session.idleUntil(() -> session.log().contains("-> 30002"), 5000));
        assertTrue(Session.idleUntil(() -> "供货区域与餐馆地址不匹配".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(session.log().contains("{\"number\":25,\"productId\":\"P022\"}"));
        assertTrue(!session.log().contains("/order/result_url"));
    }

    @Test
    public void withoutAnAddressTheCheckoutOffersToSetOne() {
        NowBuyA buy = Robolectric.buildActivity(NowBuyA.class, buyNow("13800000003")).setup().get();
        assertTrue(Session.idleUntil(() -> session.log().contains("/restaurant/address_list"), 5000));
        Session.idle(300);
        buy.findViewById(R.id.confirmBtn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否设置收货地址？", shadowOf(ask).getMessage().toString());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PayDialog));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.nextStarted(buy, ReceivingAddressA.class, 1000);
    }
}
