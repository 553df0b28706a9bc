package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. Its nested classes hold the find-password requests.
 */
public class FindPasswordB implements Serializable {

	/**
	 * Asks for a verification code for username.
	 */
	public static class CodeRq implements Serializable {

		private String username;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}

	/**
	 * Sets a new password with the verification code.
	 */
	public static class Rq implements Serializable {

		private String username;
		private String password;
		private String verifyCodes;

		public String getUsername() {
			return username;
		}

		public String getPassword() {
			return password;
		}

		public String getVerifyCodes() {
			return verifyCodes;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setVerifyCodes(String verifyCodes) {
			this.verifyCodes = verifyCodes;
		}
	}
}
