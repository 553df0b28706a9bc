package com.talraro.dayoubang.app.frg_3.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.fragment.distribution.PeopleSelectDialog;
import com.talraro.dayoubang.app.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The delivery staff checks: a member needs a name and a mobile number; only enabled members can be sent out. */
@RunWith(RobolectricTestRunner.class)
public class StaffChecksTest {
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
    public void aMemberNeedsANameAndAMobileNumber() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DistributionMemberDialog dialog = new DistributionMemberDialog(host, R.style.dialog);
        dialog.show();
        EditText name = (EditText) dialog.findViewById(R.id.disContact);
        EditText mobile = (EditText) dialog.findViewById(R.id.disTelephone);
        String[][] refused = {{"", "13700000003", "请输入配送员"}, {"孙七", "", "请输入手机号"},
                {"孙七", "1370000000", "输入的手机号格式不正确！"}, {"孙七", "23700000003", "输入的手机号格式不正确！"}};
        for (String[] r : refused) {
            name.setText(r[0]);
            mobile.setText(r[1]);
            dialog.findViewById(R.id.okBtn).performClick();
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        Session.idle(200);
        assertFalse(session.log().contains("delivery/create"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void onlyEnabledMembersCanBeSentOut() {
        HomeActivity home = Session.login(Session.DISTRIBUTOR, Session.PASSWORD);
        PeopleSelectDialog first = new PeopleSelectDialog(home, R.style.dialog);
        first.show();
        ListView staff = (ListView) first.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> staff.getAdapter().getCount() == 2, 10000));
        first.findViewById(R.id.okBtn).performClick();
        assertEquals("请选择配送员", ShadowToast.getTextOfLatestToast());
        first.dismiss();

        DisManagementA management = Robolectric.buildActivity(DisManagementA.class).setup().get();
        ListView members = (ListView) management.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> members.getChildCount() == 2, 10000));
        members.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(Session.idleUntil(() -> "启用".equals(((TextView) members.getChildAt(0).findViewById(R.id.delete)).getText().toString()), 10000));
        PeopleSelectDialog second = new PeopleSelectDialog(home, R.style.dialog);
        second.show();
        ListView enabled = (ListView) second.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> enabled.getAdapter().getCount() == 1, 10000));
        assertEquals("赵六  13700000002", enabled.getAdapter().getItem(0));
    }
}
