package com.talraro.dayoubang.app.main;

/***
 * 占位功用
 */
class EmptyStubB {
}
