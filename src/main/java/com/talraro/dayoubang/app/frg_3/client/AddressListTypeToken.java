/*
 * Gson type token for ArrayList<AddressB.ReList>, so that fromJson can build a typed list despite
 * erasure.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AddressB;

import java.util.ArrayList;

class AddressListTypeToken extends TypeToken<ArrayList<AddressB.ReList>> {
	
	final AddressAdapterResponseHandler outer;
	AddressListTypeToken(AddressAdapterResponseHandler outer) {
		this.outer = outer;
	}
	
}
