/*
 * Reply of mpayPFAnySign: the agreement number of the card waiting for its SMS code.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

public class RegisterAndSignResponseModel extends BaseResponseModel {
    private String pactNo;

    public String getPactNo() {
        return pactNo;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }
}
