package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Restaurant information, also the reply of the restaurant show request.
 */
public class MyInformationB implements Serializable {

	private String name;
	private ContactB contact;
	private String address;
	private String areaId;
	private String city;
	private String cityId;
	private String dataDic;
	private String roleName;
	private String type;
	private ArrayList<CertificateListB> certificateList;

	public String getName() {
		return name;
	}

	public ContactB getContact() {
		return contact;
	}

	public String getAddress() {
		return address;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getCity() {
		return city;
	}

	public String getCityId() {
		return cityId;
	}

	public String getDataDic() {
		return dataDic;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getType() {
		return type;
	}

	public ArrayList<CertificateListB> getCertificateList() {
		return certificateList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setContact(ContactB contact) {
		this.contact = contact;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setDataDic(String dataDic) {
		this.dataDic = dataDic;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCertificateList(ArrayList<CertificateListB> certificateList) {
		this.certificateList = certificateList;
	}

	/**
	 * The contact of the restaurant; the reply nests it as an object.
	 */
	public static class ContactB implements Serializable {

		private String contact;

		public String getContact() {
			return contact;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}
	}

	/**
	 * One certificate picture.
	 */
	public static class CertificateListB implements Serializable {

		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Upload reply: the files the server stored.
	 */
	public static class UpPicBackB implements Serializable {

		private ArrayList<FilesB> files;

		public ArrayList<FilesB> getFiles() {
			return files;
		}

		public void setFiles(ArrayList<FilesB> files) {
			this.files = files;
		}

		/**
		 * One stored file. size is text, so a number in the reply reads as well.
		 */
		public static class FilesB implements Serializable {

			private String name;
			private String size;
			private String thumbnailUrl;

			public String getName() {
				return name;
			}

			public String getSize() {
				return size;
			}

			public String getThumbnailUrl() {
				return thumbnailUrl;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setSize(String size) {
				this.size = size;
			}

			public void setThumbnailUrl(String thumbnailUrl) {
				this.thumbnailUrl = thumbnailUrl;
			}
		}
	}
}
