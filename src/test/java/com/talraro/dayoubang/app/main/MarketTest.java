package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.client.MainItemA;
import com.talraro.dayoubang.app.main.client.StockWebA;
import com.talraro.dayoubang.been.client.MainFB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The guest market MainA: price rows, products, banners, and its paging and area rules. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private Session session;
    private MainA market;
    private ListView list;

    @Before
    public void start() throws Exception {
        session = new Session();
        market = Robolectric.buildActivity(MainA.class).setup().get();
        list = (ListView) market.findViewById(R.id.listView);
        // caption row, the stand-in's three price rows, then the first page of ten products
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 14, 10000));
    }

    @After
    public void stop() {
        session.close();
    }

    private MainFB.DataBackB.DataB row(int position) {
        return (MainFB.DataBackB.DataB) list.getAdapter().getItem(position);
    }

    @Test
    public void guestSeesPricesAndProductsAndOpensBannersAndProducts() {
        assertEquals("名称", row(0).getVarietyName());
        assertEquals("大米", row(1).getVarietyName()); // from the stand-in, not raw/real_time_info
        assertEquals("大米", row(4).getName());
        assertTrue(session.log().contains("/api/app/product/search {\"page\":1} -> 10000"));
        assertEquals(View.INVISIBLE, market.findViewById(R.id.null_show).getVisibility());

        assertTrue(Session.idleUntil(() -> market.slidingPlayView.findViewById(R.id.mPlayImage) != null, 5000));
        market.slidingPlayView.findViewById(R.id.mPlayImage).performClick();
        Intent web = Session.nextStarted(market, StockWebA.class, 1000);
        assertEquals(session.mall.url() + "/pic/banner-1.png", web.getStringExtra("url"));
        StockWebA page = Robolectric.buildActivity(StockWebA.class, web).setup().get();
        assertEquals("优惠详情", ((TextView) page.findViewById(R.id.tV_top_title)).getText().toString());
        String html = shadowOf((WebView) page.findViewById(R.id.webShow)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<img src=\"" + web.getStringExtra("url") + "\""));

        list.performItemClick(null, 4, 4);
        Intent detail = Session.nextStarted(market, MainItemA.class, 1000);
        assertEquals("P001", ((MainFB.DataBackB.DataB) detail.getSerializableExtra("docList_item")).getId());
    }

    @Test
    public void areaDrillDownLoadsTheProvinceThenStopsAtItsCities() {
        market.findViewById(R.id.area_lay).performClick();
        assertTrue(Session.idleUntil(() -> market.areaPopup != null && market.areaPopup.isShowing(), 5000));
        ListView areas = (ListView) market.areaPopup.getContentView().findViewById(R.id.popupwindow_list);
        assertEquals("全国", areas.getAdapter().getItem(0));
        areas.performItemClick(null, 2, 2); // 广东省: its products, and its cities to choose from
        assertTrue(Session.idleUntil(() -> session.log().contains("\"areaId\":\"44\""), 5000));
        assertTrue(Session.idleUntil(() -> market.areaPopup != null && market.areaPopup.isShowing(), 5000));
        areas = (ListView) market.areaPopup.getContentView().findViewById(R.id.popupwindow_list);
        assertEquals("深圳市", areas.getAdapter().getItem(1));
        String before = session.log();
        areas.performItemClick(null, 1, 1); // a city (priority of four) is a leaf: products, no deeper list
        assertTrue(Session.idleUntil(() -> "大豆油".equals(row(5).getName()), 5000)); // 面粉 is not sold there
        assertFalse(session.log().substring(before.length()).contains("area/search_children"));
        assertFalse(market.areaPopup.isShowing());
        assertEquals("深圳市", ((TextView) market.findViewById(R.id.menu_tx)).getText().toString());

        Session.scrollToEnd(list); // the next page keeps the chosen area
        assertTrue(Session.idleUntil(() -> session.log().contains("{\"page\":2,\"areaId\":\"4403\"}"), 5000));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilTheLast() {
        for (int expected : new int[] { 24, 34, 36 }) { // 32 products, ten a page, below four price rows
            Session.scrollToEnd(list);
            assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == expected, 5000));
        }
        assertEquals("洗洁精", row(35).getName());
        Session.scrollToEnd(list);
        Session.idle(300);
        assertEquals("已没有更多内容", ShadowToast.getTextOfLatestToast());
        assertEquals(36, list.getAdapter().getCount());
        assertFalse(session.log().contains("\"page\":5"));
    }
}
