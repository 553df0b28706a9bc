package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabWidget;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in through LoginA reaches HomeActivity with the role's four tabs, each opening its fragment. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Session session;

    @Before
    public void start() throws Exception {
        session = new Session();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void restaurantReachesItsFourTabs() {
        assertTabs(Session.login(Session.RESTAURANT, Session.PASSWORD),
                "MainF", "MyOrderF", "ShoppingCartF", "MyAccountF");
    }

    @Test
    public void distributorReachesItsFourTabs() {
        assertTabs(Session.login(Session.DISTRIBUTOR, Session.PASSWORD),
                "DisMainF", "DisOrderManagerF", "DisSingleManagementF", "DisMyAccountF");
    }

    private static void assertTabs(HomeActivity home, String... fragments) {
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        TabWidget widget = tabs.getTabWidget();
        assertEquals(4, widget.getTabCount());
        for (int i = 0; i < fragments.length; i++) {
            widget.getChildTabViewAt(i).performClick();
            Session.idle(200);
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
            assertTrue(shown != null && shown.isVisible());
            assertEquals(fragments[i], shown.getClass().getSimpleName());
        }
    }
}
