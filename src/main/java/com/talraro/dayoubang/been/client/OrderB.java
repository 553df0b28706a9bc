package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Empty serializable type. Its nested classes hold the order list request and reply.
 */
public class OrderB implements Serializable {

	/**
	 * Order list request; page is text.
	 */
	public static class Rq implements Serializable {

		private String startDate;
		private String endDate;
		private String page;
		private String orderId;
		private String status;

		public String getStartDate() {
			return startDate;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getPage() {
			return page;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getStatus() {
			return status;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setPage(String page) {
			this.page = page;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * One page of orders: data with page, count and pageSize (ints, 0 until set).
	 */
	public static class BkListB implements Serializable {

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
		 * One order. Passed whole as the "orderData" extra, so it stays Serializable.
		 */
		public static class DataB implements Serializable {

			private String orderId;
			private String version;
			private String address;
			private String callPhone;
			private String contact;
			private String createdDate;
			private String deliveryDate;
			private String deliveryMobile;
			private String deliveryName;
			private String invoice;
			private String orderStatus;
			private String payType;
			private String sendTotal;
			private String swiftNumber;
			private String tradeNumber;
			private ArrayList<OrderProductListB> orderProductList;

			public String getOrderId() {
				return orderId;
			}

			public String getVersion() {
				return version;
			}

			public String getAddress() {
				return address;
			}

			public String getCallPhone() {
				return callPhone;
			}

			public String getContact() {
				return contact;
			}

			public String getCreatedDate() {
				return createdDate;
			}

			public String getDeliveryDate() {
				return deliveryDate;
			}

			public String getDeliveryMobile() {
				return deliveryMobile;
			}

			public String getDeliveryName() {
				return deliveryName;
			}

			public String getInvoice() {
				return invoice;
			}

			public String getOrderStatus() {
				return orderStatus;
			}

			public String getPayType() {
				return payType;
			}

			public String getSendTotal() {
				return sendTotal;
			}

			public String getSwiftNumber() {
				return swiftNumber;
			}

			public String getTradeNumber() {
				return tradeNumber;
			}

			public ArrayList<OrderProductListB> getOrderProductList() {
				return orderProductList;
			}

			public void setOrderId(String orderId) {
				this.orderId = orderId;
			}

			public void setVersion(String version) {
				this.version = version;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setCallPhone(String callPhone) {
				this.callPhone = callPhone;
			}

			public void setContact(String contact) {
				this.contact = contact;
			}

			public void setCreatedDate(String createdDate) {
				this.createdDate = createdDate;
			}

			public void setDeliveryDate(String deliveryDate) {
				this.deliveryDate = deliveryDate;
			}

			public void setDeliveryMobile(String deliveryMobile) {
				this.deliveryMobile = deliveryMobile;
			}

			public void setDeliveryName(String deliveryName) {
				this.deliveryName = deliveryName;
			}

			public void setInvoice(String invoice) {
				this.invoice = invoice;
			}

			public void setOrderStatus(String orderStatus) {
				this.orderStatus = orderStatus;
			}

			public void setPayType(String payType) {
				this.payType = payType;
			}

			public void setSendTotal(String sendTotal) {
				this.sendTotal = sendTotal;
			}

			public void setSwiftNumber(String swiftNumber) {
				this.swiftNumber = swiftNumber;
			}

			public void setTradeNumber(String tradeNumber) {
				this.tradeNumber = tradeNumber;
			}

			public void setOrderProductList(ArrayList<OrderProductListB> orderProductList) {
				this.orderProductList = orderProductList;
			}

			/**
			 * One product of an order. price is text; size is the quantity.
			 */
			public static class OrderProductListB implements Serializable {

				private String id;
				private String productId;
				private String productNo;
				private String productName;
				private String productPic;
				private String price;
				private String standard;
				private int size;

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

				public String getProductPic() {
					return productPic;
				}

				public String getPrice() {
					return price;
				}

				public String getStandard() {
					return standard;
				}

				public int getSize() {
					return size;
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

				public void setProductPic(String productPic) {
					this.productPic = productPic;
				}

				public void setPrice(String price) {
					this.price = price;
				}

				public void setStandard(String standard) {
					this.standard = standard;
				}

				public void setSize(int size) {
					this.size = size;
				}
			}
		}
	}
}
