package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** HomeActivity's version check: a newer version on the server offers its .apk, which is downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    @Rule
    public final Session session = Session.perTest();

    @Test
    public void aNewerVersionIsDownloadedIntoTheCacheAndHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[300 * 1024];
        new java.util.Random(7).nextBytes(apk);
        session.mall.release(2, "1.1", session.mall.serve("dayoubang_1.1.apk", apk));
        HomeActivity home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        AlertDialog offer = updateDialog();
        assertEquals("软件版本已过期,是否下载新版本?", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        assertTrue(Session.idleUntil(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null, 10000));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.getClass() == ProgressDialog.class).findFirst().get();
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File saved = new File(DybApplication.cacheDirs[0], "dayoubang_1.1.apk");
        assertEquals(saved.getPath(), install[0].getData().getPath());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertFalse(offer.isShowing());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void onlyANewerVersionWithAnApkUrlIsDownloaded() {
        Session.login(Session.RESTAURANT, Session.PASSWORD);
        // the server's version is the installed one (1): no offer
        assertNull(checkVersion());
        // newer, without a url: no offer
        session.mall.release(2, "1.1", "");
        assertNull(checkVersion());
        // newer, with a url that is not an .apk: offered, but 下载 fetches nothing
        session.mall.release(2, "1.1", session.mall.serve("dayoubang_1.1.zip", new byte[10]));
        AlertDialog offer = checkVersion();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(0);
        assertFalse(offer.isShowing());
        assertNotEquals(ProgressDialog.class, ShadowDialog.getLatestDialog().getClass());
        // newer .apk: 取消 closes the offer and fetches nothing
        session.mall.release(2, "1.1", session.mall.serve("dayoubang_1.1.apk", new byte[10]));
        offer = checkVersion();
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Session.idle(0);
        assertFalse(offer.isShowing());
        assertNotEquals(ProgressDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertFalse(new File(DybApplication.cacheDirs[0], "dayoubang_1.1.apk").exists());
    }

    /** Opens HomeActivity again and returns the update offer it shows for the server's reply, or null. */
    private static AlertDialog checkVersion() {
        ShadowDialog.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(Session.idleUntil(() -> home.versions != null, 10000));
        Session.idle(100);
        return offer();
    }

    private static AlertDialog updateDialog() {
        assertTrue(Session.idleUntil(() -> offer() != null, 10000));
        assertTrue(offer().isShowing());
        return offer();
    }

    private static AlertDialog offer() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && "更新提示".equals(String.valueOf(shadowOf((AlertDialog) shown).getTitle()))) {
                return (AlertDialog) shown;
            }
        }
        return null;
    }
}
