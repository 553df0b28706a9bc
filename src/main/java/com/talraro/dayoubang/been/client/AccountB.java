package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. AccountB.Rq holds the password change fields.
 */
public class AccountB implements Serializable {

	/**
	 * Old and new password, sent as the json field of the change-password request.
	 */
	public static class Rq implements Serializable {

		private String oldPassword;
		private String newPassword;

		public String getOldPassword() {
			return oldPassword;
		}

		public String getNewPassword() {
			return newPassword;
		}

		public void setOldPassword(String oldPassword) {
			this.oldPassword = oldPassword;
		}

		public void setNewPassword(String newPassword) {
			this.newPassword = newPassword;
		}
	}
}
