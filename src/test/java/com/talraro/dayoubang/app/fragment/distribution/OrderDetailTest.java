package com.talraro.dayoubang.app.fragment.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.distribution.ReturnListB;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Order and refund detail (DisOrderDetailsA) with its call dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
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
    public void orderDetailCallsTheDeliveryPersonAndARefundHasNoneYet() throws Exception {
        List<String> ids = orders.cash(2);
        orders.assign(ids.get(0));
        orders.returns(ids.get(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisOrderDetailsA.class);
        intent.putExtra("listItem", new Gson().fromJson(orders.order(ids.get(0)), OrderB.BkListB.DataB.class));
        DisOrderDetailsA detail = Robolectric.buildActivity(DisOrderDetailsA.class, intent).setup().get();
        String shown = Orders.texts(detail.getWindow().getDecorView());
        for (String s : new String[] {"订单号: " + ids.get(0), "货到付款", "配送人员：王五", "13700000001", "收货人：张三", "13800000000",
                "北京市-朝阳区 建国路88号", "¥205.00"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertEquals(1, ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount());

        detail.findViewById(R.id.dis_phone_lay).performClick();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打电话", shadowOf(call).getTitle().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(100);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        intent = new Intent(RuntimeEnvironment.getApplication(), DisOrderDetailsA.class);
        intent.putExtra("Item", new Gson().fromJson(orders.refund(ids.get(1)), ReturnListB.Bk.DataB.class));
        DisOrderDetailsA refund = Robolectric.buildActivity(DisOrderDetailsA.class, intent).setup().get();
        shown = Orders.texts(refund.getWindow().getDecorView());
        assertTrue(shown, shown.contains("配送人员：正在确认中") && shown.contains("￥205.00"));
        refund.findViewById(R.id.dis_phone_lay).performClick();
        Session.idle(100);
        assertEquals("电话号码有误", ShadowToast.getTextOfLatestToast());
        refund.findViewById(R.id.res_phone_lay).performClick();
        assertEquals("拨打电话", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
