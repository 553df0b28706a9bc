/*
 * Opens StockWebA for a tapped banner image and passes the banner's URL as the "url" extra; the
 * activity context comes from the fragment held by the response handler that built the banner.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.been.client.StockB;

class BannerClickListener implements View.OnClickListener
{
  final BannerResponseHandler owner;
  final StockB.bkB banner;

  BannerClickListener(final BannerResponseHandler handler, final StockB.bkB banner)
  {
    this.owner = handler;
    this.banner = banner;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.owner.owner.getActivity(), StockWebA.class);
    intent.putExtra("url", this.banner.getUrl());
    this.owner.owner.startActivity(intent);
  }
}
