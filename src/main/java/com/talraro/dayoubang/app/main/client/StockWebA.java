/*
 * Shows a promotion page in a WebView from the url intent extra. An address ending in a common
 * image extension is wrapped in a small HTML page that sizes the image to the screen, and anything
 * else is loaded directly. Zoom is turned on only when a url was given, and the back button closes
 * the activity.
 */
package com.talraro.dayoubang.app.main.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;

public class StockWebA extends Activity implements View.OnClickListener{
	
	private String url = null;
	private WebView webView = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_0_main_stock_web_lay);
        findViewById(R.id.back_lay).setOnClickListener(this);
        findViewById(R.id.tv_back).setVisibility(View.INVISIBLE);
        TextView titleView=(TextView)findViewById(R.id.tV_top_title);
        titleView.setPadding(0, 0, 35, 0);
        if (getIntent().hasExtra("url")) {
			url = getIntent().getStringExtra("url");
		}
        titleView.setText("优惠详情");
        webView = (WebView) findViewById(R.id.webShow);
		webView.setWebViewClient(new StockWebViewClient(this));
        if(url != null && !url.equals("")){
			if(url.length()>7){
				String imageFormat = url.substring(url.length()-4);
				if(imageFormat.contains(".jpg")||imageFormat.contains(".png")||imageFormat.contains(".gif")||imageFormat.contains(".bmp")){
					// 图片地址：按屏幕宽度包装成网页显示
					int i = DensityUtil.px2dip(this, NetUtil.getScreenWidth(this));
					String html = "<html><body><img src=\""+url+"\"  width="+(i-20)+" /></body></html>";
					webView.loadDataWithBaseURL("fake://nor/needed", html, "text/html", "utf-8", "");
				}else
					webView.loadUrl(url);
			}else
				webView.loadUrl(url);
			WebSettings wst = webView.getSettings();
			wst.setSupportZoom(true); // 设置可以支持缩放
			wst.setBuiltInZoomControls(true); // 设置显示缩放按钮
		}
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_lay:
			finish();
			break;
	
		}
	}
}
