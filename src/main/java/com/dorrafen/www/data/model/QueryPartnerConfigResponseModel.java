/*
 * Holds partner configuration values returned by a query, on top of BaseResponseModel.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

public class QueryPartnerConfigResponseModel extends BaseResponseModel{
    /**
     * Amounts are kept as raw strings and never parsed here, so callers must convert them before
     * comparing.
     */
    private String baseAmount;
    private String color;
    /**
     * A string, not a boolean; it holds whatever the response carries.
     */
    private String nfcPay;
    private String singleMaxAmount;

    public String getBaseAmount() {
        return baseAmount;
    }

    public String getColor() {
        return color;
    }

    public String getNfcPay() {
        return nfcPay;
    }

    public String getSingleMaxAmount() {
        return singleMaxAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNfcPay(String nfcPay) {
        this.nfcPay = nfcPay;
    }

    public void setSingleMaxAmount(String singleMaxAmount) {
        this.singleMaxAmount = singleMaxAmount;
    }
}
