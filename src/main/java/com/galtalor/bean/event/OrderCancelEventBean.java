/*
 * Carries an int flag and an int type, each with a getter and a setter, and no checks.
 */
package com.galtalor.bean.event;

/*订单取消 flag 1：取消结果 2：选择预约时间*/
public class OrderCancelEventBean {
    private int flag;
    /*订单状态*/
    private int type;

    /**
     * Leaves type at 0, so getType returns 0 for events built with this constructor.
     */
    public OrderCancelEventBean(int flag) {
        this.flag = flag;
    }

    public OrderCancelEventBean(int flag, int type) {
        this.flag = flag;
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
