/*
 * Carries the generic type ArrayList of StockB.bkB so Gson can build the banner list in
 * BannerResponseHandler; the handler reference is only stored.
 */
package com.talraro.dayoubang.app.main.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.StockB;

import java.util.ArrayList;

class BannerTypeToken extends TypeToken<ArrayList<StockB.bkB>>
{
  final BannerResponseHandler owner;

  BannerTypeToken(final BannerResponseHandler handler)
  {
    this.owner = handler;
  }
}
