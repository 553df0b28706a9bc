/*
 * Describes one split of a trade: an amount moving from a payer user to a payee user with a memo,
 * collected into CreateTradeInfo's subTrade list.
 */
package com.dorrafen.www.paymentcenter.model;

/**
 * 创建交易的分账信息
 */
public class SubTrade {
	/** 收款方用户Id */
	private String payeeUserId;
	/** 付款方用户Id */
	private String payerUserId;
	/** 分账金额 */
	private float profitAmount;
	/** 分账备注 */
	private String profitMemo;

	public String getPayeeUserId() {
		return payeeUserId;
	}

	public String getPayerUserId() {
		return payerUserId;
	}

	/**
	 * A float that reads 0.0 when never set, unlike the string amounts in CreateTradeInfo.
	 */
	public float getProfitAmount() {
		return profitAmount;
	}

	public String getProfitMemo() {
		return profitMemo;
	}

	public void setPayeeUserId(String payeeUserId) {
		this.payeeUserId = payeeUserId;
	}

	public void setPayerUserId(String payerUserId) {
		this.payerUserId = payerUserId;
	}

	public void setProfitAmount(float profitAmount) {
		this.profitAmount = profitAmount;
	}

	public void setProfitMemo(String profitMemo) {
		this.profitMemo = profitMemo;
	}
}
