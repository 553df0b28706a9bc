/*
 * Activity that shows one web page under a header. launch packs a title and a URL into the intent.
 * onCreate inflates the layout, configures the WebView clients, reads both extras, sets the header
 * title and loads the URL. JavaScript alert calls from the page are shown as a native dialog with
 * one OK button. Pages that hit an SSL error are not loaded.
 */
package com.dorrafen.www.paymentcenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterHeader2;
import com.yj.www.frameworks.app.AlertDialogBuilder;

public class WebviewActivity extends BaseActivity{
    /**
     * These keys are shared by launch, which writes the extras, and onCreate, which reads them.
     */
    public static final String ARGS_TITLE = "title";
    public static final String ARGS_URL = "url";

    PaymentCenterHeader2 mHeaderPch2;
    WebView mWebviewWv;

    private String mTitle;
    private String mUrl;

    /**
     * Must run after setContentView, because it looks up views in the inflated layout.
     */
    private void initViews(){
        mHeaderPch2 = (PaymentCenterHeader2) findView(R.id.paymentcenter_header2);
        mWebviewWv = (WebView) findView(R.id.paymentcenter_webview_activity_webview_wv);

        // Show JavaScript alerts as a native dialog
        mWebviewWv.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
                builder.setTitle(R.string.paymentcenter_notice);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.paymentcenter_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                // Returning true tells the WebView that this handler shows the alert, so the
                // default alert is not shown as well.
                return true;
            }
        });

        mWebviewWv.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load of the resource whose certificate failed.
                handler.cancel();
            }
        });
    }

    public static void launch(Context context, String title, String url){
        Intent intent = new Intent(context, WebviewActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP applies when a WebviewActivity is already in the task: the
        // activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_TITLE, title);
        intent.putExtra(ARGS_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.paymentcenter_webview_activity);

        initViews();

        Bundle args = getIntent().getExtras();

        // A missing extra leaves the field null, and that null is then passed to the header and to
        // loadUrl as is.
        if(args != null && args.containsKey(ARGS_TITLE)){
            mTitle = args.getString(ARGS_TITLE);
        }

        if(args != null && args.containsKey(ARGS_URL)){
            mUrl = args.getString(ARGS_URL);
        }

        mHeaderPch2.setTitle(mTitle);
        mWebviewWv.loadUrl(mUrl);

    }
}
