/*
 * Builds in code a single decorative screen: a RelativeLayout with a background drawable that
 * holds five images, all pinned to the top edge and placed by margins read through ResLoader.
 * Nothing here responds to input, and the root is returned without a parent for the caller to
 * place.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;


public class sdk_launcher_view_layout {
/**
 * Images are added in order, and RelativeLayout draws later children above earlier ones, so where
 * images overlap the logo, added last, is on top.
 */
public View createView(Context context) {
RelativeLayout view_L1_inner1 = new RelativeLayout(context);
view_L1_inner1.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_launcher_bg));
ImageView view_L2_inner1_sub1 = new ImageView(context);
// Four of the five images get ids and the logo gets none. The ids are only handles for
// findViewById, since no rule in this layout refers to them.
view_L2_inner1_sub1.setId(R.dimen.abc_text_size_button_material);
view_L2_inner1_sub1.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_launcher_img1));
RelativeLayout.LayoutParams layoutParams_view_L2_inner1_sub1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// Anchored to the top-right corner; its top and right margin dimens give its offset inward from
// those two edges.
layoutParams_view_L2_inner1_sub1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
layoutParams_view_L2_inner1_sub1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
layoutParams_view_L2_inner1_sub1.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img1_top), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img1_right),
		ResLoader.getDim(0.0, "dp"));
view_L1_inner1.addView(view_L2_inner1_sub1, layoutParams_view_L2_inner1_sub1);
ImageView view_L2_inner1_sub2 = new ImageView(context);
view_L2_inner1_sub2.setId(R.dimen.abc_text_size_caption_material);
view_L2_inner1_sub2.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_launcher_img2));
RelativeLayout.LayoutParams layoutParams_view_L2_inner1_sub2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L2_inner1_sub2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
// Centered horizontally, so only the top margin dimen sets its position.
layoutParams_view_L2_inner1_sub2.addRule(RelativeLayout.CENTER_HORIZONTAL);
layoutParams_view_L2_inner1_sub2.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img2_top), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"));
view_L1_inner1.addView(view_L2_inner1_sub2, layoutParams_view_L2_inner1_sub2);
ImageView view_L2_inner1_sub3 = new ImageView(context);
view_L2_inner1_sub3.setId(R.dimen.abc_text_size_display_1_material);
// Uses the same drawable as the previous image but sits at the top-left with its own left and top
// margins.
view_L2_inner1_sub3.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_launcher_img2));
RelativeLayout.LayoutParams layoutParams_view_L2_inner1_sub3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L2_inner1_sub3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
layoutParams_view_L2_inner1_sub3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
layoutParams_view_L2_inner1_sub3.setMargins(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img3_left), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img3_top), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"));
view_L1_inner1.addView(view_L2_inner1_sub3, layoutParams_view_L2_inner1_sub3);
ImageView view_L2_inner1_sub4 = new ImageView(context);
view_L2_inner1_sub4.setId(R.dimen.abc_text_size_display_2_material);
view_L2_inner1_sub4.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_launcher_img3));
RelativeLayout.LayoutParams layoutParams_view_L2_inner1_sub4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
// Also anchored top-left, so only the left and top margin dimens keep this image apart from the
// previous one.
layoutParams_view_L2_inner1_sub4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
layoutParams_view_L2_inner1_sub4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
layoutParams_view_L2_inner1_sub4.setMargins(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img4_left), ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_launcher_img4_top), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"));
view_L1_inner1.addView(view_L2_inner1_sub4, layoutParams_view_L2_inner1_sub4);
// The logo is centered horizontally like the second image, with a top margin taken from a numeric
// dimen id.
ImageView view_L2_inner1_sub5 = new ImageView(context);
view_L2_inner1_sub5.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_launcher_logo));
RelativeLayout.LayoutParams layoutParams_view_L2_inner1_sub5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
layoutParams_view_L2_inner1_sub5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
layoutParams_view_L2_inner1_sub5.addRule(RelativeLayout.CENTER_HORIZONTAL);
layoutParams_view_L2_inner1_sub5.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(2131034122), ResLoader.getDim(0.0, "dp"),
		ResLoader.getDim(0.0, "dp"));
view_L1_inner1.addView(view_L2_inner1_sub5, layoutParams_view_L2_inner1_sub5);
new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
// Returned without a parent; the caller attaches it.
return view_L1_inner1;
}
}
