/*
 * Single-boolean event; the value is read through isTo and can be changed later with setTo.
 */
package com.galtalor.bean.event;

/*支付之后是否跳转到我的订单*/
public class PayToMyOrderEventBean {

    private boolean to;

    public PayToMyOrderEventBean(boolean to) {
        this.to = to;
    }

    public boolean isTo() {
        return to;
    }

    public void setTo(boolean to) {
        this.to = to;
    }

}
