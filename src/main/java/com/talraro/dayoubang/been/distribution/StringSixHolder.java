/*
 * Holds six independent strings, each null until its own setter runs. The setters can be called in
 * any order because none depends on another, and the class declares no getters.
 */
package com.talraro.dayoubang.been.distribution;

public class StringSixHolder {
    private String item1;
    private  String item2;
    private String item3;
    private String item4;
    private String item5;
    private String item6;

    public void setItem4(String item4) {
        this.item4 = item4;
    }

    public void setItem2(String item2){
        this.item2=item2;
    }

    public void setItem5(String item5) {
        this.item5 = item5;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public void setItem3(String item3) {
        this.item3 = item3;
    }

    public void setItem6(String item6) {
        this.item6 = item6;
    }
}
