package com.dorrafen.micropay.sdk.bean;

/**
 * A supported bank by card number (card bin) with its limits; cardNo is the number entered.
 */
public class CardBinInfo {
	public String cardNo;
	public String cardType;
	public String bankCode;
	public String bankName;
	public String singleMaxAmount;
	public String dailyMaxAmount;
	public String smallIcon;
}
