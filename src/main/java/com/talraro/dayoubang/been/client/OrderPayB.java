package com.talraro.dayoubang.been.client;

import java.io.Serializable;

/**
 * Empty serializable type. OrderPayB$Rq holds the request fields.
 */
public class OrderPayB  implements Serializable {

}
