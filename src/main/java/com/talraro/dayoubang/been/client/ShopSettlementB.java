package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * One settlement row: the product and its quantity (int, 0 until set).
 */
public class ShopSettlementB implements Serializable {

	private MainFB.DataBackB.DataB product;
	private int size;

	public MainFB.DataBackB.DataB getProduct() {
		return product;
	}

	public int getSize() {
		return size;
	}

	public void setProduct(MainFB.DataBackB.DataB product) {
		this.product = product;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
