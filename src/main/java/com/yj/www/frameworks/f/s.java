package com.yj.www.frameworks.f;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * NFC是否可用
 */
public class s {

    public static boolean a(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
