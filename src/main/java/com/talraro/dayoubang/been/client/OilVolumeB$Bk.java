package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds voucher text, its rule and the detail list. The list stays null until set, so check it
 * before iterating.
 */
public class OilVolumeB$Bk implements Serializable  {

	private String voucher;
	private String voucherRule;
	private ArrayList<OilVolumeB$Bk$AppApiVoucherInfoList> appApiVoucherInfoList;

	public String getVoucher() {
		return voucher;
	}

	public String getVoucherRule() {
		return voucherRule;
	}

	public ArrayList<OilVolumeB$Bk$AppApiVoucherInfoList> getAppApiVoucherInfoList() {
		return appApiVoucherInfoList;
	}

	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}

	public void setVoucherRule(String voucherRule) {
		this.voucherRule = voucherRule;
	}

	public void setAppApiVoucherInfoList(
			ArrayList<OilVolumeB$Bk$AppApiVoucherInfoList> appApiVoucherInfoList) {
		this.appApiVoucherInfoList = appApiVoucherInfoList;
	}
}
