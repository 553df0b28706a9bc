package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

/**
 * Empty serializable type. Its nested classes hold the delivery staff row and requests.
 */
public class DistributionMemberB implements Serializable {

	/**
	 * One delivery staff member. status is "DISABLE" when switched off.
	 */
	public static class LsitBk implements Serializable {

		private String id;
		private String version;
		private String name;
		private String mobile;
		private String status;

		public String getId() {
			return id;
		}

		public String getVersion() {
			return version;
		}

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getStatus() {
			return status;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * New delivery staff request.
	 */
	public static class CreateRq implements Serializable {

		private String name;
		private String mobile;

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}

	/**
	 * Edit delivery staff request.
	 */
	public static class EditRq implements Serializable {

		private String id;
		private String version;
		private String name;
		private String mobile;

		public String getId() {
			return id;
		}

		public String getVersion() {
			return version;
		}

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}

	/**
	 * Delete delivery staff request.
	 */
	public static class DeleteRq implements Serializable {

		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
