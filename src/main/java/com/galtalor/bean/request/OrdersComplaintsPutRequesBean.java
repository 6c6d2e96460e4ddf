/*
 * Request body that pairs an order id with complaint text; both values come only from the
 * constructor.
 */
package com.galtalor.bean.request;

/**
 * 综合订单投诉
 */
public class OrdersComplaintsPutRequesBean extends BaseRequestBean {

    public OrdersComplaintsPutRequesBean(long orderId, String content) {
        this.orderId = orderId;
        this.content = content;
    }

    private long orderId;// 订单ID
    private String content;// 投诉内容
}
