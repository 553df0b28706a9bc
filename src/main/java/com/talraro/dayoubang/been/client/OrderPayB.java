/*
 * Carries six String values about paying an order: order id, order number, pay type, result code,
 * trade number and version. Each has a plain getter and setter and no checks.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. OrderPayB.Rq holds the request fields.
 */
public class OrderPayB  implements Serializable {

	public static class Rq implements Serializable {

		private String orderId;

		private String orderNo;

		private String payType;

		/**
		 * resultCode stays as text and is not parsed into a number here.
		 */
		private String resultCode;

		private String tradeNo;
	
		private String version;

		public String getOrderId() {
			return orderId;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public String getPayType() {
			return payType;
		}

		public String getResultCode() {
			return resultCode;
		}

		public String getTradeNo() {
			return tradeNo;
		}

		public String getVersion() {
			return version;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public void setTradeNo(String tradeNo) {
			this.tradeNo = tradeNo;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}
}
