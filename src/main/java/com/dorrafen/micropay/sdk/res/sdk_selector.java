/*
 * Holds one static SelectorDescriptor for a checkbox, built from two drawable names, the
 * checked-state attribute and an empty state array.
 */
package com.dorrafen.micropay.sdk.res;

import com.dorrafen.micropay.payplugin.res.SelectorDescriptor;


public class sdk_selector {

public static final SelectorDescriptor sdk_checkbox_selector =
	new SelectorDescriptor(
	new String[]{"sdk_check_2x","sdk_check_x"},
	new int[]{android.R.attr.state_checked},
	new int[]{});
}
