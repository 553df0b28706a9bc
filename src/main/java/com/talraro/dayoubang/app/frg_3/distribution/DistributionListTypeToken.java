/*
 * Lets Gson read ArrayList of DistributionMemberB.LsitBk from this subclass's generic superclass,
 * which getType() then returns.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;

import java.util.ArrayList;

class DistributionListTypeToken
extends	TypeToken<ArrayList<DistributionMemberB.LsitBk>> {
	DistributionListTypeToken(DistributionListHandler parentHandlerA) {
		super();
		parentHandler = parentHandlerA;
	}
	final DistributionListHandler parentHandler;
}
