/*
 * Holds a supported-bank query result: a count and a list of SupportedBank entries.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

import java.util.List;

public class QuerySupportBankResponseModel extends BaseResponseModel {
    /**
     * Set separately from banks; nothing ties it to the list size.
     */
    private int count;
    private List<SupportedBank> banks;

    public List<SupportedBank> getBanks() {
        return banks;
    }

    public int getCount() {
        return count;
    }

    public void setBanks(List<SupportedBank> banks) {
        this.banks = banks;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
