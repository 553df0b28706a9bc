/*
 * Pairs the i-th drawable name with the i-th state set for a selector; the constructor copies the
 * varargs sets into a list.
 */
package com.dorrafen.micropay.payplugin.res;

import java.util.ArrayList;
import java.util.List;

public final class SelectorDescriptor{
	public String[] drawableNames;
	public List<int[]> stateSets;

	public SelectorDescriptor(String[] drawableNames,int[]... stateSets) {
		this.drawableNames = drawableNames;
		this.stateSets = new ArrayList<int[]>();
		for (int i = 0; i < stateSets.length; i++) {
			this.stateSets.add(stateSets[i]);
		}
	}
}
