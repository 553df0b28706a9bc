package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Empty serializable type. Its nested classes hold the product search request and reply.
 */
public class MainFB implements Serializable {

	/**
	 * Product search request. page is an int, 0 until set.
	 */
	public static class DataB_rq implements Serializable {

		private int page;
		private String productName;
		private String areaId;
		private String sortWay;

		public int getPage() {
			return page;
		}

		public String getProductName() {
			return productName;
		}

		public String getAreaId() {
			return areaId;
		}

		public String getSortWay() {
			return sortWay;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public void setSortWay(String sortWay) {
			this.sortWay = sortWay;
		}
	}

	/**
	 * One page of products: data with page, count and pageSize (ints, 0 until set).
	 */
	public static class DataBackB implements Serializable {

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
		 * One product. Prices are text; minimumQuantity and stockQuantity are ints.
		 */
		public static class DataB implements Serializable {

			private String id;
			private String name;
			private String price;
			private String standard;
			private String description;
			private String highPrice;
			private String lowPrice;
			private String tradeCount;
			private String upDownFD;
			private String varietyName;
			private String salesVolume;
			private int minimumQuantity;
			private int stockQuantity;
			private ArrayList<ProductPicsB> productPics;
			private ArrayList<String> supplyArea;
			private ArrayList<SupplyAreaListB> supplyAreaList;

			public String getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public String getPrice() {
				return price;
			}

			public String getStandard() {
				return standard;
			}

			public String getDescription() {
				return description;
			}

			public String getHighPrice() {
				return highPrice;
			}

			public String getLowPrice() {
				return lowPrice;
			}

			public String getTradeCount() {
				return tradeCount;
			}

			public String getUpDownFD() {
				return upDownFD;
			}

			public String getVarietyName() {
				return varietyName;
			}

			public String getSalesVolume() {
				return salesVolume;
			}

			public int getMinimumQuantity() {
				return minimumQuantity;
			}

			public int getStockQuantity() {
				return stockQuantity;
			}

			public ArrayList<ProductPicsB> getProductPics() {
				return productPics;
			}

			public ArrayList<String> getSupplyArea() {
				return supplyArea;
			}

			public ArrayList<SupplyAreaListB> getSupplyAreaList() {
				return supplyAreaList;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setStandard(String standard) {
				this.standard = standard;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setHighPrice(String highPrice) {
				this.highPrice = highPrice;
			}

			public void setLowPrice(String lowPrice) {
				this.lowPrice = lowPrice;
			}

			public void setTradeCount(String tradeCount) {
				this.tradeCount = tradeCount;
			}

			public void setUpDownFD(String upDownFD) {
				this.upDownFD = upDownFD;
			}

			public void setVarietyName(String varietyName) {
				this.varietyName = varietyName;
			}

			public void setSalesVolume(String salesVolume) {
				this.salesVolume = salesVolume;
			}

			public void setMinimumQuantity(int minimumQuantity) {
				this.minimumQuantity = minimumQuantity;
			}

			public void setStockQuantity(int stockQuantity) {
				this.stockQuantity = stockQuantity;
			}

			public void setProductPics(ArrayList<ProductPicsB> productPics) {
				this.productPics = productPics;
			}

			public void setSupplyArea(ArrayList<String> supplyArea) {
				this.supplyArea = supplyArea;
			}

			public void setSupplyAreaList(ArrayList<SupplyAreaListB> supplyAreaList) {
				this.supplyAreaList = supplyAreaList;
			}

			/**
			 * One product picture.
			 */
			public static class ProductPicsB implements Serializable {

				private String url;

				public String getUrl() {
					return url;
				}

				public void setUrl(String url) {
					this.url = url;
				}
			}

			/**
			 * One supply area of a product.
			 */
			public static class SupplyAreaListB implements Serializable {

				private String id;
				private String name;

				public String getId() {
					return id;
				}

				public String getName() {
					return name;
				}

				public void setId(String id) {
					this.id = id;
				}

				public void setName(String name) {
					this.name = name;
				}
			}
		}
	}
}
