package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. Its nested classes hold the order delete and receive requests.
 */
public class OrderItemB implements Serializable {

	/**
	 * Delete order request.
	 */
	public static class OrderDelect_rq implements Serializable {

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

	/**
	 * Confirm receipt request.
	 */
	public static class OrderReceive_rq implements Serializable {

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
