package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. EditDataB.Rq holds the restaurant data to save.
 */
public class EditDataB implements Serializable {

	/**
	 * Restaurant data request. certificateList is text, as sent.
	 */
	public static class Rq implements Serializable {

		private String name;
		private String contact;
		private String area;
		private String address;
		private String roleName;
		private String type;
		private String certificateList;

		public String getName() {
			return name;
		}

		public String getContact() {
			return contact;
		}

		public String getArea() {
			return area;
		}

		public String getAddress() {
			return address;
		}

		public String getRoleName() {
			return roleName;
		}

		public String getType() {
			return type;
		}

		public String getCertificateList() {
			return certificateList;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setRoleName(String roleName) {
			this.roleName = roleName;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setCertificateList(String certificateList) {
			this.certificateList = certificateList;
		}
	}
}
