package com.talraro.dayoubang.been;

import java.io.Serializable;

/**
 * Empty serializable type. VersionB$Bk holds the version fields.
 */
public class VersionB implements Serializable {

}
