/*
 * Builds in code a screen for showing a user agreement. Its title bar matches the supported-banks
 * screen, with a left-aligned back button and a fixed title centred on the bar, above a WebView
 * that fills the rest. The back button and the WebView carry ids so code holding the returned root
 * can find them. No page is loaded and no listener is set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * The class has no fields; each createView call builds a new view tree.
 */
public class sdk_userprotocol_view_layout
{
    public View createView(Context ctx)
    {
        LinearLayout  root              = new LinearLayout(ctx);
        root.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout  titleBar        = new RelativeLayout(ctx);
        titleBar.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // Horizontal padding comes from a dimen resource and vertical padding is 0 dp, so only
        // sdk_title_height sets the bar's height.
        titleBar.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(2131034123),ResLoader.getDim(0.0,"dp"));
        ImageButton  backBtn                    = new ImageButton(ctx);
        backBtn.setId(R.dimen.abc_button_padding_vertical_material);
        // As a background, the back arrow is stretched to the button's size, and FIT_CENTER has no
        // image to act on.
        backBtn.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));
        RelativeLayout.LayoutParams backBtn_layoutParams = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
        backBtn_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backBtn_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        titleBar.addView(backBtn , backBtn_layoutParams);
        TextView  titleTV               = new TextView(ctx);
        titleTV.setTextColor(Color.WHITE);
        titleTV.setText("收银台-易极付");
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        RelativeLayout.LayoutParams titleTV_layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, independent of the back button.
        titleTV_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleTV , titleTV_layoutParams);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
        WebView  userProtocolWebView            = new WebView(ctx);
        userProtocolWebView.setId(2131230810);
        // As the last child with MATCH_PARENT height in a vertical LinearLayout, the WebView takes
        // the height left under the title bar.
        root.addView(userProtocolWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams adapter_layout_parms;
        adapter_layout_parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        return root;
    }
}
