/*
 * The micro-pay SDK's own resource ids, read by JarResourceLoader (name lookups in the res classes
 * and assets/drawable). Written by hand: the ids the code uses as numbers keep their values.
 */
package com.dorrafen.micropay.sdk;

public final class R {
	public static final class drawable {
		public static final int sdk_arrow_right = 0x7f020000;
		public static final int sdk_back = 0x7f020001;
		public static final int sdk_checkbox_selector = 0x7f020002;
		public static final int sdk_credit_icon = 0x7f020003;
		public static final int sdk_credit_mark = 0x7f020004;
		public static final int sdk_debit_icon = 0x7f020005;
		public static final int sdk_debit_mark = 0x7f020006;
		public static final int sdk_input_clear = 0x7f020007;
		public static final int sdk_launcher_bg = 0x7f020008;
		public static final int sdk_launcher_img1 = 0x7f020009;
		public static final int sdk_launcher_img2 = 0x7f02000a;
		public static final int sdk_launcher_img3 = 0x7f02000b;
		public static final int sdk_launcher_logo = 0x7f02000c;
		public static final int sdk_tip_icon = 0x7f02000d;
	}
	public static final class layout {
		public static final int sdk_banklist_view_layout = 0x7f030000;
		public static final int sdk_bind_bank_item_layout2 = 0x7f030001;
		public static final int sdk_customprogressdialog = 0x7f030002;
		public static final int sdk_havepwd_paycheck_view_layout = 0x7f030003;
		public static final int sdk_havepwd_selectcard_view_layout = 0x7f030004;
		public static final int sdk_launcher_view_layout = 0x7f030005;
		public static final int sdk_payok_view_layout = 0x7f030006;
		public static final int sdk_step1_view_layout = 0x7f030007;
		public static final int sdk_step2_view_layout = 0x7f030008;
		public static final int sdk_step3_view_layout = 0x7f030009;
		public static final int sdk_supported_bank_item_layout = 0x7f03000a;
		public static final int sdk_supportedbank_view_layout = 0x7f03000b;
		public static final int sdk_userprotocol_view_layout = 0x7f03000c;
		public static final int sdk_withdraw_main_view_layout = 0x7f03000d;
		public static final int sdk_yiji_fgtpwd_step1_view_layout = 0x7f03000e;
		public static final int sdk_yiji_fgtpwd_step2_view_layout = 0x7f03000f;
		public static final int sdk_yiji_fgtpwd_step3_view_layout = 0x7f030010;
		public static final int sdk_yiji_selectcard_view_layout = 0x7f030011;
		public static final int sdk_yiji_step1_view_layout = 0x7f030012;
		public static final int sdk_yiji_step2_view_layout = 0x7f030013;
		public static final int sdk_yiji_step3_view_layout = 0x7f030014;
	}
	public static final class color {
		public static final int sdk_btn_bg = 0x7f040000;
		public static final int sdk_code_btn_bg = 0x7f040001;
		public static final int sdk_dialog_title_bg = 0x7f040002;
		public static final int sdk_info_bg = 0x7f040003;
		public static final int sdk_line = 0x7f040004;
		public static final int sdk_list_divider = 0x7f040005;
		public static final int sdk_main = 0x7f040006;
		public static final int sdk_page_bg = 0x7f040007;
		public static final int sdk_progress_bg = 0x7f040008;
		public static final int sdk_text_black = 0x7f040009;
		public static final int sdk_text_dark = 0x7f04000a;
		public static final int sdk_text_gray = 0x7f04000b;
		public static final int sdk_text_hint = 0x7f04000c;
		public static final int sdk_text_red = 0x7f04000d;
		public static final int sdk_text_tip = 0x7f04000e;
		public static final int sdk_title_bg = 0x7f04000f;
		public static final int sdk_white = 0x7f040010;
		public static final int sdk_window_bg = 0x7f040011;
	}
	public static final class dimen {
		public static final int sdk_back_width = 0x7f050000;
		public static final int sdk_back_height = 0x7f050001;
		public static final int sdk_title_height = 0x7f050002;
		public static final int sdk_launcher_img1_right = 0x7f050003;
		public static final int sdk_launcher_img1_top = 0x7f050004;
		public static final int sdk_launcher_img2_top = 0x7f050005;
		public static final int sdk_launcher_img3_left = 0x7f050006;
		public static final int sdk_launcher_img3_top = 0x7f050007;
		public static final int sdk_launcher_img4_left = 0x7f050008;
		public static final int sdk_launcher_img4_top = 0x7f050009;
		public static final int sdk_launcher_logo_top = 0x7f05000a;
		public static final int sdk_padding_h = 0x7f05000b;
		public static final int sdk_bar_height = 0x7f05000c;
		public static final int sdk_margin_small = 0x7f05000f;
		public static final int sdk_btn_margin_top = 0x7f050010;
		public static final int sdk_btn_height = 0x7f050011;
		public static final int sdk_footer_margin = 0x7f050013;
		public static final int sdk_btn_radius = 0x7f050016;
		public static final int sdk_text_large = 0x7f050017;
		public static final int sdk_text_normal = 0x7f050018;
		public static final int sdk_text_small = 0x7f050019;
		public static final int sdk_group_margin = 0x7f05001a;
		public static final int sdk_row_height = 0x7f05001d;
		public static final int sdk_tip_margin = 0x7f05001e;
		public static final int sdk_tip_margin_top = 0x7f05001f;
		public static final int sdk_label_margin = 0x7f050020;
		public static final int sdk_section_margin = 0x7f050022;
		public static final int sdk_code_row_margin = 0x7f050023;
		public static final int sdk_code_row_height = 0x7f050024;
		public static final int sdk_input_padding = 0x7f050027;
		public static final int sdk_checkbox_padding = 0x7f050029;
		public static final int sdk_submit_margin = 0x7f05002a;
		public static final int sdk_heading_margin = 0x7f05002b;
		public static final int sdk_link_margin = 0x7f05002c;
		public static final int sdk_forgot_margin = 0x7f05002d;
		public static final int sdk_list_item_height = 0x7f05002e;
		public static final int sdk_bank_icon_height = 0x7f05002f;
		public static final int sdk_bank_icon_width = 0x7f050030;
	}
	public static final class string {
		public static final int copy_right = 0x7f060003;
		public static final int sms_trip = 0x7f060004;
		public static final int step3_tip2 = 0x7f060005;
		public static final int pay_limit_trip = 0x7f060006;
		public static final int withdraw_limit_trip = 0x7f060007;
	}
	public static final class id {
		public static final int sdk_save_card_check = 0x7f08004a;
		public static final int sdk_pwd_panel = 0x7f08004b;
		public static final int sdk_bank_icon = 0x7f08004e;
		public static final int sdk_single_limit = 0x7f080050;
		public static final int sdk_daily_limit = 0x7f080051;
		public static final int sdk_card_type_icon = 0x7f080052;
		public static final int sdk_card_type_text = 0x7f080053;
		public static final int sdk_protocol_webview = 0x7f08005a;
		public static final int sdk_withdraw_balance = 0x7f08005b;
		public static final int sdk_withdraw_pwd_clear = 0x7f08005e;
		public static final int sdk_fgt_name_input = 0x7f080061;
		public static final int sdk_fgt_name_clear = 0x7f080062;
		public static final int sdk_fgt_certno_input = 0x7f080063;
		public static final int sdk_fgt_certno_clear = 0x7f080064;
		public static final int sdk_fgt_credit_rows = 0x7f080065;
		public static final int sdk_new_pwd = 0x7f080066;
		public static final int sdk_new_pwd_clear = 0x7f080067;
		public static final int sdk_new_pwd_confirm = 0x7f080068;
		public static final int sdk_new_pwd_confirm_clear = 0x7f080069;
		public static final int sdk_realname_tip = 0x7f08006a;
		public static final int sdk_real_account = 0x7f08006b;
		public static final int sdk_step3_main = 0x7f08006c;
		public static final int sdk_yiji_step3_content = 0x7f08006e;
		public static final int sdk_add_card_hint = 0x7f08006f;
		public static final int sdk_add_card_balance_row = 0x7f080070;
		public static final int sdk_add_card_balance = 0x7f080071;
		public static final int sdk_add_card_holder = 0x7f080072;
		public static final int sdk_add_card_holder_tip = 0x7f080073;
		public static final int sdk_add_card_step2_hint = 0x7f080074;
		public static final int sdk_reserved_info_tip = 0x7f080075;
	}
}
