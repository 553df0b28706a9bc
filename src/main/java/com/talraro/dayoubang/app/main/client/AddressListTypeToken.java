/*
 * Gson type token for an ArrayList of AddressB.ReList, so a JSON array of addresses can be parsed
 * into a typed list.
 */
package com.talraro.dayoubang.app.main.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AddressB;

import java.util.ArrayList;

class AddressListTypeToken extends TypeToken<ArrayList<AddressB.ReList>> {

    final AddressResponseHandler owner;

    AddressListTypeToken(AddressResponseHandler handler) {
        this.owner = handler;
    }

}
