package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TabWidget;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.constant.DybApplication;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in through LoginA reaches HomeActivity with the role's four tabs, each opening its fragment. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final Session session = Session.perTest();

    @Test
    public void restaurantReachesItsFourTabs() {
        assertTabs(Session.login(Session.RESTAURANT, Session.PASSWORD),
                "MainF", "MyOrderF", "ShoppingCartF", "MyAccountF");
        // a restaurant loads its profile before it goes home, and gets no push
        assertTrue(session.log().contains("/api/app/restaurant/show"));
        assertEquals("restaurant", DybApplication.pushTarget);
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // leaving the home screen unregisters its receiver
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("购物车数据")).size();
        Robolectric.buildActivity(HomeActivity.class).setup().destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("购物车数据")).size());
    }

    @Test
    public void distributorReachesItsFourTabs() {
        assertTabs(Session.login(Session.DISTRIBUTOR, Session.PASSWORD),
                "DisMainF", "DisOrderManagerF", "DisSingleManagementF", "DisMyAccountF");
        assertFalse(session.log().contains("/api/app/restaurant/show"));
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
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

    @Test
    public void wrongPasswordUnknownAndFrozenUsersAreRefusedWithTheirMessages() {
        String[][] cases = { { Session.RESTAURANT, "654321", "用户名或密码错误", "10002" },
                { "13812345678", Session.PASSWORD, "用户不存在", "10001" },
                { Session.FROZEN, Session.PASSWORD, "用户已被冻结", "10003" } };
        for (String[] c : cases) {
            LoginA login = Session.typeLogin(c[0], c[1]);
            assertTrue(Session.idleUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertTrue(session.log().contains("/api/app/login {\"username\":\"" + c[0] + "\"") );
            assertTrue(session.log().contains("-> " + c[3]));
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void phoneAndPasswordChecksStopTheLoginBeforeAnyRequest() {
        String[][] cases = { { "", Session.PASSWORD, "请填写手机号!" },
                { "1380000000", Session.PASSWORD, "手机号码位数不正确!" },
                { "23800000000", Session.PASSWORD, "输入的手机号格式不正确！" },
                { Session.RESTAURANT, "", "请填写密码!" },
                { Session.RESTAURANT, "12345", "密码长度不符至少6位!" } };
        for (String[] c : cases) {
            LoginA login = Session.typeLogin(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // a tap locks the button for 3 s, also after a refused check
            login.findViewById(R.id.loginButoon).performClick();
            assertEquals("别着急,已经提交登陆啦", ShadowToast.getTextOfLatestToast());
        }
        Session.idle(300);
        assertFalse(session.log().contains("/api/app/login"));
    }

    @Test
    public void rememberMeKeepsThePasswordOnlyWhileTicked() {
        Session.login(Session.RESTAURANT, Session.PASSWORD).finish();
        LoginA again = Robolectric.buildActivity(LoginA.class).setup().get();
        CheckBox remember = (CheckBox) again.findViewById(R.id.remember);
        assertTrue(remember.isChecked());
        assertEquals(Session.RESTAURANT, ((EditText) again.findViewById(R.id.userName)).getText().toString());
        assertEquals(Session.PASSWORD, ((EditText) again.findViewById(R.id.userPassword)).getText().toString());

        remember.performClick();
        again.findViewById(R.id.loginButoon).performClick();
        Session.nextStarted(again, HomeActivity.class, 10000);
        LoginA third = Robolectric.buildActivity(LoginA.class).setup().get();
        assertFalse(((CheckBox) third.findViewById(R.id.remember)).isChecked());
        assertEquals(Session.RESTAURANT, ((EditText) third.findViewById(R.id.userName)).getText().toString());
        assertEquals("", ((EditText) third.findViewById(R.id.userPassword)).getText().toString());
    }

    @Test
    public void guestTabsOtherThanTheMarketOpenLogin() {
        MainA market = Robolectric.buildActivity(MainA.class).setup().get();
        ((RadioGroup) market.findViewById(R.id.radioGroup)).getChildAt(3).performClick(); // 我的
        Session.nextStarted(market, LoginA.class, 1000);
        assertTrue(market.isFinishing());
    }
}
