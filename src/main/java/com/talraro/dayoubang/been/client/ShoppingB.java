package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Empty serializable type. Its nested classes hold the cart row and the cart requests.
 */
public class ShoppingB implements Serializable {

	/**
	 * One cart row. count and minimumQuantity are ints; productPrice is text.
	 */
	public static class Bk implements Serializable {

		private String productId;
		private String productName;
		private String productPic;
		private String productPrice;
		private String standard;
		private String createdDate;
		private int count;
		private int minimumQuantity;

		public String getProductId() {
			return productId;
		}

		public String getProductName() {
			return productName;
		}

		public String getProductPic() {
			return productPic;
		}

		public String getProductPrice() {
			return productPrice;
		}

		public String getStandard() {
			return standard;
		}

		public String getCreatedDate() {
			return createdDate;
		}

		public int getCount() {
			return count;
		}

		public int getMinimumQuantity() {
			return minimumQuantity;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public void setProductPic(String productPic) {
			this.productPic = productPic;
		}

		public void setProductPrice(String productPrice) {
			this.productPrice = productPrice;
		}

		public void setStandard(String standard) {
			this.standard = standard;
		}

		public void setCreatedDate(String createdDate) {
			this.createdDate = createdDate;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setMinimumQuantity(int minimumQuantity) {
			this.minimumQuantity = minimumQuantity;
		}
	}

	/**
	 * Delete cart row request.
	 */
	public static class Delect_rq implements Serializable {

		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	/**
	 * Settlement request: the products and their numbers.
	 */
	public static class Settlement_rq implements Serializable {

		private ArrayList<ShopProducB> shopProductList;

		public ArrayList<ShopProducB> getShopProductList() {
			return shopProductList;
		}

		public void setShopProductList(ArrayList<ShopProducB> shopProductList) {
			this.shopProductList = shopProductList;
		}

		/**
		 * One product to settle; number is an int.
		 */
		public static class ShopProducB implements Serializable {

			private String productId;
			private int number;

			public String getProductId() {
				return productId;
			}

			public int getNumber() {
				return number;
			}

			public void setProductId(String productId) {
				this.productId = productId;
			}

			public void setNumber(int number) {
				this.number = number;
			}
		}
	}
}
