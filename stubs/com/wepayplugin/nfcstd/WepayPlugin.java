/*
 * Stand-in for the vendor NFC payment plugin (com.wepayplugin.*, not served by any registry): a
 * device plugin that reads and authenticates a bank card over NFC. Only the members that
 * com.dorrafen.www.yiji_nfc_library.YijiNfcPlugin and TradeInfoActivity call.
 */
package com.wepayplugin.nfcstd;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the plugin's screen for a result; the result comes back to the caller's onActivityResult
 * under reqCod with the extras "code" (int) and "data" (JSON text).
 */
public class WepayPlugin {

    public static int reqCod = 7001;

    /**
     * @param json the signed request (merchantCode, outOrderId, nonceStr, noticeUrl, sign)
     */
    public static void genWepayPayRequestJar(Activity activity, Class<?> startClass, String json, boolean isStd) {
        Intent intent = new Intent(activity, startClass);
        intent.putExtra("request", json);
        activity.startActivityForResult(intent, reqCod);
    }
}
