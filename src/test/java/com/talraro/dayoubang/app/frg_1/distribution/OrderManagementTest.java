package com.talraro.dayoubang.app.frg_1.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Order management (DisOrderManagerF): search by status, order number and dates; assign, then deliver. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementTest {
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
    public void searchAssignAndDeliver() throws Exception {
        List<String> ids = orders.cash(3);
        orders.assign(ids.get(0));
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        Session.idle(200);
        DisOrderManagerF manager = (DisOrderManagerF) home.getSupportFragmentManager().findFragmentByTag("订单管理");
        ListView list = (ListView) manager.getView().findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 3, 10000));

        // 状态: 待配送
        manager.statusText.performClick();
        pick(manager.statusPopup, 1);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 2, 10000));
        // 订单号: the status is dropped with its box, so the order out for delivery is found
        manager.getView().findViewById(R.id.menu_select_lay).performClick();
        pick(manager.sortPopup, 1);
        assertEquals(View.VISIBLE, manager.searchEdit.getVisibility());
        manager.searchEdit.setText(ids.get(0));
        manager.getView().findViewById(R.id.search).performClick();
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 1, 10000));
        assertTrue(session.log().contains("{\"orderId\":\"" + ids.get(0) + "\",\"page\":\"1\"}"));
        // 创建时间: today's orders, whatever their status
        manager.getView().findViewById(R.id.menu_select_lay).performClick();
        pick(manager.sortPopup, 2);
        manager.dateText.performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        ReflectionHelpers.setField(dates, "startDate", today);
        ReflectionHelpers.setField(dates, "endDate", today);
        dates.findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 3, 10000));
        assertEquals(today + " 至 " + today, manager.dateText.getText().toString());
        dates.dismiss();

        // 配送: the newest order goes out with the first delivery person
        Session.idle(200);
        assertEquals("配送", row(list, R.id.send));
        list.getChildAt(0).findViewById(R.id.send).performClick();
        Dialog people = ShadowDialog.getLatestDialog();
        ListView staff = (ListView) people.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> staff.getAdapter().getCount() == 2, 10000));
        staff.setItemChecked(0, true);
        people.findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> session.log().contains("\"orderId\":\"" + ids.get(2)
                + "\",\"deliveryStaffName\":\"王五\",\"deliveryStaffId\":\"S1\",\"deliveryStaffPhone\":\"13700000001\""), 10000));
        assertTrue(Session.idleUntil(() -> "配送中".equals(row(list, R.id.orderState)), 10000));
        assertTrue(Orders.texts(list.getChildAt(0)).startsWith("订单号：" + ids.get(2)));
        String version = orders.order(ids.get(2)).get("version").getAsString();
        assertEquals("王五", orders.order(ids.get(2)).get("deliveryName").getAsString());

        // 确认送达
        assertEquals("确认送达", row(list, R.id.send));
        list.getChildAt(0).findViewById(R.id.send).performClick();
        assertTrue(Session.idleUntil(() -> "已送达".equals(row(list, R.id.orderState)), 10000));
        assertTrue(session.log().contains("/order/delivery {\"first\":\"" + ids.get(2) + "\",\"second\":\"" + version + "\"} -> 10000"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.send_lay).getVisibility());
    }

    private static String row(ListView list, int id) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static void pick(PopupWindow popup, int position) {
        ListView items = (ListView) popup.getContentView().findViewById(R.id.popupwindow_list);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        Session.idle(100);
    }
}
