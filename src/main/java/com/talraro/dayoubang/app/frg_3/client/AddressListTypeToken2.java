/*
 * Subclasses Gson's TypeToken so getType returns the full generic type ArrayList<AddressB.ReList>,
 * letting Gson build typed address entries from a JSON array.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AddressB;

import java.util.ArrayList;

class AddressListTypeToken2 extends TypeToken<ArrayList<AddressB.ReList>> {
    final AddressListResponseHandler handler;

    AddressListTypeToken2(final AddressListResponseHandler handler) {
        super();
        this.handler = handler;
    }
}
