package com.dorrafen.micropay.sdk.res;

/** xhdpi overrides of sdk_dimens; none. */
public class xhdpi_sdk_dimens {
}
