/*
 * Carries the parameters for creating a trade: buyer, seller and partner ids, amount, currency,
 * fees, title, memo, order type and request source, plus the goods list and the split-payment
 * sub-trades. It is a plain bean with no logic of its own. All amounts and fees are strings, so no
 * arithmetic, rounding or currency check happens here, and unset fields read back as null.
 */
package com.dorrafen.www.paymentcenter.model;

import java.util.List;

public class CreateTradeInfo {

	/**
	 * 买家ID
	 * */
	private String buyerUserId;

	/** 货币类型 */
	private String currency;

	/** 订单商品信息 */
	private List<Goods> goods;

	/**
	 * 附加费用
	 * */
	private String incidentalFee;

	/**
	 * 是否使用快捷支付
	 * */
	private String kjTrade;

	/**
	 * 订单类型
	 * */
	private String orderType;

	/** 商户用户ID */
	private String partnerUserId;

	/** 交易发起来源 */
	private String requestType;

	/**
	 * 卖家ID
	 * */
	private String sellerUserId;

	/** 中介子类交易 */
	private List<SubTrade> subTrade;

	/** 交易金额 */
	private String tradeAmount;

	/** 交易备注 */
	private String tradeMemo;

	/** 交易标题 */
	private String tradeName;

	public String getBuyerUserId() {
		return buyerUserId;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Returns the very list object that was set, not a copy, so changes made through it are seen
	 * by every holder; null when never set.
	 */
	public List<Goods> getGoods() {
		return goods;
	}

	public String getIncidentalFee() {
		return incidentalFee;
	}

	public String getKjTrade() {
		return kjTrade;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getSellerUserId() {
		return sellerUserId;
	}

	public List<SubTrade> getSubTrade() {
		return subTrade;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getTradeMemo() {
		return tradeMemo;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setBuyerUserId(String buyerUserId) {
		this.buyerUserId = buyerUserId;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Keeps the caller's list by reference; an empty list and null are both accepted without
	 * complaint.
	 */
	public void setGoods(List<Goods> goods) {
		this.goods = goods;
	}

	public void setIncidentalFee(String incidentalFee) {
		this.incidentalFee = incidentalFee;
	}

	/**
	 * Any string is accepted; the allowed flag values are not enforced here.
	 */
	public void setKjTrade(String kjTrade) {
		this.kjTrade = kjTrade;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setSellerUserId(String sellerUserId) {
		this.sellerUserId = sellerUserId;
	}

	public void setSubTrade(List<SubTrade> subTrade) {
		this.subTrade = subTrade;
	}

	/**
	 * The amount stays text exactly as given, e.g. "12.50" is stored as that string; parsing and
	 * range checks are left to the caller.
	 */
	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setTradeMemo(String tradeMemo) {
		this.tradeMemo = tradeMemo;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}
}
