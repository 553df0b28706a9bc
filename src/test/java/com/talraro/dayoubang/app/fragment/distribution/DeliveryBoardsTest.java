package com.talraro.dayoubang.app.fragment.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The distributor's delivery boards (DisMainF): status tabs, paging, pull to refresh, badges, row to detail. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBoardsTest {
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
    public void boardsPageRefreshCountAndOpenAnOrder() throws Exception {
        List<String> ids = orders.cash(14);
        orders.assign(ids.get(0));
        orders.returns(ids.get(1));
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        DisMainF boards = (DisMainF) home.getSupportFragmentManager().findFragmentByTag("首页");
        ListView waiting = list(boards, 0);
        assertTrue(Session.idleUntil(() -> waiting.getAdapter().getCount() == 10, 10000));

        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        assertTrue(Session.idleUntil(() -> "12".equals(badge(tabs, 0)) && "1".equals(badge(tabs, 2)), 10000));

        // scrolled to the last row, the list loads page 2
        for (int i = 0; i < 10 && waiting.getLastVisiblePosition() < 9; i++) waiting.scrollListBy(waiting.getHeight());
        AbsListView.OnScrollListener scrolled = ReflectionHelpers.getField(waiting, "mOnScrollListener");
        scrolled.onScrollStateChanged(waiting, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(session.log(), Session.idleUntil(() -> waiting.getAdapter().getCount() == 12, 10000));
        assertTrue(session.log().contains("\"page\":\"2\",\"status\":\"1\""));

        // 配送中 shows the order out for delivery; a pull brings the one sent out meanwhile
        ((ViewGroup) boards.getView().findViewById(R.id.tab_indicator)).getChildAt(1).performClick();
        ListView out = list(boards, 1);
        assertTrue(Session.idleUntil(() -> out.getAdapter().getCount() == 1, 10000));
        orders.assign(ids.get(2));
        SwipeRefreshLayout.OnRefreshListener pulled = ReflectionHelpers.getField(boards.refreshLayouts.get(1), "mListener");
        pulled.onRefresh();
        assertTrue(Session.idleUntil(() -> out.getAdapter().getCount() == 2, 10000));
        Session.idle(200);
        String shown = Orders.texts(out);
        assertTrue(shown, shown.contains("订单号：" + ids.get(0)) && shown.contains("配送中"));

        out.getChildAt(out.getChildCount() - 1).findViewById(R.id.order_lay).performClick();
        Intent detail = Session.nextStarted(home, DisOrderDetailsA.class, 5000);
        assertEquals(ids.get(0), ((OrderB.BkListB.DataB) detail.getSerializableExtra("listItem")).getOrderId());
    }

    private static ListView list(DisMainF boards, int tab) {
        return (ListView) boards.refreshLayouts.get(tab).findViewById(R.id.listView);
    }

    private static String badge(FragmentTabHost tabs, int tab) {
        TextView badge = (TextView) tabs.getTabWidget().getChildTabViewAt(tab).findViewById(R.id.newsNum);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }
}
