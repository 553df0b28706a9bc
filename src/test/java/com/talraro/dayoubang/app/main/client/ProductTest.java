package com.talraro.dayoubang.app.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.ShowListBigPicture;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Product detail MainItemA: what it shows, a guest asked to log in, adding to the cart and its badges. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    private Session session;

    @Before
    public void start() throws Exception {
        session = new Session();
    }

    @After
    public void stop() {
        session.close();
    }

    /** Taps the product row at position in a market list and opens the MainItemA that it starts. */
    static MainItemA open(android.app.Activity from, ListView list, int position) {
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() > position, 10000));
        list.performItemClick(null, position, position);
        return Robolectric.buildActivity(MainItemA.class, Session.nextStarted(from, MainItemA.class, 1000)).setup().get();
    }

    private static String text(MainItemA item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductAndItsPicturesAndAGuestIsAskedToLogIn() {
        DybApplication.loggedIn = false; // a guest, as after the start
        MainA market = Robolectric.buildActivity(MainA.class).setup().get();
        MainItemA item = open(market, (ListView) market.findViewById(R.id.listView), 4);
        assertEquals("大米", text(item, R.id.productName));
        assertEquals("¥118.00", text(item, R.id.price));
        assertEquals("库存：120", text(item, R.id.stack));
        assertEquals("供货区域：北京市、广东省-广州市、广东省-深圳市", text(item, R.id.area));
        assertEquals("当季新米，颗粒饱满", text(item, R.id.msg).trim());
        assertEquals(2, ((ViewGroup) item.findViewById(R.id.lL_smallCircle)).getChildCount());

        ViewPager pictures = (ViewPager) item.findViewById(R.id.viewPager);
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.getChildAt(0).performClick();
        Intent big = Session.nextStarted(item, ShowListBigPicture.class, 1000);
        ArrayList<String> urls = big.getStringArrayListExtra("listUrl");
        assertEquals(session.mall.url() + "/pic/P001-2.png", urls.get(1));
        ShowListBigPicture viewer = Robolectric.buildActivity(ShowListBigPicture.class, big).setup().get();
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vPager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) viewer.findViewById(R.id.lL_smallCircle)).getChildCount());
        viewer.findViewById(R.id.tv_back).performClick();
        assertTrue(viewer.isFinishing());

        item.findViewById(R.id.addShopping).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请问是否登录？", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.nextStarted(item, LoginA.class, 1000);
        assertTrue(market.isFinishing());
        assertTrue(item.isFinishing());
        assertFalse(session.log().contains("shop_cart"));
    }

    @Test
    public void addingToTheCartShowsTheBadgesAndTheSameProductIsRefusedAfterwards() {
        HomeActivity home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        MainF main = (MainF) home.getSupportFragmentManager().findFragmentByTag("首页");
        MainItemA item = open(home, (ListView) main.getView().findViewById(R.id.listView), 4);
        assertEquals("干辣椒", text(item, R.id.productName));
        item.findViewById(R.id.addShopping).performClick();
        TextView badge = (TextView) item.findViewById(R.id.newsNum);
        assertTrue(Session.idleUntil(() -> "1".equals(badge.getText().toString()), 5000));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(session.log().contains("/shop_cart/create {\"productId\":\"P027\",\"minimumQuantity\":1} -> 10000"));
        TabWidget tabs = (TabWidget) home.findViewById(android.R.id.tabs);
        TextView cartBadge = (TextView) tabs.getChildTabViewAt(2).findViewById(R.id.newsNum);
        assertEquals(View.VISIBLE, cartBadge.getVisibility());
        assertEquals("1", cartBadge.getText().toString());

        item.findViewById(R.id.addShopping).performClick();
        assertTrue(Session.idleUntil(() -> session.log().contains("\"minimumQuantity\":1} -> 40001"), 5000));
        assertTrue(Session.idleUntil(() -> "购物车已存在".equals(ShadowToast.getTextOfLatestToast()), 5000));

        item.findViewById(R.id.iV_top_refresh_lay).performClick(); // the title's cart icon
        assertEquals("intto_shpping", Session.nextStarted(item, HomeActivity.class, 1000).getStringExtra("goWhere"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void stockNotAboveTheMinimumIsRefusedBeforeAnyRequest() {
        HomeActivity home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        ListView list = (ListView) ((MainF) home.getSupportFragmentManager().findFragmentByTag("首页")).getView()
                .findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() > 4, 10000));
        MainFB.DataBackB.DataB product = (MainFB.DataBackB.DataB) list.getAdapter().getItem(4);
        product.setStockQuantity(product.getMinimumQuantity());
        MainItemA item = Robolectric.buildActivity(MainItemA.class,
                new Intent(home, MainItemA.class).putExtra("docList_item", product)).setup().get();
        for (int button : new int[] { R.id.addShopping, R.id.nowBuy }) {
            item.findViewById(button).performClick();
            assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        }
        Session.idle(300);
        assertFalse(session.log().contains("shop_cart/create"));
        assertFalse(session.log().contains("product/show_all"));
    }
}
