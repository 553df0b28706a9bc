package com.yj.www.frameworks.idcard;

/**
 * 身份证号解析结果
 */
public class IdCardInfo {

    private String gender = "";
    private String address = "";

    /**
     * @return IdCardParser.MALE, IdCardParser.FEMALE或空串
     */
    public String getGender() {
        return gender;
    }

    void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @return 发证地所在的省级行政区, 未知时为空串
     */
    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
