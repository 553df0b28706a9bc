/*
 * Reply of mpayPFQueryUserInfo: the real-name details and profile of a user.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

public class QueryUserInfoResponseModel extends BaseResponseModel {
    private String address;
    private String certNo;
    private String certNoValidDate;
    private String certType;
    private String country;
    private String gender;
    private String partnerUserId;
    private String phone;
    private String profession;
    private String realName;

    public String getAddress() {
        return address;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertNoValidDate() {
        return certNoValidDate;
    }

    public String getCertType() {
        return certType;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getPartnerUserId() {
        return partnerUserId;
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

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertNoValidDate(String certNoValidDate) {
        this.certNoValidDate = certNoValidDate;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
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
