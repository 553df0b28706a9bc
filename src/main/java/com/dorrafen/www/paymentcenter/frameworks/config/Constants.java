/*
 * Holds shared payment-center constants: the password-guard key and separator, fixed registration
 * and certificate values, a bank-image query version, request and bind-card codes, and the trade
 * status strings.
 */
package com.dorrafen.www.paymentcenter.frameworks.config;

public class Constants {
	/**
	 * 密码控件加密key
	 */
	public static final String PASSWORD_GUARD_CIPHER_KEY = "PASSWORD_GUARD_CIPHER_KEY_PLACEHOLDER";
	/**
	 * Any code that splits or joins password-guard values on this token must use the exact string,
	 * commas included.
	 */
	public static final String PASSWORD_GUARD_KEY_SPLIT = ",mpay,";
	
	public static final String BANK_CODE_ZHAOSHANG = "CMB";
	
	public static final String REGISTER_AND_SIGN_COUNTRY = "中国";
	public static final String REGISTER_AND_SIGN_CERT_TYPE = "身份证";
	public static final String REGISTER_AND_SIGN_PROFESSION = "COMPUTER";
	
	/**
	 * The text follows the CERT_VALID_DATE_FORMATTER pattern, so parsing it with that pattern
	 * gives 12 December 1972.
	 */
	public static final String CERT_VALID_DATE_LONG_TIME = "1972-12-12";
	public static final String CERT_VALID_DATE_FORMATTER = "yyyy-MM-dd";
	
	/**
	 * 查询支持银行的图片版本
	 */
	public static final String QUERY_SUPPORT_BANK_IMAGE_VERSION = "1";
	
	/**
	 * Written in hex, so the value is 21 in decimal, not 15.
	 */
	public static final int REQ_BIND_CARD_PAY = 0x015;
	
	public static final String ARGS_BIND_CARD_TYPE = "bindCardType";
	/**
	 * The two bind-card type values are distinct ints, so one int stored under the
	 * ARGS_BIND_CARD_TYPE key can carry either one.
	 */
	public static final int BIND_CARD_TYPE_BIND = 0x001;
	public static final int BIND_CARD_TYPE_PAY = 0x002;
	
	/**等待买家付款*/
	public static final String TRADE_STATUS_WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
	/**等待充值回调*/
	public static final String TRADE_STATUS_WAIT_DEDUCT_NOTIFY = "WAIT_DEDUCT_NOTIFY";
	/**充值成功*/
	public static final String TRADE_STATUS_NFC_VERIFY_SUCCESS = "NFC_VERIFY_SUCCESS";
	/**充值失败*/
	public static final String TRADE_STATUS_NFC_VERIFY_FAIL = "NFC_VERIFY_FAIL";
	/**充值失败*/
	public static final String TRADE_STATUS_DEDUCT_FAIL = "DEDUCT_FAIL";
	/**交易成功*/
	public static final String TRADE_STATUS_TRADE_FINISHED = "TRADE_FINISHED";
	/**交易已关闭*/
	public static final String TRADE_STATUS_TRADE_CLOSED = "TRADE_CLOSED";
}
