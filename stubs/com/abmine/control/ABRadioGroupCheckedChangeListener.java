// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

/** Told which radio button of an ABRadioGroup was checked. */
public interface ABRadioGroupCheckedChangeListener {

	void onCheckedChanged(ABRadioGroup group, int checkedId);
}
