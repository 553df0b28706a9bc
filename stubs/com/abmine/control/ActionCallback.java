// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

/** Called by LongClickButton once per tap and repeatedly while it is held. */
public interface ActionCallback {
	void onRepeat();
}
