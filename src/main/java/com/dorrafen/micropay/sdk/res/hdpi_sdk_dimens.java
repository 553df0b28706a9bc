package com.dorrafen.micropay.sdk.res;

/** hdpi overrides of sdk_dimens; none. */
public class hdpi_sdk_dimens {
}
