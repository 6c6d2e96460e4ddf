/*
 * Carries one int flag set at construction and read back through getFlag, with no checks.
 */
package com.galtalor.bean.event;

/*订单ViewPager当前页*/
public class OrderViewPagerEventBean {
    private int flag;

    public OrderViewPagerEventBean(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
