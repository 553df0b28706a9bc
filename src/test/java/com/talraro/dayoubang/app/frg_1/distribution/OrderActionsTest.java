package com.talraro.dayoubang.app.frg_1.distribution;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which action an order row offers goes by the row's own status, whatever the list's status filter. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    @Test
    public void eachStatusOffersItsAction() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();
        OrderListAdapter adapter = new OrderListAdapter(list);
        ArrayList<OrderB.BkListB.DataB> rows = new Gson().fromJson("[{\"orderStatus\":\"待配送\",\"orderProductList\":[]},"
                + "{\"orderStatus\":\"配送中\",\"orderProductList\":[]},{\"orderStatus\":\"已送达\",\"orderProductList\":[]},"
                + "{\"orderStatus\":\"退货，待上门取货\",\"orderProductList\":[]}]",
                new TypeToken<ArrayList<OrderB.BkListB.DataB>>() {}.getType());
        adapter.setOrders(rows, "0"); // the list of all statuses
        ListView view = new ListView(host);
        String[] actions = {"配送", "确认送达", null, null};
        for (int i = 0; i < actions.length; i++) {
            View row = adapter.getView(i, null, view);
            assertEquals(actions[i] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.send_lay).getVisibility());
            if (actions[i] != null) assertEquals(actions[i], ((TextView) row.findViewById(R.id.send)).getText().toString());
        }
    }
}
