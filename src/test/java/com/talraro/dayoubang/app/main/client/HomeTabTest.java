package com.talraro.dayoubang.app.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.been.client.MainFB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The restaurant's home tab MainF: its city first, keyword search, the sort dialog and paging. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private Session session;
    private MainF home;
    private ListView list;

    @Before
    public void start() throws Exception {
        session = new Session();
        home = (MainF) Session.login(Session.RESTAURANT, Session.PASSWORD).getSupportFragmentManager()
                .findFragmentByTag("首页");
        list = (ListView) home.getView().findViewById(R.id.listView);
        // the tab loads its first page twice as it is built
        assertTrue(Session.idleUntil(() -> session.log().split("product/search").length == 3, 10000));
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 14, 10000));
        Session.idle(200);
    }

    @After
    public void stop() {
        session.close();
    }

    private String name(int position) {
        return ((MainFB.DataBackB.DataB) list.getAdapter().getItem(position)).getName();
    }

    private void tap(int id) {
        Session.idle(2100); // the tab takes one tap in two seconds
        home.getView().findViewById(id).performClick();
    }

    @Test
    public void searchesTheRestaurantsCitySortsAndShowsAnEmptyResult() {
        assertEquals("北京市", ((TextView) home.getView().findViewById(R.id.menu_tx)).getText().toString());
        assertTrue(session.log(), session.log().contains("{\"page\":1,\"areaId\":\"1101\",\"sortWay\":\"SALES\"} -> 10000"));
        assertEquals("干辣椒", name(4)); // the best seller there

        ((EditText) home.getView().findViewById(R.id.edt)).setText("油");
        tap(R.id.search);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 6, 15000)); // 花生油 is not sold there
        assertEquals("菜籽油", name(4));
        assertTrue(session.log(), session.log().contains("{\"page\":1,\"productName\":\"油\",\"areaId\":\"1101\",\"sortWay\":\"SALES\"}"));

        ((EditText) home.getView().findViewById(R.id.edt)).setText("咖啡");
        tap(R.id.search);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 4, 15000)); // the price rows alone
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.null_show).getVisibility());

        tap(R.id.menu_0_btn); // a sort starts afresh: no keyword, all areas
        ShadowAlertDialog sort = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("价格排序(升)", sort.getItems()[0].toString());
        sort.clickOnItem(0);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 14, 15000));
        assertEquals("草鱼", name(4));
        assertEquals(View.INVISIBLE, home.getView().findViewById(R.id.null_show).getVisibility());
        assertTrue(session.log(), session.log().contains("{\"page\":1,\"sortWay\":\"UP\"} -> 10000"));
    }

    @Test
    public void scrollingLoadsTheNextPageOfTheSameAreaAndSort() {
        Session.scrollToEnd(list);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 24, 15000));
        assertTrue(session.log(), session.log().contains("{\"page\":2,\"areaId\":\"1101\",\"sortWay\":\"SALES\"} -> 10000"));

        tap(R.id.area_lay); // 广东省, then 深圳市: the next page is 深圳市's too
        assertTrue(Session.idleUntil(() -> home.popupWindow != null && home.popupWindow.isShowing(), 15000));
        ((ListView) home.popupWindow.getContentView().findViewById(R.id.popupwindow_list)).performItemClick(null, 2, 2);
        // 广东省's page is shown before 深圳市 is picked, else its late reply could replace 深圳市's
        assertTrue(Session.idleUntil(() -> session.log().contains("{\"page\":1,\"areaId\":\"44\"} -> 10000")
                && !ShadowDialog.getLatestDialog().isShowing(), 15000));
        assertTrue(Session.idleUntil(() -> home.popupWindow != null && home.popupWindow.isShowing(), 15000));
        ((ListView) home.popupWindow.getContentView().findViewById(R.id.popupwindow_list)).performItemClick(null, 1, 1);
        assertTrue(Session.idleUntil(() -> session.log().contains("{\"page\":1,\"areaId\":\"4403\"} -> 10000"), 15000));
        assertTrue(Session.idleUntil(() -> "大豆油".equals(name(5)), 15000)); // 面粉 is not sold there
        Session.scrollToEnd(list);
        assertTrue(session.log(), Session.idleUntil(() -> session.log().contains("{\"page\":2,\"areaId\":\"4403\"} -> 10000"), 15000));
    }
}
