/*
 * Carries only the order id, set once by the constructor.
 */
package com.galtalor.bean.request;

public class OrderEndRequestBean extends BaseRequestBean {
    /**
     * @param orderId 订单ID
     */
    public OrderEndRequestBean(long orderId) {
        this.orderId = orderId;
    }

    private long orderId;
}
