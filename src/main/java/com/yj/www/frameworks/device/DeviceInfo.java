package com.yj.www.frameworks.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.yj.www.frameworks.app.BaseAppContext;

/**
 * 设备标识; 无权限读取时IMEI用ANDROID_ID代替, IMSI为空串
 */
public class DeviceInfo {

    private static TelephonyManager telephonyManager() {
        return (TelephonyManager) BaseAppContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei() {
        String imei = null;
        try {
            imei = telephonyManager().getDeviceId();
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted
        }
        if (imei == null) {
            imei = Settings.Secure.getString(BaseAppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    public static String getImsi() {
        String imsi = null;
        try {
            imsi = telephonyManager().getSubscriberId();
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted
        }
        return imsi == null ? "" : imsi;
    }
}
