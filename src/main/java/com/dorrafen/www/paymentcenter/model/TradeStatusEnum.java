/*
 * Lists the states a trade passes through, from awaiting payment, through deduction, payment and
 * refund outcomes, to finished or closed, each pairing a status code with a Chinese display
 * message.
 */
package com.dorrafen.www.paymentcenter.model;

/**
 * 交易处理状态枚举
 */
public enum TradeStatusEnum {
	WAIT_BUYER_PAY("WAIT_BUYER_PAY","等待买家支付"), DEDUCT_APPLY("DEDUCT_APPLY","代扣申请"), WAIT_DEDUCT_NOTIFY(
			"WAIT_DEDUCT_NOTIFY", "等待代扣通知"), DEDUCT_FAIL("DEDUCT_FAIL","代扣失败"), TRADE_PAY("TRADE_PAY","交易付款"), TRADE_PAY_FAIL(
			"TRADE_PAY_FAIL","付款失败"), WAIT_DEPOSIT_BACK_NOTIFY("WAIT_DEPOSIT_BACK_NOTIFY","等待充退通知"), DEPOSIT_BACK_SUCCESS(
					"DEPOSIT_BACK_SUCCESS","充退成功"), DEPOSIT_BACK_FAIL("DEPOSIT_BACK_FAIL","充退失败"), TRADE_FINISHED(
							"TRADE_FINISHED","交易完成"), TRADE_CLOSED("TRADE_CLOSED","交易已关闭");

	private String status;
	private String message;

	/**
	 * Every constant passes its own name as status, so getStatus() returns the same text as
	 * name().
	 */
	TradeStatusEnum(String status,String message) {
		this.status = status;
		this.message = message;
	}

	/**
	 * @return message
	 */
	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
