package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. LoginB.Bk is the login reply.
 */
public class LoginB implements Serializable {

	/**
	 * Login reply. type is "distribution" for a distributor, anything else for a restaurant.
	 */
	public static class Bk implements Serializable {

		private String id;
		private String type;
		private String username;

		public String getId() {
			return id;
		}

		public String getType() {
			return type;
		}

		public String getUsername() {
			return username;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}
}
