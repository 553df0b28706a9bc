// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.min;

import android.support.v4.app.FragmentActivity;

/** The kit's base screen; the app's screens that extend it add everything themselves. */
public class BaseActivity extends FragmentActivity {
}
