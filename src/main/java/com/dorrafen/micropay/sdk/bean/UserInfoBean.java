package com.dorrafen.micropay.sdk.bean;

/**
 * The withdrawing user as the gateway's mpayQueryUserInfo returns it.
 */
public class UserInfoBean extends BaseInfo {
	public String realName;
	public String balance;
	public String certifyStatus;
	public int certifyRank;
	public String mPayStatus;
	public String mobileNo;
	public String runtimeStatus;
	public String userStatus;
}
