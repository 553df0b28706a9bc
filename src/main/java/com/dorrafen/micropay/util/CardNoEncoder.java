package com.dorrafen.micropay.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with the bound-card query: MD5 of the device's ANDROID_ID in hex.
 */
public final class CardNoEncoder {

	public static String encode(Context context) {
		return SdkClient.md5(String.valueOf(Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID)));
	}
}
