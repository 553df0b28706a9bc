package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering with an SMS code from LoginA's 立即注册, then logging in as the new restaurant. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {
    private static final String PHONE = "13812345678", NEW_PASSWORD = "abc123";
    @Rule
    public final Session session = Session.perTest();

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        login.findViewById(R.id.getregister).performClick();
        RegistA regist = Robolectric.buildActivity(RegistA.class, Session.nextStarted(login, RegistA.class, 1000))
                .setup().get();
        Button getCode = (Button) regist.findViewById(R.id.GetCodeButton);
        type(regist, R.id.phoneNum, PHONE);
        getCode.performClick();
        String code = session.smsCode(PHONE);
        assertTrue(Session.idleUntil(() -> "119S".equals(getCode.getText().toString()), 5000));
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());

        fill(regist, code, NEW_PASSWORD, NEW_PASSWORD, Session.RESTAURANT);
        regist.findViewById(R.id.registBtn).performClick();
        assertTrue(Session.idleUntil(regist::isFinishing, 10000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(session.log().contains("registered " + PHONE + " (invited by " + Session.RESTAURANT + ")"));

        Session.login(PHONE, NEW_PASSWORD);
        assertTrue(session.log().contains("/api/app/login {\"username\":\"" + PHONE + "\""));
    }

    @Test
    public void wrongCodeAndRegisteredNumberAreRefused() {
        RegistA regist = Robolectric.buildActivity(RegistA.class).setup().get();
        type(regist, R.id.phoneNum, Session.RESTAURANT);
        regist.findViewById(R.id.GetCodeButton).performClick();
        assertTrue(Session.idleUntil(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("获取验证码", ((Button) regist.findViewById(R.id.GetCodeButton)).getText().toString());

        type(regist, R.id.phoneNum, PHONE);
        regist.findViewById(R.id.GetCodeButton).performClick();
        String code = session.smsCode(PHONE);
        fill(regist, code.equals("000000") ? "111111" : "000000", NEW_PASSWORD, NEW_PASSWORD, "");
        regist.findViewById(R.id.registBtn).performClick();
        assertTrue(Session.idleUntil(() -> "验证码失效或不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(session.log().contains("/api/app/user/register {\"username\":\"" + PHONE + "\""));
        assertFalse(session.log().contains("registered " + PHONE));
        assertFalse(regist.isFinishing()); // the typed fields stay for another try
    }

    @Test
    public void fieldChecksRunInOrderBeforeAnyRequest() {
        String[][] cases = { { "", "123456", "abc123", "abc123", "手机号不能为空" },
                { "1381234567", "123456", "abc123", "abc123", "手机号格式不正确" },
                { PHONE, "", "abc123", "abc123", "验证码不能为空" },
                { PHONE, "123456", "", "abc123", "登陆密码不能为空" },
                { PHONE, "123456", "abc123", "", "重复密码不能为空" },
                { PHONE, "123456", "abc123", "abc124", "两次密码输入不一致" } };
        RegistA regist = Robolectric.buildActivity(RegistA.class).setup().get();
        for (String[] c : cases) {
            type(regist, R.id.phoneNum, c[0]);
            fill(regist, c[1], c[2], c[3], "");
            regist.findViewById(R.id.registBtn).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        type(regist, R.id.phoneNum, "23812345678");
        regist.findViewById(R.id.GetCodeButton).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        Session.idle(300);
        assertFalse(session.log().contains("/api/app/"));
        assertFalse(regist.isFinishing());
    }

    @Test
    public void theCodeButtonCountsDownOnceASecondForTwoMinutes() {
        RegistA regist = Robolectric.buildActivity(RegistA.class).setup().get();
        Button getCode = (Button) regist.findViewById(R.id.GetCodeButton);
        type(regist, R.id.phoneNum, PHONE);
        getCode.performClick();
        session.smsCode(PHONE);
        assertTrue(Session.idleUntil(() -> "119S".equals(getCode.getText().toString()), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("59S", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("0S", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", getCode.getText().toString());
    }

    private static void fill(RegistA regist, String code, String password, String repeat, String invite) {
        type(regist, R.id.verificationCode, code);
        type(regist, R.id.userPassword, password);
        type(regist, R.id.userRepassword, repeat);
        type(regist, R.id.spreadingCode, invite);
    }

    private static void type(RegistA regist, int id, String text) {
        ((EditText) regist.findViewById(id)).setText(text);
    }
}
