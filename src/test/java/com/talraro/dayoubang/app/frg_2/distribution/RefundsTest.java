package com.talraro.dayoubang.app.frg_2.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.fragment.distribution.DisOrderDetailsA;
import com.talraro.dayoubang.app.main.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Refunds (DisSingleManagementF): pick up the goods with a delivery person, refund a cash-on-delivery order. */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest {
    private Session session;
    private Orders orders;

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
