package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recovering the login password from LoginA's 找回密码: the number, the SMS code, the new password, log in. */
@RunWith(RobolectricTestRunner.class)
public class GetPwdTest {
    @Rule
    public final Session session = Session.perTest();

    @Test
    public void recoverThePasswordThenLogInWithIt() {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        login.findViewById(R.id.getPassword).performClick();
        GetPwdActivity ask = Robolectric
                .buildActivity(GetPwdActivity.class, Session.nextStarted(login, GetPwdActivity.class, 1000)).setup().get();
        ((EditText) ask.findViewById(R.id.userNameEditText)).setText(Session.RESTAURANT);
        ask.findViewById(R.id.NextButton).performClick();
        Intent next = Session.nextStarted(ask, GetPwdEditA.class, 1000);
        assertEquals("0", next.getStringExtra("tag"));

        GetPwdEditA edit = Robolectric.buildActivity(GetPwdEditA.class, next).setup().get();
        assertEquals("找回密码", ((TextView) edit.findViewById(R.id.tV_top_title)).getText().toString());
        assertEquals(Session.RESTAURANT, ((TextView) edit.findViewById(R.id.name)).getText().toString());
        edit.findViewById(R.id.sendCode).performClick();
        String code = session.smsCode(Session.RESTAURANT);
        assertTrue(Session.idleUntil(() -> "119S".equals(edit.sendCodeText.getText().toString()), 5000));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        fill(edit, code, "654321");
        edit.findViewById(R.id.payManageBtn).performClick();
        Session.nextStarted(edit, LoginA.class, 10000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(session.log().contains("/api/app/restaurant/retrieve_pwd {"));

        Session.login(Session.RESTAURANT, "654321");
    }

    @Test
    public void aWrongCodeLeavesThePasswordAsItWas() {
        Intent intent = new Intent().putExtra("phone", Session.RESTAURANT).putExtra("tag", "0");
        GetPwdEditA edit = Robolectric.buildActivity(GetPwdEditA.class, intent).setup().get();
        edit.findViewById(R.id.sendCode).performClick();
        String code = session.smsCode(Session.RESTAURANT);
        fill(edit, code.equals("000000") ? "111111" : "000000", "654321");
        edit.findViewById(R.id.payManageBtn).performClick();
        assertTrue(Session.idleUntil(() -> "验证码失效或不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(edit).getNextStartedActivity());
        Session.login(Session.RESTAURANT, Session.PASSWORD);
    }

    @Test
    public void aRepeatThatDiffersIsRefusedBeforeAnyRequest() {
        Intent intent = new Intent().putExtra("phone", Session.RESTAURANT).putExtra("tag", "0");
        GetPwdEditA edit = Robolectric.buildActivity(GetPwdEditA.class, intent).setup().get();
        fill(edit, "123456", "654321");
        ((EditText) edit.findViewById(R.id.reNewPassword)).setText("654320");
        edit.findViewById(R.id.payManageBtn).performClick();
        assertEquals("请输入两次一致的新密码", ShadowToast.getTextOfLatestToast());
        Session.idle(300);
        assertFalse(session.log().contains("/api/app/restaurant/retrieve_pwd {"));
    }

    @Test
    public void theNumberIsCheckedBeforeTheCodeScreen() {
        GetPwdActivity ask = Robolectric.buildActivity(GetPwdActivity.class).setup().get();
        String[][] cases = { { "", "请输入注册手机号" }, { "1380000000", "输入的手机号格式不正确" } };
        for (String[] c : cases) {
            ((EditText) ask.findViewById(R.id.userNameEditText)).setText(c[0]);
            ask.findViewById(R.id.NextButton).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    @Test
    public void theSendLabelCountsDownThenOffersToSendAgain() {
        Intent intent = new Intent().putExtra("phone", Session.RESTAURANT).putExtra("tag", "0");
        GetPwdEditA edit = Robolectric.buildActivity(GetPwdEditA.class, intent).setup().get();
        edit.findViewById(R.id.sendCode).performClick();
        session.smsCode(Session.RESTAURANT);
        assertTrue(Session.idleUntil(() -> "119S".equals(edit.sendCodeText.getText().toString()), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals("0S", edit.sendCodeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("点击发送", edit.sendCodeText.getText().toString());
        assertFalse(session.log().contains("/api/app/restaurant/retrieve_pwd {"));
    }

    private static void fill(GetPwdEditA edit, String code, String password) {
        ((EditText) edit.findViewById(R.id.verificationCode)).setText(code);
        ((EditText) edit.findViewById(R.id.newPassword)).setText(password);
        ((EditText) edit.findViewById(R.id.reNewPassword)).setText(password);
    }
}
