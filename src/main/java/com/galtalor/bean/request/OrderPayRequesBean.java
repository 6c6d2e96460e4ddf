package com.galtalor.bean.request;

/**
 * 订单支付
 */
public class OrderPayRequesBean extends BaseRequestBean {

    /**
     * @param id      订单ID
     * @param payType 支付方式
     */
    public OrderPayRequesBean(long id, int payType) {
        this.id = id;
        this.payType = payType;
    }

    /**
     * @param id       订单ID
     * @param couponId 优惠券ID
     * @param payType  支付方式
     */
    public OrderPayRequesBean(long id, long couponId, int payType) {
        this.id = id;
        this.couponId = couponId;
        this.payType = payType;
    }

    private long id;
    private Long couponId;
    private int payType;
}
