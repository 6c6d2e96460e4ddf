/*
 * Carries an int flag together with an int position, both required by the only constructor and
 * returned unchanged by the getters. The class checks neither value.
 */
package com.galtalor.bean.event;

/*订单投诉 flag 1：刷新*/
public class OrderComplaintEventBean {
    private int flag;
    private int position;

    public OrderComplaintEventBean(int flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
