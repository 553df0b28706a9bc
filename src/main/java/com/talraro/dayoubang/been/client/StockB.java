package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. StockB.bkB is one banner, StockB.rqB the banner request.
 */
public class StockB implements Serializable {

	/**
	 * One banner: its image and the page it opens.
	 */
	public static class bkB implements Serializable {

		private String id;
		private String imageUrl;
		private String url;

		public String getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getUrl() {
			return url;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Banner request.
	 */
	public static class rqB implements Serializable {

		private String key;
		private String secret;
		private String type;

		public String getKey() {
			return key;
		}

		public String getSecret() {
			return secret;
		}

		public String getType() {
			return type;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setSecret(String secret) {
			this.secret = secret;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
