/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true tells the WebView the load was handled.
 */
package com.talraro.dayoubang.app.main.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class StockWebViewClient extends WebViewClient {
    final StockWebA activity;

    StockWebViewClient(final StockWebA activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
