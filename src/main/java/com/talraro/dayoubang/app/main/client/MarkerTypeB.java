/*
 * Empty class declaring no fields, constructors or methods, so it carries no state.
 */
package com.talraro.dayoubang.app.main.client;

class MarkerTypeB {
}
