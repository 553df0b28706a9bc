/*
 * Gives payment-center activities their own base type, adding nothing to the framework
 * BaseActivity.
 */
package com.dorrafen.www.paymentcenter.frameworks.app;

public class BaseActivity extends com.yj.www.frameworks.app.BaseActivity {
}
