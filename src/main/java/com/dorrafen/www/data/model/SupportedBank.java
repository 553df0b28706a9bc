/*
 * Carries one supported bank's code, name, card type, limits and icon, and travels between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, which differs from the declaration order.
 */
package com.dorrafen.www.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportedBank implements Parcelable {
    private String bankCode;
    private String bankName;
    private String cardType;
    /**
     * Limits are strings with no parsing or range checks.
     */
    private String dailyMaxAmount;
    private String dailyMaxCount;
    private String singleMaxAmount;

    private String smallIcon;

    /**
     * Protected and the only constructor, so code outside this package and its subclasses gets
     * instances through CREATOR; reads bankName, bankCode, cardType, singleMaxAmount,
     * dailyMaxAmount, dailyMaxCount, smallIcon in that order.
     */
    protected SupportedBank(Parcel in) {
        bankName = in.readString();
        bankCode = in.readString();
        cardType = in.readString();
        singleMaxAmount = in.readString();
        dailyMaxAmount = in.readString();
        dailyMaxCount = in.readString();
        smallIcon = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, so it must
     * keep that name.
     */
    public static final Creator<SupportedBank> CREATOR = new Creator<SupportedBank>() {
        @Override
        public SupportedBank createFromParcel(Parcel in) {
            return new SupportedBank( in );
        }

        @Override
        public SupportedBank[] newArray(int size) {
            return new SupportedBank[size];
        }
    };

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors, since only strings are written.
        return 0;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDailyMaxAmount() {
        return dailyMaxAmount;
    }

    public String getDailyMaxCount() {
        return dailyMaxCount;
    }

    public String getSingleMaxAmount() {
        return singleMaxAmount;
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

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDailyMaxAmount(String dailyMaxAmount) {
        this.dailyMaxAmount = dailyMaxAmount;
    }

    public void setDailyMaxCount(String dailyMaxCount) {
        this.dailyMaxCount = dailyMaxCount;
    }

    public void setSingleMaxAmount(String singleMaxAmount) {
        this.singleMaxAmount = singleMaxAmount;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without matching the reads would shift later strings into the
        // wrong fields.
        dest.writeString( bankName );
        dest.writeString( bankCode );
        dest.writeString( cardType );
        dest.writeString( singleMaxAmount );
        dest.writeString( dailyMaxAmount );

        dest.writeString( dailyMaxCount );
        dest.writeString( smallIcon );
    }
}
