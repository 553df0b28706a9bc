package com.talraro.dayoubang.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.constant.DybApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start as a user meets it: guide on first run, logo, then the guest market. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGuidesToLogoThenMarketAndSecondRunSkipsGuide() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DybApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideA.class.getName(), launch.getComponent().getClassName());

        // First run: the guide pager with its three pages; the user swipes to the last one.
        GuideA guide = Robolectric.buildActivity(GuideA.class, launch).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        idle(Duration.ofSeconds(1));
        currentPage(pager).findViewById(R.id.okBtn).performClick();
        assertTrue(guide.isFinishing());
        Intent toLogo = started(guide, LogoA.class);

        // The logo fills the screen for 2.5 s, then the market opens.
        LogoA logo = Robolectric.buildActivity(LogoA.class, toLogo).setup().get();
        ImageView image = (ImageView) ((ViewGroup) logo.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
        assertNotNull(image.getDrawable());
        idle(Duration.ofMillis(2400));
        assertNull(shadowOf(logo).getNextStartedActivity());
        idle(Duration.ofMillis(100));
        assertTrue(logo.isFinishing());
        Intent toMain = started(logo, MainA.class);

        // The guest market: its own tab chosen, all regions, the product list in place.
        MainA market = Robolectric.buildActivity(MainA.class, toMain).setup().get();
        assertSame(market, DybApplication.mainActivity);
        assertTrue(((RadioButton) market.findViewById(R.id.radio_0)).isChecked());
        assertEquals("全国", ((TextView) market.findViewById(R.id.menu_tx)).getText().toString());
        assertNotNull(market.findViewById(R.id.listView));

        // Second start: the guide is not built again, the logo comes at once.
        GuideA again = Robolectric.buildActivity(GuideA.class, launch).setup().get();
        assertTrue(again.isFinishing());
        assertNull(again.findViewById(R.id.viewPager));
        started(again, LogoA.class);
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The page the pager shows: the child laid out at its scroll position. */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page at scroll x " + pager.getScrollX());
    }
}
