/*
 * Builds, entirely in code, the view for one entry in a list of supported banks. The entry is a
 * fixed-height strip holding a bank icon, a column with the bank name and two limit labels, a thin
 * vertical separator, and a card-type column with an icon over a label, with a 1 dp line beneath.
 * Each container is created, configured and attached to its parent, and then its own children are
 * filled in. Sizes, colours and drawables come from ResLoader, either by resource id or by a
 * number with a unit string. The image, text and info views carry ids, so code holding the
 * returned tree can reach them with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * The class has no fields, so one instance can build any number of item views.
 */
public class sdk_supported_bank_item_layout
{
    /**
     * Each call builds a new, unattached tree from the given Context. The caller's parent decides
     * the root's own layout params when it adds the root.
     */
    public View createView(Context ctx)
    {
        // The root only wraps content, and its CENTER_VERTICAL gravity centres that fixed-height
        // strip if the root is given more height than content needs.
        LinearLayout  root              = new LinearLayout(ctx);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout  content           = new LinearLayout(ctx);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // VERTICAL puts the bank row above the bottom line added at the end.
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout  row               = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Zero height plus weight 1 makes the bank row take whatever height content has left after
        // the 1 dp bottom line, so the row and the line together fill content's fixed height.
        content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,1.0f));
        LinearLayout  sdk_supportedbank_icon    = new LinearLayout(ctx);
        sdk_supportedbank_icon.setGravity(Gravity.CENTER);
        // The 0 dp base width lets weight share the row's width among the four columns in the
        // ratio 1.5 : 5.5 : 0.2 : 2.0, a total of 9.2. For example, a 920 px row gives 150, 550,
        // 20 and 200 px.
        LinearLayout.LayoutParams sdk_supportedbank_icon_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sdk_supportedbank_icon_layoutParams.gravity = Gravity.CENTER_VERTICAL;
        sdk_supportedbank_icon_layoutParams.weight = 1.5f;
        row.addView(sdk_supportedbank_icon, sdk_supportedbank_icon_layoutParams);
        // The icon sits in its own centred container, so the image keeps its fixed size while the
        // container takes the weighted column width.
        ImageView  sdk_supportedbank_iconimg    = new ImageView(ctx);
        sdk_supportedbank_iconimg.setId(2131230798);
        LinearLayout.LayoutParams sdk_supportedbank_iconimg_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(2131034160),ResLoader.getDim(2131034159));
        sdk_supportedbank_iconimg_layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // FIT_XY stretches whatever drawable is set to exactly the width and height from the two
        // dimen lookups, without keeping its aspect ratio; no drawable is set here.
        sdk_supportedbank_iconimg.setScaleType(ImageView.ScaleType.FIT_XY);
        sdk_supportedbank_icon.addView(sdk_supportedbank_iconimg, sdk_supportedbank_iconimg_layoutParams);
        LinearLayout  infoLayout        = new LinearLayout(ctx);
        infoLayout.setId(2131230799);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoLayout_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        infoLayout_layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The 5 dp top and bottom margins keep the name and the limits off the row's top and
        // bottom edges.
        infoLayout_layoutParams.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(5.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(5.0,"dp"));
        infoLayout_layoutParams.weight = 5.5f;
        row.addView(infoLayout , infoLayout_layoutParams);
        TextView  bankNameTV            = new TextView(ctx);
        bankNameTV.setId(R.dimen.abc_action_button_min_width_material);
        bankNameTV.setText("test1");
        bankNameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(15.0,"sp"));
        infoLayout.addView(bankNameTV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout  limitsRow         = new LinearLayout(ctx);
        limitsRow.setGravity(Gravity.CENTER_VERTICAL);
        limitsRow.setOrientation(LinearLayout.HORIZONTAL);
        // MATCH_PARENT height fills the info column below the bank name, and CENTER_VERTICAL
        // centres both limit labels in that space.
        LinearLayout.LayoutParams limitsRow_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        limitsRow_layoutParams.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(5.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(0.0,"dp"));
        infoLayout.addView(limitsRow, limitsRow_layoutParams);
        // Both limit labels use the hint colour and the same text size dimen. Their fixed text
        // reads "per-transaction limit:" and "daily limit:", with nothing after the colon.
        TextView  singleLimitTV                 = new TextView(ctx);
        singleLimitTV.setId(2131230800);
        singleLimitTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        singleLimitTV.setText("笔限:");
        singleLimitTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        limitsRow.addView(singleLimitTV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView  dailyLimitTV                  = new TextView(ctx);
        dailyLimitTV.setId(2131230801);
        dailyLimitTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        dailyLimitTV.setText("日限:");
        dailyLimitTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        LinearLayout.LayoutParams dailyLimitTV_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 10 dp left margin is the only gap between the two limit labels, since limitsRow has
        // no padding or divider of its own.
        dailyLimitTV_layoutParams.setMargins(ResLoader.getDim(10.0,"dp"), ResLoader.getDim(0.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(0.0,"dp"));
        limitsRow.addView(dailyLimitTV , dailyLimitTV_layoutParams);
        // vertical separator between the limits and the card type column
        LinearLayout  dividerLayout     = new LinearLayout(ctx);
        // The separator is 0.5 dp wide, takes its container's height and is inset 10 dp at top and
        // bottom, so it stops short of the row's edges.
        View  dividerView               = new View(ctx);
        dividerView.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        LinearLayout.LayoutParams dividerView_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.5,"dp"),
                LinearLayout.LayoutParams.MATCH_PARENT);
        dividerView_layoutParams.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(10.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(10.0,"dp"));
        dividerLayout.addView(dividerView , dividerView_layoutParams);
        LinearLayout.LayoutParams dividerLayout_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A weight of 0.2 out of 9.2 gives the separator column about 2% of the row width, which
        // leaves room around the 0.5 dp line.
        dividerLayout_layoutParams.weight = 0.2f;
        row.addView(dividerLayout , dividerLayout_layoutParams);
        LinearLayout  cardTypeLayout    = new LinearLayout(ctx);
        cardTypeLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams cardTypeLayout_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0,"dp"),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cardTypeLayout_layoutParams.gravity = Gravity.CENTER_VERTICAL;
        cardTypeLayout_layoutParams.weight = 2.0f;
        row.addView(cardTypeLayout , cardTypeLayout_layoutParams);
        ImageView  creditCardIV                 = new ImageView(ctx);
        // The icon loaded below is sdk_debit_icon, which matches the 储蓄卡 (savings card) label
        // under it, so this column shows the savings card type as built.
        creditCardIV.setId(2131230802);
        LinearLayout.LayoutParams creditCardIV_layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(16.0,"dp"));
        // CENTER_HORIZONTAL lines up the icon and its label in the column.
        creditCardIV_layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        cardTypeLayout.addView(creditCardIV , creditCardIV_layoutParams);
        creditCardIV.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_debit_icon));
        TextView  creditCardTV                  = new TextView(ctx);
        creditCardTV.setId(2131230803);
        creditCardTV.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        creditCardTV.setText("储蓄卡");
        creditCardTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(13.0,"sp"));
        LinearLayout.LayoutParams creditCardTV_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        creditCardTV_layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The 3 dp top margin is the gap between the card-type icon and its label.
        creditCardTV_layoutParams.setMargins(ResLoader.getDim(0.0,"dp"), ResLoader.getDim(3.0,"dp"), ResLoader.getDim(0.0,"dp"),ResLoader.getDim(0.0,"dp"));
        cardTypeLayout.addView(creditCardTV , creditCardTV_layoutParams);
        // The bottom line is 1 dp high, spans content's full width and uses the same hint colour
        // as the separator and the limit labels.
        View  bottomLine                = new View(ctx);
        bottomLine.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        content.addView(bottomLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0,"dp")));
        // The height comes from a dimen resource, which fixes every item at one height; width
        // matches the parent.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(2131034158)));
        LinearLayout.LayoutParams adapter_layout_parms;
        adapter_layout_parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The returned root has no layout params yet; whatever parent it is added to supplies
        // them.
        return root;
    }
}
