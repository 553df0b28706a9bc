package com.dorrafen.micropay.sdk.res;

/**
 * Sizes of the payment screens, by the names of com.dorrafen.micropay.sdk.R.dimen: "dp" for sizes,
 * "sp" for text sizes.
 */
public class sdk_dimens {
	public static final String sdk_back_width = "30dp";
	public static final String sdk_back_height = "30dp";
	public static final String sdk_title_height = "48dp";
	public static final String sdk_launcher_img1_right = "30dp";
	public static final String sdk_launcher_img1_top = "60dp";
	public static final String sdk_launcher_img2_top = "40dp";
	public static final String sdk_launcher_img3_left = "30dp";
	public static final String sdk_launcher_img3_top = "90dp";
	public static final String sdk_launcher_img4_left = "70dp";
	public static final String sdk_launcher_img4_top = "130dp";
	public static final String sdk_launcher_logo_top = "180dp";
	public static final String sdk_padding_h = "15dp";
	public static final String sdk_bar_height = "50dp";
	public static final String sdk_margin_small = "10dp";
	public static final String sdk_btn_margin_top = "20dp";
	public static final String sdk_btn_height = "45dp";
	public static final String sdk_footer_margin = "10dp";
	public static final String sdk_btn_radius = "5dp";
	public static final String sdk_text_large = "18sp";
	public static final String sdk_text_normal = "15sp";
	public static final String sdk_text_small = "13sp";
	public static final String sdk_group_margin = "10dp";
	public static final String sdk_row_height = "45dp";
	public static final String sdk_tip_margin = "8dp";
	public static final String sdk_tip_margin_top = "10dp";
	public static final String sdk_label_margin = "5dp";
	public static final String sdk_section_margin = "15dp";
	public static final String sdk_code_row_margin = "15dp";
	public static final String sdk_code_row_height = "45dp";
	public static final String sdk_input_padding = "10dp";
	public static final String sdk_checkbox_padding = "5dp";
	public static final String sdk_submit_margin = "20dp";
	public static final String sdk_heading_margin = "10dp";
	public static final String sdk_link_margin = "15dp";
	public static final String sdk_forgot_margin = "10dp";
	public static final String sdk_list_item_height = "55dp";
	public static final String sdk_bank_icon_height = "30dp";
	public static final String sdk_bank_icon_width = "30dp";
}
