package com.talraro.dayoubang.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** A push notification opened (MyPushReceiver, registered in the manifest) as the push service delivers it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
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

    private static void notificationOpened() {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName());
        opened.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        app.sendBroadcast(opened);
        Session.idle(100);
    }

    @Test
    public void openedWhileLoggedInShowsTheFirstBoardReloaded() throws Exception {
        List<String> ids = orders.cash(1);
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(home, HomeActivity.class);
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        List<ListView> boards = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentByTag("首页"), "listViews");
        ListView board = boards.get(0);
        assertTrue(Session.idleUntil(() -> board.getAdapter().getCount() == 1, 10000));
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        Session.idle(200);
        orders.cash(1);

        notificationOpened();
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(Session.idleUntil(() -> board.getAdapter().getCount() == 2, 10000));
    }

    @Test
    public void openedWhileLoggedOutOffersTheLogin() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        Session.idle(200);
        home.findViewById(R.id.item_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainA market = Robolectric.buildActivity(MainA.class, Session.nextStarted(home, MainA.class, 5000)).setup().get();
        assertTrue(Session.idleUntil(() -> session.log().contains("/product/search"), 10000));
        Session.idle(300);

        notificationOpened();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请问是否登录？", shadowOf(login).getTitle().toString());
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginA.class.getName(), next.getComponent().getClassName());
        assertTrue(market.isFinishing());
    }

    @Test
    public void openedWhenThePushStartedTheAppOffersTheLogin() {
        DybApplication.loggedIn = false; // a new process: nobody logged in, no MainA yet
        DybApplication.mainActivity = null;
        notificationOpened();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginA.class.getName(), next.getComponent().getClassName());
    }
}
