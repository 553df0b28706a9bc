package com.dorrafen.www.yiji_nfc_library;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * NFC请求签名: 字段按名称升序拼成k1=v1&k2=v2(不含sign和空值), 追加密钥后取MD5(32位小写)
 */
public class MD5Encrypt {

    public static String signJsonStringSort(String jsonText) throws Exception {
        JSONObject json = new JSONObject(jsonText);
        List<String> names = new ArrayList<String>();
        for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
            names.add(iterator.next());
        }
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            String value = json.optString(name);
            if ("sign".equals(name) || value.length() == 0) {
                continue;
            }
            sb.append(sb.length() > 0 ? "&" : "").append(name).append('=').append(value);
        }
        return sb.toString();
    }

    public static String sign(String content, String key) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((content + key).getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
