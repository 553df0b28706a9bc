package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * One order line holding a product id and an int number, which is 0 until set.
 */
public class OrderCreateB$OrderListB  implements Serializable {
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
