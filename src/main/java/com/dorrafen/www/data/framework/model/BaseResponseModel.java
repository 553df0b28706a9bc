/*
 * Fields every open-API reply carries besides the result code and message: the echoed protocol
 * fields and the sign. The sign must stay a field here, since a reply checked after a round trip
 * through this model would otherwise lose it.
 */
package com.dorrafen.www.data.framework.model;

import com.yj.www.frameworks.model.BaseModel;

public class BaseResponseModel extends BaseModel {

	private String orderNo;
	private String partnerId;
	private String protocol;
	private String service;
	private String sign;
	private String signType;
	private String success;
	private String version;

	public String getOrderNo() {
		return orderNo;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getService() {
		return service;
	}

	public String getSign() {
		return sign;
	}

	public String getSignType() {
		return signType;
	}

	public String getSuccess() {
		return success;
	}

	public String getVersion() {
		return version;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
