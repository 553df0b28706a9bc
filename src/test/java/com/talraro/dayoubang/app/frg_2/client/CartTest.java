package com.talraro.dayoubang.app.frg_2.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.client.MainItemA;
import com.talraro.dayoubang.app.main.client.NowBuyA;
import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.io.Serializable;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab ShoppingCartF: selection and totals, quantities, delete, settle, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private Session session;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        session = new Session();
        home = Session.login(Session.RESTAURANT, Session.PASSWORD);
    }

    @After
    public void stop() {
        session.close();
    }

    /** Puts the home tab's products at these rows into the cart from their detail pages. */
    private void addToCart(int... rows) {
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(0).performClick();
        Session.idle(300);
        Fragment main = home.getSupportFragmentManager().findFragmentByTag("首页");
        ListView list = (ListView) main.getView().findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 14, 10000));
        for (int row : rows) {
            Intent detail = new Intent(home, MainItemA.class).putExtra("docList_item",
                    (Serializable) list.getAdapter().getItem(row));
            MainItemA item = Robolectric.buildActivity(MainItemA.class, detail).setup().get();
            String before = session.log();
            item.findViewById(R.id.addShopping).performClick();
            assertTrue(Session.idleUntil(() -> session.log().substring(before.length()).contains("shop_cart/list"), 5000));
        }
    }

    private ShoppingCartF openCart() {
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        Session.idle(300);
        ShoppingCartF cart = (ShoppingCartF) home.getSupportFragmentManager().findFragmentByTag("购物车");
        assertTrue(Session.idleUntil(() -> cart.cartItems != null, 5000));
        Session.idle(200);
        return cart;
    }

    private static View row(ShoppingCartF cart, int position) {
        ListView list = (ListView) cart.getView().findViewById(R.id.listView);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String totals(ShoppingCartF cart) {
        Session.idle(100);
        return ((TextView) cart.getView().findViewById(R.id.productTotilNum)).getText() + " "
                + ((TextView) cart.getView().findViewById(R.id.productTotilPrice)).getText();
    }

    @Test
    public void cartSelectsChangesQuantitiesDeletesAndSettles() {
        addToCart(4, 5); // 干辣椒 210.00 from 1, 西红柿 58.00 from 2
        ShoppingCartF cart = openCart();
        assertEquals(2, cart.cartAdapter.getCount());
        assertEquals("干辣椒", ((TextView) row(cart, 0).findViewById(R.id.productName)).getText().toString());
        assertEquals("(起订数量：2)", ((TextView) row(cart, 1).findViewById(R.id.publicMiniNum)).getText().toString());
        assertEquals("2 ￥326.0", totals(cart));

        ((CheckBox) row(cart, 0).findViewById(R.id.nameCheck)).performClick();
        assertEquals("1 ￥116.0", totals(cart));
        row(cart, 1).findViewById(R.id.add).performClick();
        assertEquals("1 ￥174.0", totals(cart));
        assertEquals("3", ((TextView) row(cart, 1).findViewById(R.id.changeProdctNum)).getText().toString());
        row(cart, 1).findViewById(R.id.reduction).performClick();
        row(cart, 1).findViewById(R.id.reduction).performClick();
        assertEquals("购买数量不能低于2件", ShadowToast.getTextOfLatestToast());
        assertEquals("1 ￥116.0", totals(cart));

        cart.getView().findViewById(R.id.ok).performClick();
        Intent buy = Session.nextStarted(home, NowBuyA.class, 5000);
        assertTrue(session.log().contains("/product/show_all {\"shopProductList\":[{\"productId\":\"P016\",\"number\":2}]} -> 10000"));
        assertEquals("shopping", buy.getStringExtra("tag"));
        @SuppressWarnings("unchecked")
        ArrayList<ShopSettlementB> settled = (ArrayList<ShopSettlementB>) buy.getSerializableExtra("list");
        assertEquals(1, settled.size());
        assertEquals(2, settled.get(0).getSize());

        row(cart, 0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> cart.cartAdapter.getCount() == 1, 5000));
        assertTrue(session.log().contains("/shop_cart/remove {\"id\":\"P027\"} -> 10000"));
        TextView badge = (TextView) ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(2)
                .findViewById(R.id.newsNum);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void anEmptyCartAndAnEmptySelectionAreRefused() {
        ShoppingCartF cart = openCart();
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.cue).getVisibility());
        cart.getView().findViewById(R.id.ok).performClick();
        assertEquals("请将商品加入购物车", ShadowToast.getTextOfLatestToast());

        addToCart(5);
        openCart();
        assertTrue(Session.idleUntil(() -> cart.cartAdapter.getCount() == 1, 5000));
        Session.idle(200);
        ((CheckBox) cart.getView().findViewById(R.id.check)).performClick(); // select none
        assertEquals("0 ￥0.0", totals(cart));
        cart.getView().findViewById(R.id.ok).performClick();
        assertTrue(Session.idleUntil(() -> session.log().contains("/product/show_all {} -> 20001"), 5000));
        assertTrue(Session.idleUntil(() -> "请求失败，请重新进入页面".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
