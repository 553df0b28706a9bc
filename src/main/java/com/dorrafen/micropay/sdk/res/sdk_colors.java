package com.dorrafen.micropay.sdk.res;

/**
 * Colours of the payment screens, by the names of com.dorrafen.micropay.sdk.R.color.
 */
public class sdk_colors {
	public static final int sdk_btn_bg = 0xFF41A62E;
	public static final int sdk_code_btn_bg = 0xFF41A62E;
	public static final int sdk_dialog_title_bg = 0xFF2F3A4A;
	public static final int sdk_info_bg = 0xFFEAF5E6;
	public static final int sdk_line = 0xFFC7D0D6;
	public static final int sdk_list_divider = 0xFFDDDDDD;
	public static final int sdk_main = 0xFF41A62E;
	public static final int sdk_page_bg = 0xFFF2F2F2;
	public static final int sdk_progress_bg = 0xE0333333;
	public static final int sdk_text_black = 0xFF000000;
	public static final int sdk_text_dark = 0xFF333333;
	public static final int sdk_text_gray = 0xFF666666;
	public static final int sdk_text_hint = 0xFF999999;
	public static final int sdk_text_red = 0xFFE84A49;
	public static final int sdk_text_tip = 0xFF888888;
	public static final int sdk_title_bg = 0xFF2F3A4A;
	public static final int sdk_white = 0xFFFFFFFF;
	public static final int sdk_window_bg = 0xFFF2F2F2;
}
