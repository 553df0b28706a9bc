/*
 * When the tapped item has a URL, opens ShowListBigPicture with the whole list of picture URLs and
 * stores the intent in the owning activity's launchIntent field. With a null URL it shows a toast
 * and starts nothing.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.ShowListBigPicture;

import java.util.ArrayList;

class BigPictureClickListener implements View.OnClickListener
{
  final MainItemA owner;
  final String url;
  final ArrayList pictureUrls;

  BigPictureClickListener(MainItemA activity, String url, ArrayList pictureUrls)
  {
    this.owner = activity;
    this.url = url;
    this.pictureUrls = pictureUrls;
  }

  @Override
  public void onClick(View view)
  {
	  // Only url is checked for null; pictureUrls is passed on as given, as the "listUrl" extra.
	  if (url != null) {
          this.owner.launchIntent = new Intent(owner, ShowListBigPicture.class);
          this.owner.launchIntent.putExtra("listUrl", pictureUrls);
          this.owner.startActivity(this.owner.launchIntent);
          return;
      }
      DybApplication.showToast(this.owner, "暂无大图片展示");
  }
}
