/*
 * One bound card of a user: its agreement number (pactNo), bank, the last digits of the card number,
 * card type (CREDIT_CARD or DEBIT_CARD), bank icon URL and the mobile number bound with it. Serializable,
 * so screens pass it in intent extras.
 */
package com.dorrafen.www.data.model;

import java.io.Serializable;

public class BindCard implements Serializable {
    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    private String mobileNo;
    private String pactNo;
    private String smallIcon;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPactNo() {
        return pactNo;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
