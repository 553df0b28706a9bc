package com.dorrafen.micropay.sdk.res;

/** mdpi overrides of sdk_dimens; none. */
public class mdpi_sdk_dimens {
}
