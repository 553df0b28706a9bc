package com.yj.www.frameworks.util;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * NFC是否可用
 */
public class NfcUtil {

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
