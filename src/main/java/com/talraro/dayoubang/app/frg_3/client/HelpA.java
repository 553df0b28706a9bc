/*
 * Shows an operations guide page bundled in the app's assets inside a zoomable WebView. The title
 * bar's back area closes the screen through HelpFinishListener.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talraro.dayoubang.R;

public class HelpA extends Activity {

    private WebView webView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_3_help);


        // 退出页面
        findViewById(R.id.back_lay).setOnClickListener(new HelpFinishListener(this));
        ((TextView)findViewById(R.id.tV_top_title)).setText("操作说明");

        webView = (WebView) findViewById(R.id.webShow);
        WebSettings wSet = webView.getSettings();
        wSet.setBuiltInZoomControls(true);
        webView.setVisibility(View.VISIBLE);
        // 加载文本
        webView.loadUrl("file:///android_asset/youjuantxt.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks through pages visited inside the WebView. The activity closes only when
        // that history is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
