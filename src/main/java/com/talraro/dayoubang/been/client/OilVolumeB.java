/*
 * Holds voucher data in the nested Bk: a voucher string, a rule string and a list of
 * AppApiVoucherInfoList entries. Each entry carries an id, description, price, status, created
 * date and version. The code has only getters and setters, with no checks and no logic.
 */
package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Empty serializable type. OilVolumeB.Bk carries the voucher data.
 */
public class OilVolumeB  implements Serializable  {

	public static class Bk implements Serializable  {

		/**
		 * voucher and voucherRule are stored exactly as given; nothing here links the rule text to
		 * the entries in the list.
		 */
		private String voucher;
		private String voucherRule;
		/**
		 * This list is null until set. The getter and setter share it by reference, so changes
		 * made through the returned list show up in this object.
		 */
		private ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList> appApiVoucherInfoList;

		public String getVoucher() {
			return voucher;
		}

		public String getVoucherRule() {
			return voucherRule;
		}

		public ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList> getAppApiVoucherInfoList() {
			return appApiVoucherInfoList;
		}

		public void setVoucher(String voucher) {
			this.voucher = voucher;
		}

		public void setVoucherRule(String voucherRule) {
			this.voucherRule = voucherRule;
		}

		/**
		 * The setter keeps the caller's list instance and does not copy it.
		 */
		public void setAppApiVoucherInfoList(
				ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList> appApiVoucherInfoList) {
			this.appApiVoucherInfoList = appApiVoucherInfoList;
		}

		/**
		 * One entry of the list in OilVolumeB.Bk. Every field is a String, version and voucherPrice
		 * included, so any price arithmetic needs parsing first.
		 */
		public static class AppApiVoucherInfoList  implements Serializable
			{
				/**
				 * This version is a String, unlike the int version in VersionB.Bk.
				 */
				private String version;
				private String voucherDescription;
				private String id;
				private String voucherPrice;
				private String createdDate;
				/**
				 * voucherStatus is free text; no set of allowed values is enforced here.
				 */
				private String voucherStatus;

				public String getVersion() {
					return version;
				}

				public String getVoucherDescription() {
					return voucherDescription;
				}

				public String getId() {
					return id;
				}

				public String getVoucherPrice() {
					return voucherPrice;
				}

				public String getCreatedDate() {
					return createdDate;
				}

				public String getVoucherStatus() {
					return voucherStatus;
				}

				public void setVersion(String version) {
					this.version = version;
				}

				public void setVoucherDescription(String voucherDescription) {
					this.voucherDescription = voucherDescription;
				}

				public void setId(String id) {
					this.id = id;
				}

				public void setVoucherPrice(String voucherPrice) {
					this.voucherPrice = voucherPrice;
				}

				public void setCreatedDate(String createdDate) {
					this.createdDate = createdDate;
				}

				public void setVoucherStatus(String voucherStatus) {
					this.voucherStatus = voucherStatus;
				}

			}
	}
}
