/*
 * Fills MainA's banner slideshow from the ad response: when code is "10000" it URL-decodes the
 * "data" string as UTF-8, parses it into a list of banners with Gson, then adds one image view per
 * banner to slidingPlayView before starting playback. Failed requests only log the response body.
 */
package com.talraro.dayoubang.app.main;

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

/** 加载广告处理方法 */
class BannerResponseHandler extends JsonHttpResponseHandler {
	final MainA mainActivity;

	BannerResponseHandler(MainA mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("responseString:" + responseString);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		super.onSuccess(statusCode, headers, jsonObject);
		try {
			// Any other code, a missing data field or an empty list returns without touching the
			// slideshow.
			if ("10000".equals(JsonUtil.getString(jsonObject, "code"))) {
				String data = JsonUtil.getString(jsonObject, "data");
				if (data == null) return;
				String sDest = URLDecoder.decode(data, "utf-8");
				Logger.log("sDest:" + sDest);
				// Trimming drops whitespace around the decoded JSON; malformed JSON ends in the
				// JsonSyntaxException catch with nothing added.
				ArrayList<StockB.bkB> mainAdvList = new Gson().fromJson(sDest.trim(), new BannerListTypeToken(this).getType());
				if (mainAdvList == null || mainAdvList.size() <= 0) { return; }
				for (StockB.bkB advItem : mainAdvList) {
					View ad_vi = mainActivity.LayoutInflater.inflate(R.layout.play_view_item, null);
					ImageView ad_imgv = (ImageView) ad_vi.findViewById(R.id.mPlayImage);
					String advUrl = advItem.getImageUrl();
					mainActivity.mImageLoader.displayImage(ad_imgv, advUrl);
					// Each banner gets its own listener, so a tap opens that banner's URL.
					ad_imgv.setOnClickListener(new BannerClickListener(this, advItem));
					mainActivity.slidingPlayView.addView(ad_vi);
				}
				// Playback starts once, after every banner view is in place.
				mainActivity.slidingPlayView.startPlay();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
}
