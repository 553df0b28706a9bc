package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. Its nested classes hold the register requests.
 */
public class RegistB implements Serializable {

	/**
	 * Asks for a register verification code.
	 */
	public static class Regist_getCodeB implements Serializable {

		private String username;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}

	/**
	 * Register request; extension is the recommender.
	 */
	public static class Regist_requstB implements Serializable {

		private String username;
		private String verifyCode;
		private String password;
		private String extension;

		public String getUsername() {
			return username;
		}

		public String getVerifyCode() {
			return verifyCode;
		}

		public String getPassword() {
			return password;
		}

		public String getExtension() {
			return extension;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public void setVerifyCode(String verifyCode) {
			this.verifyCode = verifyCode;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setExtension(String extension) {
			this.extension = extension;
		}
	}
}
