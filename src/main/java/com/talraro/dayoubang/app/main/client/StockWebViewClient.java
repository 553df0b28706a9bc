package com.talraro.dayoubang.app.main.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link inside the same WebView.
 */
class StockWebViewClient extends WebViewClient {
    final StockWebA activity;

    StockWebViewClient(final StockWebA paramStockWebA) {
        this.activity = paramStockWebA;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // Returning true after loading stops the system from handing the URL to another app.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
