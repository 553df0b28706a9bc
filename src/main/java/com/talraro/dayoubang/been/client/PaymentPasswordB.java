/*
 * Carries a new payment password and verification codes as two Strings with plain accessors; they
 * are stored exactly as given, with no checks.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. PaymentPasswordB.Rq holds the request fields.
 */
public class PaymentPasswordB  implements Serializable {

	public static class Rq implements Serializable {

		private String newPassword;
		private String verifyCodes;
	
		public String getNewPassword() {
			return newPassword;
		}
		public String getVerifyCodes() {
			return verifyCodes;
		}
		public void setNewPassword(String newPassword) {
			this.newPassword = newPassword;
		}
		public void setVerifyCodes(String verifyCodes) {
			this.verifyCodes = verifyCodes;
		}
	}
}
