/*
 * Holds the personal and card details gathered when a user binds a bank card, as a plain
 * serializable bean whose setters store each value exactly as given and whose getters hand the
 * same value back. Every field is a String, so formats such as the certificate validity date,
 * certificate type or mobile number are neither parsed nor checked here, and any field never set
 * reads back as null.
 */
package com.dorrafen.www.paymentcenter.model;

import java.io.Serializable;

/**
 * 绑卡时的用户信息
 */
public class BindCardUserInfo implements Serializable {
	// 用户证件地址
	private String address;
	/**
	 * 银行卡卡号
	 */
	private String bankCardNo;
	/**
	 * 证件号
	 */
	private String certNo;
	/**
	 * 证件类型
	 */
	private String certType;
	/**
	 * 证件有效期
	 */
	private String certValidDate;
	/**
	 * 用户国籍
	 */
	private String country;
	/*
	 * 性别
	 */
	private String gender;
	 /*
	 * 手机号
	 * */
	private String mobile;
	/*
	 * 协议号
	 * */
	private String pactNo;
	 /*
	 * 座机
	 * */
	private String phone;
	 /*
	 * 职业
	 * */
	private String profession;
	/**
	 * 用户真实姓名
	 */
	private String realName;

	public String getAddress() {
		return address;
	}
	public String getBankCardNo() {
		return bankCardNo;
	}
	public String getCertNo() {
		return certNo;
	}
	public String getCertType() {
		return certType;
	}
	public String getCertValidDate() {
		return certValidDate;
	}
	public String getCountry() {
		return country;
	}
	public String getGender() {
		return gender;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Kept as an opaque string; nothing in this class creates or checks it.
	 */
	public String getPactNo() {
		return pactNo;
	}

	public String getPhone() {
		return phone;
	}

	public String getProfession() {
		return profession;
	}

	public String getRealName() {
		return realName;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	/**
	 * Stored as text with no date parsing, so any format the caller supplies is kept unchanged.
	 */
	public void setCertValidDate(String certValidDate) {
		this.certValidDate = certValidDate;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Held apart from phone; setting one never changes the other.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPactNo(String pactNo) {
		this.pactNo = pactNo;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
}
