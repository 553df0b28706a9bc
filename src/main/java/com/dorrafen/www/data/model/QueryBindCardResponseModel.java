/*
 * Holds a bound-card query result: a count and a list of BindCard entries on top of
 * BaseResponseModel.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

import java.util.List;

public class QueryBindCardResponseModel extends BaseResponseModel{

    /**
     * Set independently of bankCards; nothing keeps it equal to the list size.
     */
    private int count;

    private List<BindCard> bankCards;

    public List<BindCard> getBankCards() {
        return bankCards;
    }

    public int getCount() {
        return count;
    }

    public void setBankCards(List<BindCard> bankCards) {
        this.bankCards = bankCards;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
