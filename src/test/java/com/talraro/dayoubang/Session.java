package com.talraro.dayoubang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.stub.MallServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Shared test session: the mall stand-in on an ephemeral 127.0.0.1 port (mall.url points the app at it),
 * main-looper idling while replies arrive, and logging in through LoginA as a user does.
 */
public final class Session implements AutoCloseable {
    public static final String RESTAURANT = "13800000000", FROZEN = "13800000002", DISTRIBUTOR = "13900000000",
            PASSWORD = "123456";

    public final MallServer mall;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    public Session() throws IOException {
        mall = new MallServer(0, new PrintStream(console, true, "UTF-8"));
        System.setProperty("mall.url", mall.url());
    }

    /** What the stand-in printed so far: one line a request ("[mall] /api/app/path {json} -> code"). */
    public String log() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        mall.stop();
        System.clearProperty("mall.url");
    }

    /** Idles the main looper until the condition holds (replies come from loopj's threads), at most timeoutMs. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for ms of real time. */
    public static void idle(long ms) {
        idleUntil(() -> false, ms);
    }

    /** Waits for the activity that {@code from} starts next; fails if it is not of the expected class. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> expected, long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Types the phone and password into LoginA and taps 登录; returns the LoginA. */
    public static LoginA typeLogin(String phone, String pwd) {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText(phone);
        ((EditText) login.findViewById(R.id.userPassword)).setText(pwd);
        assertTrue(login.findViewById(R.id.loginButoon).performClick());
        return login;
    }

    /** Logs in through LoginA and starts the HomeActivity that it opens. */
    public static HomeActivity login(String phone, String pwd) {
        LoginA login = typeLogin(phone, pwd);
        Intent home = nextStarted(login, HomeActivity.class, 10000);
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }
}
