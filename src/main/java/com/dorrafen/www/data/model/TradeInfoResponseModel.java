/*
 * Reply of queryTradeInfo: the trade and its status. Only String fields, because the reply is checked
 * after a round trip through this class.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

public class TradeInfoResponseModel extends BaseResponseModel {
    private String partnerUserId;
    private String tradeAmount;
    private String tradeName;
    private String tradeNo;
    private String tradeStatus;

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
