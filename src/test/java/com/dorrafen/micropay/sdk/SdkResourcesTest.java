package com.dorrafen.micropay.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorrafen.micropay.payplugin.res.JarResourceLoader;
import com.dorrafen.micropay.payplugin.res.ResLoader;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's own resources in the host app, as JarResourceLoader reads them by the names of the SDK's R. */
@RunWith(RobolectricTestRunner.class)
public class SdkResourcesTest {

    @Test
    public void everyIdOfTheSdkRResolvesByItsName() throws Exception {
        ResLoader.init(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(ResLoader.handler instanceof JarResourceLoader);
        for (Field f : R.layout.class.getFields()) {
            assertTrue(f.getName(), ResLoader.getLayout(f.getInt(null)) instanceof View);
        }
        for (Field f : R.drawable.class.getFields()) {
            assertNotNull(f.getName(), ResLoader.getDrawable(f.getInt(null)));
        }
        for (Field f : R.dimen.class.getFields()) {
            assertTrue(f.getName(), ResLoader.getDim(f.getInt(null)) > 0);
        }
        for (Field f : R.string.class.getFields()) {
            assertFalse(f.getName(), ResLoader.getString(f.getInt(null)).isEmpty());
        }
        for (Field f : R.color.class.getFields()) {
            assertTrue(f.getName(), ResLoader.getColor(f.getInt(null)) != 0);
        }
    }
}
