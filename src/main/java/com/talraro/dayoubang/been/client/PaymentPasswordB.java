package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. PaymentPasswordB$Rq holds the request fields.
 */
public class PaymentPasswordB  implements Serializable {

}
