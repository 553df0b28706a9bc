package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. UpdateSwifNumberB.Rq names the order to update.
 */
public class UpdateSwifNumberB implements Serializable {

	/**
	 * Order whose swift number is updated.
	 */
	public static class Rq implements Serializable {

		private String orderId;
		private String version;

		public String getOrderId() {
			return orderId;
		}

		public String getVersion() {
			return version;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}
}
