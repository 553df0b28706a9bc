package com.talraro.dayoubang.app.frg_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.constant.DybApplication;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account tab of either role: change the login password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final Session session = Session.perTest();

    @Test
    public void restaurantChangesItsPasswordAndLogsInWithTheNewOne() {
        HomeActivity home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        AccountManagerA manager = openPasswordScreen(home, R.id.item_3);
        assertEquals(Session.RESTAURANT, ((TextView) manager.findViewById(R.id.name)).getText().toString());
        submit(manager, Session.PASSWORD, "654321", "654321");
        Session.nextStarted(manager, LoginA.class, 10000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isFinishing());
        assertTrue(home.isFinishing());
        SharedPreferences saved = home.getSharedPreferences("SAVE_USENAME", 0);
        assertEquals("", saved.getString("name", null));
        assertEquals("", saved.getString("pwd", null));
        assertTrue(session.log().contains("/api/app/restaurant/reset_pwd {\"oldPassword\":\"123456\",\"newPassword\":\"654321\"}"));

        Session.login(Session.RESTAURANT, "654321");
    }

    @Test
    public void theOldPasswordIsCheckedByTheServerAndTheNewOneHereFirst() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        AccountManagerA manager = openPasswordScreen(home, R.id.item_2);
        String[][] refused = { { "", "654321", "654321", "密码长度必须大于6小于16位!" },
                { Session.PASSWORD, "65432", "65432", "密码长度必须大于6小于16位!" },
                { Session.PASSWORD, "12345678901234567", "12345678901234567", "密码长度必须大于6小于16位!" },
                { Session.PASSWORD, "654321", "654322", "两次输入密码不一致，请重新输入!" } };
        for (String[] c : refused) {
            ShadowToast.reset();
            submit(manager, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        Session.idle(300);
        assertFalse(session.log().contains("reset_pwd"));

        submit(manager, "000000", "1234567890123456", "1234567890123456");
        assertTrue(Session.idleUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(session.log().contains("/api/app/restaurant/reset_pwd {\"oldPassword\":\"000000\"") );
        assertTrue(session.log().contains("-> 60002"));
        assertNull(shadowOf(manager).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void restaurantLogsOutToTheMarket() {
        logOut(Session.login(Session.RESTAURANT, Session.PASSWORD));
    }

    @Test
    public void distributorLogsOutToTheMarket() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        assertFalse(JPushInterface.isPushStopped(home));
        logOut(home);
    }

    private void logOut(HomeActivity home) {
        accountTab(home).findViewById(R.id.item_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("注销", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.nextStarted(home, MainA.class, 1000);
        assertTrue(home.isFinishing());
        assertFalse(DybApplication.loggedIn);
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // the saved number stays for the next login
        assertEquals(DybApplication.phoneNumber, home.getSharedPreferences("SAVE_USENAME", 0).getString("name", null));
    }

    private static View accountTab(HomeActivity home) {
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        Session.idle(200);
        return home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
    }

    private static AccountManagerA openPasswordScreen(HomeActivity home, int item) {
        accountTab(home).findViewById(item).performClick();
        return Robolectric.buildActivity(AccountManagerA.class, Session.nextStarted(home, AccountManagerA.class, 1000))
                .setup().get();
    }

    private static void submit(AccountManagerA manager, String old, String password, String repeat) {
        ((EditText) manager.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) manager.findViewById(R.id.newPassword)).setText(password);
        ((EditText) manager.findViewById(R.id.reNewPassword)).setText(repeat);
        manager.findViewById(R.id.manageBtn).performClick();
    }
}
