/*
 * Fills the owner fragment's banner carousel from a JSON reply. The reply's "data" string is
 * URL-decoded as UTF-8 and parsed by Gson into a list of banner items through BannerTypeToken.
 * Each item becomes an inflated view whose image is loaded by the owner's image loader and wired
 * to a BannerClickListener. Playback starts once all views are added, and failures are only
 * logged.
 */
package com.talraro.dayoubang.app.main.client;

import android.view.View;
import android.widget.ImageView;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.StockB;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class BannerResponseHandler extends JsonHttpResponseHandler {
    final MainF owner;

    BannerResponseHandler(final MainF fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("responseString:" + responseString);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // Only code "10000" is processed; any other code leaves the current banners in place.
            if ("10000".equals(JsonUtil.getString(response, "code"))) {
                String data;
                if ((data = JsonUtil.getString(response,
                        "data")) != null) {
                    String json = URLDecoder.decode(data, "utf-8");
                    Logger.log("sDest:" + json);

                    ArrayList<StockB.bkB> mItem = (ArrayList) new Gson().fromJson(json.trim(), new BannerTypeToken(this).getType());
                    // A null or empty list keeps the old views, since removeAllViews runs only
                    // inside this check.
                    if ((mItem != null) && (mItem.size() > 0)) {
                        this.owner.playView.removeAllViews();
                        for (StockB.bkB current : mItem) {
                            // Inflated without a parent; the view is attached to the carousel by
                            // addView below.
                            View view = this.owner.mInflater.inflate(R.layout.play_view_item, null);
                            ImageView imageView = (ImageView) view.findViewById(R.id.mPlayImage);
                            String buttonStr = current.getImageUrl();
                            this.owner.imageLoader.loadImage(imageView, buttonStr);
                            imageView.setOnClickListener(new BannerClickListener(this, current));
                            this.owner.playView.addView(view);
                        }
                        this.owner.playView.startPlay();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
