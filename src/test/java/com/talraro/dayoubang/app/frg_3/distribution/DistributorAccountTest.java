package com.talraro.dayoubang.app.frg_3.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.Orders;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account tab (DisMyAccountF): my information (DisMyInformationA) and the delivery staff (DisManagementA). */
@RunWith(RobolectricTestRunner.class)
public class DistributorAccountTest {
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

    private View accountTab(HomeActivity home) {
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        Session.idle(200);
        return home.getSupportFragmentManager().findFragmentByTag("我的账户").getView();
    }

    @Test
    public void myInformationShowsTheStation() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        View account = accountTab(home);
        assertEquals(Session.DISTRIBUTOR, ((TextView) account.findViewById(R.id.userName)).getText().toString());
        account.findViewById(R.id.item_0).performClick();
        DisMyInformationA info = Robolectric.buildActivity(DisMyInformationA.class,
                Session.nextStarted(home, DisMyInformationA.class, 5000)).setup().get();
        TextView station = (TextView) info.findViewById(R.id.stationName);
        assertTrue(Session.idleUntil(() -> "京城配送站".equals(station.getText().toString()), 10000));
        assertEquals(Session.DISTRIBUTOR, ((TextView) info.findViewById(R.id.phoneNum)).getText().toString());
    }

    @Test
    public void staffAddEditDisableEnable() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        accountTab(home).findViewById(R.id.item_1).performClick();
        DisManagementA staff = Robolectric.buildActivity(DisManagementA.class,
                Session.nextStarted(home, DisManagementA.class, 5000)).setup().get();
        ListView list = (ListView) staff.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> list.getChildCount() == 2, 10000));
        assertTrue(Orders.texts(list).startsWith("王五\n13700000001\n修改\n禁用\n赵六\n13700000002\n修改\n禁用\n"));

        staff.findViewById(R.id.addDistribution).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("新增配送员", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) add.findViewById(R.id.disContact)).setText("孙七");
        ((EditText) add.findViewById(R.id.disTelephone)).setText("13700000003");
        add.findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> list.getChildCount() == 3 && !add.isShowing(), 10000));
        assertTrue(orders.logged("delivery/create", "\"name\":\"孙七\"", "\"mobile\":\"13700000003\""));

        list.getChildAt(1).findViewById(R.id.change).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = (EditText) edit.findViewById(R.id.disContact);
        assertEquals("赵六", name.getText().toString());
        name.setText("赵小六");
        edit.findViewById(R.id.okBtn).performClick();
        assertTrue(Session.idleUntil(() -> Orders.texts(list).contains("赵小六\n13700000002\n"), 10000));
        assertTrue(orders.logged("delivery/edit", "\"id\":\"S2\"", "\"version\":\"1\"", "\"name\":\"赵小六\""));

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(Session.idleUntil(() -> Orders.texts(list).startsWith("王五\n13700000001\n修改\n启用\n"), 10000));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(Session.idleUntil(() -> Orders.texts(list).startsWith("王五\n13700000001\n修改\n禁用\n"), 10000));
        assertTrue(orders.logged("delivery/delete", "{\"id\":\"S1\"}"));
    }
}
