package com.talraro.dayoubang.been.distribution;

import java.io.Serializable;

/**
 * Has no fields; an instance carries no data beyond its type.
 */
public class ConfirmReceiptB implements Serializable {
}
