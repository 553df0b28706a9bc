package com.talraro.dayoubang.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.talraro.dayoubang.Session;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An uncaught exception anywhere in the app is written to the crash log, flagged and announced. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashTest.ShadowExitRunnable.class)
public class CrashTest {

    /** Stands in for the process exit that would end the test run too; records that it came. */
    @Implements(className = "com.talraro.dayoubang.tools.ExitRunnable", isInAndroidSdk = false)
    public static class ShadowExitRunnable {
        static volatile boolean exited;

        @Implementation
        protected void run() {
            exited = true;
        }
    }

    @Test
    public void anUncaughtExceptionIsLoggedFlaggedAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom", new ArithmeticException("cause"));
        });
        worker.start();
        worker.join();

        SharedPreferences save = app.getSharedPreferences("save", 0);
        assertTrue(Session.idleUntil(() -> "很抱歉，程序因出现异常已停止工作。".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(save.getBoolean("isCrash", false));
        // the process ends 1.5 s after the message (the exit is posted just after the toast, on the report thread)
        assertTrue(Session.idleUntil(() -> ShadowLooper.getAllLoopers().stream().anyMatch(
                l -> l.getThread() instanceof CrashReportThread && shadowOf(l).getNextScheduledTaskTime().toMillis() > 0), 15000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(Session.idleUntil(() -> ShadowExitRunnable.exited, 300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Session.idleUntil(() -> ShadowExitRunnable.exited, 15000));
        File log = new File(save.getString("logFilePathAndName", ""));
        assertEquals("talraro_dayoubang_crash_deviceid_860000000000001.log", log.getName());
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("versionCode=1\n"));
        assertTrue(text.contains("deviceID=860000000000001\n"));
        assertTrue(text.contains("MODEL=" + Build.MODEL + "\n"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("java.lang.ArithmeticException: cause"));
    }
}
