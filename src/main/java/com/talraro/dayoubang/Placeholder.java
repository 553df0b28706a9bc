/*
 * Empty final class with no members, fields or behavior.
 */
package com.talraro.dayoubang;

public final class Placeholder {
}
