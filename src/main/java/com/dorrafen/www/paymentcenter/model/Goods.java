/*
 * Describes one item of an order (name, category, links, unit price, quantity and extra fee) as a
 * plain bean placed in CreateTradeInfo's goods list. Prices and fees are strings while quantity is
 * an int, and no line total is computed here.
 */
package com.dorrafen.www.paymentcenter.model;

/**
 * 订单中商品信息
 */
public class Goods {
	/** 分类 */
	private String category;
	/** 网址 */
	private String detailUrl;
	/** 描述 */
	private String memo;
	/** 物品名称 */
	private String name;
	/** 其他附加费用 */
	private String otherFee;
	/** 商品编号 */
	private String outId;
	/** 交易单价 */
	private String price;
	/** 交易数量 */
	private int quantity;
	/** 商品参考网址 */
	private String referUrl;
	/** 商品计数单位 */
	private String unit;

	public String getCategory() {
		return category;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getMemo() {
		return memo;
	}

	public String getName() {
		return name;
	}

	public String getOtherFee() {
		return otherFee;
	}

	public String getOutId() {
		return outId;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * Reads 0 when setQuantity was never called; negative values are not rejected.
	 */
	public int getQuantity() {
		return quantity;
	}

	public String getReferUrl() {
		return referUrl;
	}

	public String getUnit() {
		return unit;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOtherFee(String otherFee) {
		this.otherFee = otherFee;
	}

	public void setOutId(String outId) {
		this.outId = outId;
	}

	/**
	 * Unit price kept as text; multiplying it by quantity for a line total is left to the caller.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setReferUrl(String referUrl) {
		this.referUrl = referUrl;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
