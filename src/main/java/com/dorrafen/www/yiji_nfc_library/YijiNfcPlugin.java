/*
 * Builds a JSON request from the caller's order id and nonce, signs it with MD5Encrypt, and hands
 * it to WepayPlugin to open PayStartActivity from the given activity.
 */
package com.dorrafen.www.yiji_nfc_library;

import android.app.Activity;

import com.wepayplugin.nfc.ui.PayStartActivity;
import com.wepayplugin.nfcstd.WepayPlugin;

import org.json.JSONObject;

public class YijiNfcPlugin {

    public static void startAuth(Activity context, String outOrderId, String nonceStr) {
        JSONObject json = new JSONObject();
        try {
            json.put("merchantCode", "YOUR_MERCHANT_CODE");
            json.put("outOrderId", outOrderId);
            json.put("nonceStr", nonceStr);
            json.put("noticeUrl", "https://mpay.example/notify/notice.html");
            // The signature covers only the keys added above, because it is computed before "sign"
            // is put, so "sign" must stay the last key added.
            json.put("sign", MD5Encrypt.sign(MD5Encrypt.signJsonStringSort(json.toString()), "YOUR_SIGN_KEY"));
            WepayPlugin.genWepayPayRequestJar(context, PayStartActivity.class, json.toString(), true);
        } catch (Exception e) {
            // Any failure in signing or launching is only printed, and the caller gets no signal
            // back.
            e.printStackTrace();
        }
    }
}
