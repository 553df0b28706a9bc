package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

/**
 * Empty serializable type. DisMainListB.Rq holds the distribution list request.
 */
public class DisMainListB implements Serializable {

	/**
	 * Distribution list request; page is text.
	 */
	public static class Rq implements Serializable {

		private String orderId;
		private String page;
		private String startDate;
		private String endDate;
		private String status;

		public String getOrderId() {
			return orderId;
		}

		public String getPage() {
			return page;
		}

		public String getStartDate() {
			return startDate;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getStatus() {
			return status;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setPage(String page) {
			this.page = page;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
