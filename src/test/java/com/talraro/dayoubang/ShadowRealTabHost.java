package com.talraro.dayoubang;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The Android host's part, not the app's: Robolectric's own ShadowTabHost keeps the tab specs to itself
 * (no indicator views in the TabWidget), so HomeActivity's FragmentTabHost could not run. These shadows
 * implement nothing, so the real TabHost and TabSpec code runs. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
