/*
 * Holds a list response: a queryDate string and a list of ItemLsitB rows. Each row is a flat
 * record of product and market values, all typed as String. There is no logic, only accessors;
 * DataLoadHandler parses ItemLsitB rows straight into a list with a plain Gson instance.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

public class MainListHeaderB implements Serializable {

	/**
	 * The getter and setter pass this list by reference, so callers share one mutable ArrayList
	 * with this object; it is null until set.
	 */
	private ArrayList<MainListHeaderB.ItemLsitB> data;
	/**
	 * queryDate is plain text; nothing here parses it as a date.
	 */
	private String queryDate;
	
	public ArrayList<MainListHeaderB.ItemLsitB> getData() {
		return data;
	}
	public String getQueryDate() {
		return queryDate;
	}
	public void setData(ArrayList<MainListHeaderB.ItemLsitB> data) {
		this.data = data;
	}
	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	/**
	 * Gson maps JSON keys to these field names as written, so renaming a field changes which key
	 * fills it. All values are Strings, including prices and counts, so arithmetic needs parsing
	 * first. Compared as text, "10" orders before "9".
	 */
	public static class ItemLsitB implements Serializable {

		private String primaryKey;
		private String moduleId;
		private String typeId;
		private String typeName;
		private String varietyId;
		private String varietyName;
		private String level;
		private String standard;
		private String deliveryDate;
		private String deliveryAddress;
		/**
		 * The price fields from newPrice to standardPrice are kept as received; a null or empty
		 * value has to be handled before parsing to a number.
		 */
		private String newPrice;
		private String highPrice;
		private String lowPrice;
		private String openPrice;
		private String yesBenchmark;
		private String standardPrice;
		/**
		 * upDown and upDownFD are stored as given; nothing here derives them from the prices.
		 */
		private String upDown;
		private String upDownFD;
		private String buyingPrice;
		private String buyingCount;
		private String sellingPrice;
		private String sellingCount;
		/**
		 * tradeCount, tradeSum, holdCount and todayCount are text as well, so summing or comparing
		 * them needs parsing.
		 */
		private String tradeCount;
		private String tradeSum;
		private String holdCount;
		private String todayCount;
		private String productAttribute;
		/**
		 * isStandard is a String rather than a boolean, so its value has to be compared as text.
		 */
		private String isStandard;
		private String brand;
		private String moduleName;

		/**
		 * The getters, and the setters below, follow alphabetical field order rather than
		 * declaration order. A new field needs a getter and a setter added in their places.
		 */
		public String getBrand() {
			return brand;
		}

		public String getBuyingCount() {
			return buyingCount;
		}

		public String getBuyingPrice() {
			return buyingPrice;
		}

		public String getDeliveryAddress() {
			return deliveryAddress;
		}

		public String getDeliveryDate() {
			return deliveryDate;
		}

		public String getHighPrice() {
			return highPrice;
		}

		public String getHoldCount() {
			return holdCount;
		}

		public String getIsStandard() {
			return isStandard;
		}

		public String getLevel() {
			return level;
		}

		public String getLowPrice() {
			return lowPrice;
		}

		public String getModuleId() {
			return moduleId;
		}

		public String getModuleName() {
			return moduleName;
		}

		public String getNewPrice() {
			return newPrice;
		}

		public String getOpenPrice() {
			return openPrice;
		}

		public String getPrimaryKey() {
			return primaryKey;
		}

		public String getProductAttribute() {
			return productAttribute;
		}

		public String getSellingCount() {
			return sellingCount;
		}

		public String getSellingPrice() {
			return sellingPrice;
		}

		public String getStandard() {
			return standard;
		}

		public String getStandardPrice() {
			return standardPrice;
		}

		public String getTodayCount() {
			return todayCount;
		}

		public String getTradeCount() {
			return tradeCount;
		}

		public String getTradeSum() {
			return tradeSum;
		}

		public String getTypeId() {
			return typeId;
		}

		public String getTypeName() {
			return typeName;
		}

		public String getUpDown() {
			return upDown;
		}

		public String getUpDownFD() {
			return upDownFD;
		}

		public String getVarietyId() {
			return varietyId;
		}

		public String getVarietyName() {
			return varietyName;
		}

		public String getYesBenchmark() {
			return yesBenchmark;
		}

		/**
		 * The setters store values unchanged, with no trimming, parsing or null checks.
		 */
		public void setBrand(String brand) {
			this.brand = brand;
		}

		public void setBuyingCount(String buyingCount) {
			this.buyingCount = buyingCount;
		}

		public void setBuyingPrice(String buyingPrice) {
			this.buyingPrice = buyingPrice;
		}

		public void setDeliveryAddress(String deliveryAddress) {
			this.deliveryAddress = deliveryAddress;
		}

		public void setDeliveryDate(String deliveryDate) {
			this.deliveryDate = deliveryDate;
		}

		public void setHighPrice(String highPrice) {
			this.highPrice = highPrice;
		}

		public void setHoldCount(String holdCount) {
			this.holdCount = holdCount;
		}

		public void setIsStandard(String isStandard) {
			this.isStandard = isStandard;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public void setLowPrice(String lowPrice) {
			this.lowPrice = lowPrice;
		}

		public void setModuleId(String moduleId) {
			this.moduleId = moduleId;
		}

		public void setModuleName(String moduleName) {
			this.moduleName = moduleName;
		}

		public void setNewPrice(String newPrice) {
			this.newPrice = newPrice;
		}

		public void setOpenPrice(String openPrice) {
			this.openPrice = openPrice;
		}

		public void setPrimaryKey(String primaryKey) {
			this.primaryKey = primaryKey;
		}

		public void setProductAttribute(String productAttribute) {
			this.productAttribute = productAttribute;
		}

		public void setSellingCount(String sellingCount) {
			this.sellingCount = sellingCount;
		}

		public void setSellingPrice(String sellingPrice) {
			this.sellingPrice = sellingPrice;
		}

		public void setStandard(String standard) {
			this.standard = standard;
		}

		public void setStandardPrice(String standardPrice) {
			this.standardPrice = standardPrice;
		}

		public void setTodayCount(String todayCount) {
			this.todayCount = todayCount;
		}

		public void setTradeCount(String tradeCount) {
			this.tradeCount = tradeCount;
		}

		public void setTradeSum(String tradeSum) {
			this.tradeSum = tradeSum;
		}

		public void setTypeId(String typeId) {
			this.typeId = typeId;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}

		public void setUpDown(String upDown) {
			this.upDown = upDown;
		}

		public void setUpDownFD(String upDownFD) {
			this.upDownFD = upDownFD;
		}

		public void setVarietyId(String varietyId) {
			this.varietyId = varietyId;
		}

		public void setVarietyName(String varietyName) {
			this.varietyName = varietyName;
		}

		public void setYesBenchmark(String yesBenchmark) {
			this.yesBenchmark = yesBenchmark;
		}
	}
}
