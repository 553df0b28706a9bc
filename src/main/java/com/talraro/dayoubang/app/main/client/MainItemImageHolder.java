/*
 * Holds the image and six text views of one list row, so an adapter can reuse them without looking
 * them up again; the adapter reference is only stored.
 */
package com.talraro.dayoubang.app.main.client;

import android.widget.ImageView;
import android.widget.TextView;

class MainItemImageHolder
{
  ImageView image;
  TextView firstText;
  TextView secondText;
  TextView thirdText;
  TextView fourthText;
  TextView fifthText;
  TextView sixthText;
  final MainFAdapter owner;

  MainItemImageHolder(MainFAdapter adapter)
  {
    this.owner = adapter;
  }
}
