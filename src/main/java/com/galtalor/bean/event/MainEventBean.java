/*
 * Event carrying a main-screen tab number, passed through unchecked, so its valid range depends on
 * the receiver.
 */
package com.galtalor.bean.event;

public class MainEventBean {
    /*主界面TabView序号*/
    private int tabNum;

    public MainEventBean(int tabNum) {
        this.tabNum = tabNum;
    }

    public int getTabNum() {
        return tabNum;
    }

    public void setTabNum(int tabNum) {
        this.tabNum = tabNum;
    }
}
