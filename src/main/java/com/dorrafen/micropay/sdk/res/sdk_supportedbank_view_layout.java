/*
 * Builds in code the supported-banks screen, stacking a title bar, a tab bar and a ListView. The
 * title bar has a back button on the left and a fixed title centred on it. The tab bar has two
 * equal tabs labelled 储蓄卡 (savings card) and 信用卡 (credit card), each a centred 80 dp column of a
 * label over a 3 dp indicator that starts invisible. The back button, tabs, labels, indicators and
 * list get ids so code holding the returned root can find them; nothing here attaches listeners,
 * adapters or data. Dimensions, colours and drawables are read through ResLoader.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * The class has no fields, so createView can be called repeatedly, and each call returns a
 * separate tree.
 */
public class sdk_supportedbank_view_layout {
    public View createView(Context ctx)
    {
        LinearLayout  root              = new LinearLayout(ctx);
        // VERTICAL stacks the title bar, the tab bar and the bank list from top to bottom.
        root.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout  titleBar        = new RelativeLayout(ctx);
        titleBar.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        // The side padding from a dimen resource keeps the back button off the screen edge. Top
        // and bottom padding are 0 dp, so only sdk_title_height sets the bar's height.
        titleBar.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(2131034123),ResLoader.getDim(0.0,"dp"));
        ImageButton  backBtn                    = new ImageButton(ctx);
        backBtn.setId(R.dimen.abc_button_padding_vertical_material);
        // The back arrow is set as the button's background, so it is stretched to the
        // sdk_back_width by sdk_back_height size. FIT_CENTER only affects an image, and none is
        // set here.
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
        // CENTER_IN_PARENT centres the title on the whole bar, whatever the back button's position
        // or size.
        titleTV_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleTV , titleTV_layoutParams);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height)));
        LinearLayout  tabBar            = new LinearLayout(ctx);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        // The tab bar reuses the title bar's side-padding dimen as its top and bottom padding.
        tabBar.setPadding(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(2131034123), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(2131034123));
        LinearLayout  dbCardTab         = new LinearLayout(ctx);
        // CENTER keeps the 80 dp tab content in the middle of its half of the bar.
        dbCardTab.setGravity(Gravity.CENTER);
        dbCardTab.setId(2131230804);
        LinearLayout  dbCardTabContent  = new LinearLayout(ctx);
        dbCardTabContent.setGravity(Gravity.CENTER);
        dbCardTabContent.setOrientation(LinearLayout.VERTICAL);
        dbCardTab.addView(dbCardTabContent, new LinearLayout.LayoutParams(ResLoader.getDim(80.0,"dp"),
                LinearLayout.LayoutParams.MATCH_PARENT));
        TextView  savingCardTV                  = new TextView(ctx);
        savingCardTV.setId(2131230805);
        savingCardTV.setText("储蓄卡");
        savingCardTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(15.0,"sp"));
        dbCardTabContent.addView(savingCardTV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        View  dbCardIndicator           = new View(ctx);
        dbCardIndicator.setId(2131230806);
        dbCardIndicator.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        // MATCH_PARENT width makes the indicator exactly as wide as its 80 dp column. The 10 dp
        // top margin separates it from the label.
        LinearLayout.LayoutParams dbCardIndicator_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(3.0,"dp"));
        dbCardIndicator_layoutParams.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(0.0,"dp"));
        // INVISIBLE, unlike GONE, keeps the indicator's 3 dp height and 10 dp margin in the
        // layout. Showing it later therefore does not change the tab bar's height or move the
        // label.
        dbCardIndicator.setVisibility(View.INVISIBLE);
        dbCardTabContent.addView(dbCardIndicator , dbCardIndicator_layoutParams);
        // A 0 dp base width with weight 1 on both tabs splits the bar equally. For example, on a
        // 720 px bar each tab gets 360 px and centres its 80 dp column.
        LinearLayout.LayoutParams sdk_supportedbank_topbar_tabcontext_dbcard_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sdk_supportedbank_topbar_tabcontext_dbcard_layoutParams.weight = 1.0f;
        tabBar.addView(dbCardTab , sdk_supportedbank_topbar_tabcontext_dbcard_layoutParams);
        // The credit card tab repeats the savings card tab's structure and sizes with its own ids,
        // so the two tabs line up.
        LinearLayout  cCardTab          = new LinearLayout(ctx);
        cCardTab.setGravity(Gravity.CENTER);
        cCardTab.setId(2131230807);
        LinearLayout  cCardTabContent   = new LinearLayout(ctx);
        cCardTabContent.setGravity(Gravity.CENTER);
        cCardTabContent.setOrientation(LinearLayout.VERTICAL);
        cCardTab.addView(cCardTabContent, new LinearLayout.LayoutParams(ResLoader.getDim(80.0,"dp"),
                LinearLayout.LayoutParams.MATCH_PARENT));
        TextView  creditCardTV                  = new TextView(ctx);
        creditCardTV.setId(2131230808);
        creditCardTV.setText("信用卡");
        creditCardTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(15.0,"sp"));
        cCardTabContent.addView(creditCardTV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        View  cCardIndicator            = new View(ctx);
        cCardIndicator.setId(2131230809);
        cCardIndicator.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        LinearLayout.LayoutParams cCardIndicator_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(3.0,"dp"));
        cCardIndicator_layoutParams.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(0.0,"dp"));
        cCardIndicator.setVisibility(View.INVISIBLE);
        cCardTabContent.addView(cCardIndicator , cCardIndicator_layoutParams);
        LinearLayout.LayoutParams sdk_supportedbank_topbar_tabcontext_ccard_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sdk_supportedbank_topbar_tabcontext_ccard_layoutParams.weight = 1.0f;
        tabBar.addView(cCardTab , sdk_supportedbank_topbar_tabcontext_ccard_layoutParams);
        root.addView(tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The list is added after the tab bar, so it sits below it. It gets an id here but no
        // adapter or items.
        ListView  supportedBankListview         = new ListView(ctx);
        supportedBankListview.setId(R.dimen.abc_action_bar_subtitle_top_margin_material);
        root.addView(supportedBankListview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams adapter_layout_parms;
        adapter_layout_parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is returned without layout params; the parent it is attached to supplies them.
        return root;
    }
}
