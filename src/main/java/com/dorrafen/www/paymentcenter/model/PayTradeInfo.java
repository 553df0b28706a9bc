/*
 * Bundles what a payment needs once the password dialog closes: the trade, the bound card, and the
 * verify code, card validity date, CVV2 and pay password typed by the user.
 * PaymentPasswordActivity reads it from its launch Intent to prefill fields and returns a new one
 * as its result extra.
 */
package com.dorrafen.www.paymentcenter.model;

import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.TradeInfoResponseModel;

import java.io.Serializable;

/**
 * 支付交易信息
 */
public class PayTradeInfo implements Serializable{
	  /*
	   * 交易信息
	   * */
	private TradeInfoResponseModel tradeInfo; //交易信息
	 /*
	 * 绑卡信息
	 * */
	private BindCard bindCard;
	 /*
	 * 验证码
	 * */
	private String verifyCode;
	 /*
	 * 有效期
	 * */
	private String validDate;
	 /*
	 * 安全码
	 * */
	private String cvv2;
	 /*
	 * 支付密码
	 * */
	private String payPassword;

	public BindCard getBindCard() {
		return bindCard;
	}

	public String getCvv2() {
		return cvv2;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public TradeInfoResponseModel getTradeInfo() {
		return tradeInfo;
	}

	public String getValidDate() {
		return validDate;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setBindCard(BindCard bindCard) {
		this.bindCard = bindCard;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	/**
	 * PaymentPasswordActivity stores the output of PasswordUtil.entryPassword here, not the text
	 * as typed.
	 */
	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public void setTradeInfo(TradeInfoResponseModel tradeInfo) {
		this.tradeInfo = tradeInfo;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
