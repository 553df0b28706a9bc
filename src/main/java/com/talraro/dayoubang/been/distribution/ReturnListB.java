package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Empty serializable type. ReturnListB.Bk is one page of refunds.
 */
public class ReturnListB implements Serializable {

	/**
	 * One page of refunds: data with page, count and pageSize (ints, 0 until set).
	 */
	public static class Bk implements Serializable {

		private ArrayList<DataB> data;
		private int page;
		private int count;
		private int pageSize;

		public ArrayList<DataB> getData() {
			return data;
		}

		public int getPage() {
			return page;
		}

		public int getCount() {
			return count;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setData(ArrayList<DataB> data) {
			this.data = data;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		/**
		 * One refund. payType contains 网银 for online bank payment.
		 */
		public static class DataB implements Serializable {

			private String orderId;
			private String refundId;
			private String version;
			private String payType;
			private String createdDate;
			private String orderStatus;
			private String total;
			private String callPhone;
			private String contact;
			private String address;
			private String swiftNumber;
			private String tradeNumber;
			private ArrayList<RefundDetailListB> refundDetailList;

			public String getOrderId() {
				return orderId;
			}

			public String getRefundId() {
				return refundId;
			}

			public String getVersion() {
				return version;
			}

			public String getPayType() {
				return payType;
			}

			public String getCreatedDate() {
				return createdDate;
			}

			public String getOrderStatus() {
				return orderStatus;
			}

			public String getTotal() {
				return total;
			}

			public String getCallPhone() {
				return callPhone;
			}

			public String getContact() {
				return contact;
			}

			public String getAddress() {
				return address;
			}

			public String getSwiftNumber() {
				return swiftNumber;
			}

			public String getTradeNumber() {
				return tradeNumber;
			}

			public ArrayList<RefundDetailListB> getRefundDetailList() {
				return refundDetailList;
			}

			public void setOrderId(String orderId) {
				this.orderId = orderId;
			}

			public void setRefundId(String refundId) {
				this.refundId = refundId;
			}

			public void setVersion(String version) {
				this.version = version;
			}

			public void setPayType(String payType) {
				this.payType = payType;
			}

			public void setCreatedDate(String createdDate) {
				this.createdDate = createdDate;
			}

			public void setOrderStatus(String orderStatus) {
				this.orderStatus = orderStatus;
			}

			public void setTotal(String total) {
				this.total = total;
			}

			public void setCallPhone(String callPhone) {
				this.callPhone = callPhone;
			}

			public void setContact(String contact) {
				this.contact = contact;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setSwiftNumber(String swiftNumber) {
				this.swiftNumber = swiftNumber;
			}

			public void setTradeNumber(String tradeNumber) {
				this.tradeNumber = tradeNumber;
			}

			public void setRefundDetailList(ArrayList<RefundDetailListB> refundDetailList) {
				this.refundDetailList = refundDetailList;
			}

			/**
			 * One product of a refund; count is an int.
			 */
			public static class RefundDetailListB implements Serializable {

				private String id;
				private String productId;
				private String productNo;
				private String productName;
				private String standard;
				private String productPic;
				private String price;
				private int count;

				public String getId() {
					return id;
				}

				public String getProductId() {
					return productId;
				}

				public String getProductNo() {
					return productNo;
				}

				public String getProductName() {
					return productName;
				}

				public String getStandard() {
					return standard;
				}

				public String getProductPic() {
					return productPic;
				}

				public String getPrice() {
					return price;
				}

				public int getCount() {
					return count;
				}

				public void setId(String id) {
					this.id = id;
				}

				public void setProductId(String productId) {
					this.productId = productId;
				}

				public void setProductNo(String productNo) {
					this.productNo = productNo;
				}

				public void setProductName(String productName) {
					this.productName = productName;
				}

				public void setStandard(String standard) {
					this.standard = standard;
				}

				public void setProductPic(String productPic) {
					this.productPic = productPic;
				}

				public void setPrice(String price) {
					this.price = price;
				}

				public void setCount(int count) {
					this.count = count;
				}
			}
		}
	}
}
