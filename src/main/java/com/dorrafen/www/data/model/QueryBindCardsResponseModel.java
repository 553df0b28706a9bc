/*
 * Holds a bound-cards query result: holder details as strings plus a list of BindCard entries, on
 * top of BaseResponseModel.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

import java.util.List;

public class QueryBindCardsResponseModel extends BaseResponseModel{

    /**
     * The holder fields are plain strings with no format checks; each stays null until its setter
     * runs.
     */
    private String certNo;
    private String defaultPactNo;
    private String mobileNo;
    private String realName;

    /**
     * Stored and returned by reference, so changes made through the list are seen by every holder
     * of it; null until set.
     */
    private List<BindCard> cardList;

    public List<BindCard> getCardList() {
        return cardList;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getDefaultPactNo() {
        return defaultPactNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setCardList(List<BindCard> cardList) {
        this.cardList = cardList;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setDefaultPactNo(String defaultPactNo) {
        this.defaultPactNo = defaultPactNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
