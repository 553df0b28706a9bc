package com.talraro.dayoubang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.EditText;

import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.stub.MallServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared test session: the mall stand-in on an ephemeral 127.0.0.1 port (mall.url points the app at it),
 * main-looper idling while replies arrive, and logging in through LoginA as a user does.
 */
public final class Session implements AutoCloseable, TestRule {
    public static final String RESTAURANT = "13800000000", FROZEN = "13800000002", DISTRIBUTOR = "13900000000",
            PASSWORD = "123456";

    public final MallServer mall;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    public Session() throws IOException {
        mall = new MallServer(0, new PrintStream(console, true, "UTF-8"));
        System.setProperty("mall.url", mall.url());
    }

    /** A session closed after each test: {@code @Rule public final Session session = Session.perTest();} */
    public static Session perTest() {
        try {
            return new Session();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    close();
                }
            }
        };
    }

    /** What the stand-in printed so far: one line a request ("[mall] /api/app/path {json} -> code"). */
    public String log() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The last verification code that the stand-in's SMS gateway sent to the phone (waits for it). */
    public String smsCode(String phone) {
        String line = "SMS to " + phone + ": verification code ";
        assertTrue("no code sent to " + phone, idleUntil(() -> log().contains(line), 10000));
        String log = log();
        int at = log.lastIndexOf(line) + line.length();
        return log.substring(at, at + 6);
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

    /** Scrolls the list to its last row and lets it come to rest there, as a user's fling does. */
    public static void scrollToEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Logs in to the stand-in over HTTP, as another device would; returns the session cookie for {@link #call}. */
    public String cookie(String phone) throws IOException {
        HttpURLConnection c = post(null, "login", "{\"username\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}");
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        data(c);
        return cookie;
    }

    /** Posts json to /api/app/path of the stand-in with the cookie; returns the decoded data of a 10000 reply. */
    public JsonArray call(String cookie, String path, String json) throws IOException {
        return data(post(cookie, path, json));
    }

    private HttpURLConnection post(String cookie, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(mall.url() + "/api/app/" + path).openConnection();
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("json=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private static JsonArray data(HttpURLConnection c) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        JsonObject reply = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        assertEquals(reply.toString(), 10000, reply.get("code").getAsInt());
        return JsonParser.parseString(URLDecoder.decode(reply.get("data").getAsString(), "UTF-8")).getAsJsonArray();
    }
}
