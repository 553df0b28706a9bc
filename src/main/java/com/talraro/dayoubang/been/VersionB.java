/*
 * Holds one version record in the nested Bk class: created date, version name, version number, id,
 * remark, url and a version value. It has plain getters and setters and no logic.
 */
package com.talraro.dayoubang.been;

import java.io.Serializable;

/**
 * Empty serializable type. VersionB.Bk holds the version fields.
 */
public class VersionB implements Serializable {

	public static class Bk implements Serializable {

		private String createdDate;
		private String dybVersionName;
		/**
		 * dybVersionNumber and version are int, so they read as 0 when never set, while the String
		 * fields read as null.
		 */
		private int dybVersionNumber;
		private String id;
		private String remark;
		private String url;
		private int version;
		public String getCreatedDate() {
			return createdDate;
		}
		public String getDybVersionName() {
			return dybVersionName;
		}
		public int getDybVersionNumber() {
			return dybVersionNumber;
		}
		public String getId() {
			return id;
		}
		public String getRemark() {
			return remark;
		}
		public String getUrl() {
			return url;
		}
		public int getVersion() {
			return version;
		}
		public void setCreatedDate(String createdDate) {
			this.createdDate = createdDate;
		}
		public void setDybVersionName(String dybVersionName) {
			this.dybVersionName = dybVersionName;
		}
		public void setDybVersionNumber(int dybVersionNumber) {
			this.dybVersionNumber = dybVersionNumber;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setVersion(int version) {
			this.version = version;
		}
	}
}
