package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. Its nested classes hold the address list row and the address requests.
 */
public class AddressB implements Serializable {

	/**
	 * One delivery address of the list. isDefault is the text "true" or "false".
	 */
	public static class ReList implements Serializable {

		private String id;
		private String version;
		private String contact;
		private String callPhone;
		private String area;
		private String areaId;
		private String address;
		private String isDefault;

		public String getId() {
			return id;
		}

		public String getVersion() {
			return version;
		}

		public String getContact() {
			return contact;
		}

		public String getCallPhone() {
			return callPhone;
		}

		public String getArea() {
			return area;
		}

		public String getAreaId() {
			return areaId;
		}

		public String getAddress() {
			return address;
		}

		public String getIsDefault() {
			return isDefault;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public void setCallPhone(String callPhone) {
			this.callPhone = callPhone;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setIsDefault(String isDefault) {
			this.isDefault = isDefault;
		}
	}

	/**
	 * New address request.
	 */
	public static class ReAdressAdd_rq implements Serializable {

		private String contact;
		private String callPhone;
		private String areaId;
		private String address;

		public String getContact() {
			return contact;
		}

		public String getCallPhone() {
			return callPhone;
		}

		public String getAreaId() {
			return areaId;
		}

		public String getAddress() {
			return address;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public void setCallPhone(String callPhone) {
			this.callPhone = callPhone;
		}

		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}

	/**
	 * Edit address request; id and version name the address being changed.
	 */
	public static class ReEditAdress implements Serializable {

		private String id;
		private String version;
		private String contact;
		private String callPhone;
		private String areaId;
		private String address;

		public String getId() {
			return id;
		}

		public String getVersion() {
			return version;
		}

		public String getContact() {
			return contact;
		}

		public String getCallPhone() {
			return callPhone;
		}

		public String getAreaId() {
			return areaId;
		}

		public String getAddress() {
			return address;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public void setCallPhone(String callPhone) {
			this.callPhone = callPhone;
		}

		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}

	/**
	 * Delete address request.
	 */
	public static class ReDeleteAdress implements Serializable {

		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	/**
	 * Set default address request.
	 */
	public static class ReSetDefault implements Serializable {

		private String id;
		private String version;

		public String getId() {
			return id;
		}

		public String getVersion() {
			return version;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}
}
