/*
 * Holds one trade record's identifiers, amount, name and status as strings, with no logic beyond
 * getters and setters.
 */
package com.dorrafen.www.data.model;

public class TradeInfo {

    private String buyerId; //买家Id
    private String outOrderNo; //商户订单号
    private String partnerId; //partnerid
    private String sellerId; //卖家id
    /**
     * The amount is a string and is not parsed or checked here.
     */
    private String tradeAmount; //交易金额
    private String tradeName;
    private String tradeNo; //交易号
    /**
     * Status is a raw string; no set of allowed values is enforced here.
     */
    private String tradeStatus; //交易状态

    /**
     * Explicit no-argument constructor; every field starts null, so readers must handle null for
     * any value never set.
     */
    public TradeInfo() {
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getSellerId() {
        return sellerId;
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

    /**
     * Setters store values as given, with no null or format checks.
     */
    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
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
