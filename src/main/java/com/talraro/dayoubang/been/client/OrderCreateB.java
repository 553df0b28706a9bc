/*
 * Carries the values for creating an order: buyer id, name and phone, address, area id, invoice,
 * pay type, voucher confirmation and a list of OrderListB lines. Each line pairs a product id with
 * an int count. There are only getters and setters, with no checks.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCreateB implements Serializable {

	private String address;
	private String areaId ;
	private String invoice ;
	private String payType;
	/**
	 * The list is null until set and is shared by reference. An empty list or duplicate product
	 * ids are not rejected here.
	 */
	private ArrayList<OrderCreateB.OrderListB> productList;
	private String userId;
	private String userPhone ;
	private String username;
	private String voucherConfirm;
	
	public String getAddress() {
		return address;
	}
	public String getAreaId() {
		return areaId;
	}
	public String getInvoice() {
		return invoice;
	}
	public String getPayType() {
		return payType;
	}
	public ArrayList<OrderCreateB.OrderListB> getProductList() {
		return productList;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public String getUsername() {
		return username;
	}
	public String getVoucherConfirm() {
		return voucherConfirm;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setProductList(ArrayList<OrderCreateB.OrderListB> productList) {
		this.productList = productList;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setVoucherConfirm(String voucherConfirm) {
		this.voucherConfirm = voucherConfirm;
	}

	public static class OrderListB  implements Serializable {
		/**
		 * number is an int that reads as 0 when unset, and nothing here rejects a zero or negative
		 * count.
		 */
		private int number;
		private String productId;

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}
	}
}
