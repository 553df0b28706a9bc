package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

/**
 * Distributor information reply.
 */
public class DisMyInformationB implements Serializable {

	private String distributionName;
	private String userName;

	public String getDistributionName() {
		return distributionName;
	}

	public String getUserName() {
		return userName;
	}

	public void setDistributionName(String distributionName) {
		this.distributionName = distributionName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
