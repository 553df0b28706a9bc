// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.ab;

import android.support.v4.app.Fragment;

/** Base fragment of the kit; the app's fragments add everything they use. */
public class AbFragment extends Fragment {
}
