/*
 * Carries one int flag set at construction, with no logic beyond its getter and setter.
 */
package com.galtalor.bean.event;

/*我的界面刷新*/
public class MyEventBean {
    private int flag;

    public MyEventBean(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
