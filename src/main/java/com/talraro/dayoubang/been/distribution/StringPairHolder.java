/*
 * Stores two independent strings, both null until their setters run. The class declares no
 * getters.
 */
package com.talraro.dayoubang.been.distribution;

/**
 * 双字符串类，用于储存两个字符串数据
 */
public class StringPairHolder {
    private String first;
    private String second;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
