/*
 * Carries one int flag set at construction; the class gives its values no meaning of its own.
 */
package com.galtalor.bean.event;

/*首页刷新*/
public class HomeEventBean {
    private int flag;

    public HomeEventBean(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
