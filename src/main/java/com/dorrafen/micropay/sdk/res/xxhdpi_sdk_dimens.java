package com.dorrafen.micropay.sdk.res;

/** xxhdpi overrides of sdk_dimens; none. */
public class xxhdpi_sdk_dimens {
}
