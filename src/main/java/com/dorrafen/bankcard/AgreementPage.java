/*
 * Shows a bundled HTML agreement from the app assets in a WebView inside the page layout. It wires
 * the back view so that tapping it stops any loading in progress and leaves the page through
 * goBack.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.webkit.WebView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.page.BasePage;

public class AgreementPage extends BasePage {

    public AgreementPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getContentView() {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_userprotocol_view_layout);
    }

    @Override
    protected final void initView() {
        super.initView();
        WebView webView = (WebView)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_protocol_webview);
        webView.loadUrl("file:///android_asset/yijipay-payment-agreement.html");
        View backView = findViewById(R.dimen.abc_button_padding_vertical_material);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WebView webView = (WebView)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_protocol_webview);
        webView.stopLoading();
        goBack();
    }
}
