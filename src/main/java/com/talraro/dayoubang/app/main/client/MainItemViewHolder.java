/*
 * Holds the five text views of one row that has no image, for reuse by the adapter; the adapter
 * reference is only stored.
 */
package com.talraro.dayoubang.app.main.client;

import android.widget.TextView;

class MainItemViewHolder
{
  TextView firstText;
  TextView secondText;
  TextView thirdText;
  TextView fourthText;
  TextView fifthText;
  final MainFAdapter owner;

  MainItemViewHolder(MainFAdapter adapter)
  {
    this.owner = adapter;
  }
}
