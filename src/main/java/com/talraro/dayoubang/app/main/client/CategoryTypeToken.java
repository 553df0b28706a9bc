package com.talraro.dayoubang.app.main.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AreaB;

import java.util.ArrayList;

/**
 * Carries the generic list type that Gson needs to parse the area data.
 */
class CategoryTypeToken extends TypeToken<ArrayList<AreaB.BK>>
{
  final CategoryResponseHandler owner;
  CategoryTypeToken(final CategoryResponseHandler handler){
    this.owner = handler;
  }
}
