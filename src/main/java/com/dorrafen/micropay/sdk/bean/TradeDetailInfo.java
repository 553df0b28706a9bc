package com.dorrafen.micropay.sdk.bean;

/**
 * A trade as the gateway's queryTradeInfo returns it.
 */
public class TradeDetailInfo extends BaseInfo {
	public String tradeNo;
	public String tradeStatus;
	public String outOrderNo;
	public String orderType;
	public String buyerId;
	public String tradeAmount;
	public String swapAmount;
	public String swapCurrency;
	public double rate;
	public String sellerRealName;
	public String realName;
	public String certNo;
}
