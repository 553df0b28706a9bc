/*
 * Stand-in for the vendor NFC payment plugin's screen (com.wepayplugin.*, not served by any
 * registry). There is no card reader or vendor service behind it, so it authenticates no card: it
 * answers at once with code 102 (data error) for a request without its fields or sign, else 101
 * (authentication failed), and the caller's own NFC failure branch runs.
 */
package com.wepayplugin.nfc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class PayStartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = 101;
        try {
            JSONObject request = new JSONObject(getIntent().getStringExtra("request"));
            for (String name : new String[]{"merchantCode", "outOrderId", "nonceStr", "sign"}) {
                if (request.optString(name).length() == 0) {
                    code = 102;
                }
            }
        } catch (Exception e) {
            code = 102;
        }
        setResult(RESULT_OK, new Intent().putExtra("code", code).putExtra("data", "{}"));
        finish();
    }
}
