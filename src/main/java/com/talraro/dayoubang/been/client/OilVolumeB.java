package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. OilVolumeB$Bk carries the voucher data.
 */
public class OilVolumeB  implements Serializable  {

}
