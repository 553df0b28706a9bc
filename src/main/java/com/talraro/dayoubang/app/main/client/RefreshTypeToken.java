/*
 * Carries the generic type ArrayList of MainFB.DataBackB for Gson in RefreshResponseHandler; the
 * handler reference is only stored.
 */
package com.talraro.dayoubang.app.main.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.MainFB;

import java.util.ArrayList;

class RefreshTypeToken extends TypeToken<ArrayList<MainFB.DataBackB>>{
  final RefreshResponseHandler owner;
  RefreshTypeToken(final RefreshResponseHandler handler) {
    this.owner = handler;
  }
}
