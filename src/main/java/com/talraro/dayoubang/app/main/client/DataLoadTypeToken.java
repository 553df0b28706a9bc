/*
 * Carries the generic type ArrayList of MainListHeaderB.ItemLsitB for Gson in DataLoadHandler; the
 * handler reference is only stored.
 */
package com.talraro.dayoubang.app.main.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.MainListHeaderB;

import java.util.ArrayList;

class DataLoadTypeToken extends TypeToken<ArrayList<MainListHeaderB.ItemLsitB>>
{
  final DataLoadHandler owner;

  DataLoadTypeToken(DataLoadHandler handler)
  {
    this.owner = handler;
  }
}
