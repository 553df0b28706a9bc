package com.yj.www.frameworks.idcard;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份证号解析: 15位或18位号码, 前两位为省级行政区划代码, 顺序码末位(18位第17位, 15位第15位)奇数为男, 偶数为女.
 * 号码不合规时各项为空串, 不返回null.
 */
public class IdCardParser {

    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";

    private static final Map<String, String> PROVINCES = new HashMap<String, String>();

    static {
        String[] provinces = {
                "11", "北京市", "12", "天津市", "13", "河北省", "14", "山西省", "15", "内蒙古自治区",
                "21", "辽宁省", "22", "吉林省", "23", "黑龙江省",
                "31", "上海市", "32", "江苏省", "33", "浙江省", "34", "安徽省", "35", "福建省", "36", "江西省", "37", "山东省",
                "41", "河南省", "42", "湖北省", "43", "湖南省", "44", "广东省", "45", "广西壮族自治区", "46", "海南省",
                "50", "重庆市", "51", "四川省", "52", "贵州省", "53", "云南省", "54", "西藏自治区",
                "61", "陕西省", "62", "甘肃省", "63", "青海省", "64", "宁夏回族自治区", "65", "新疆维吾尔自治区",
                "71", "台湾省", "81", "香港特别行政区", "82", "澳门特别行政区"};
        for (int i = 0; i < provinces.length; i += 2) {
            PROVINCES.put(provinces[i], provinces[i + 1]);
        }
    }

    public static IdCardInfo parse(String idCard) {
        IdCardInfo info = new IdCardInfo();
        if (idCard == null) {
            return info;
        }
        String no = idCard.trim();
        boolean valid = no.matches("\\d{15}") || no.matches("\\d{17}[\\dXx]");
        if (!valid) {
            return info;
        }
        String province = PROVINCES.get(no.substring(0, 2));
        if (province != null) {
            info.setAddress(province);
        }
        int genderDigit = no.charAt(no.length() == 18 ? 16 : 14) - '0';
        info.setGender(genderDigit % 2 == 1 ? MALE : FEMALE);
        return info;
    }
}
