package com.dorrafen.micropay.sdk.bean;

/**
 * A bound bank card.
 */
public class CardBindInfo extends BaseInfo {
	public String bindId;
	public String bankName;
	public String bankCode;
	public String cardType;
	public String bankCardType;
	public String bankAccountNo;
	public String bankCardNo;
	public String mobileNo;
	public String realName;
}
