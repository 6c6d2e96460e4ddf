/*
 * Wraps a single coupon code, the whole payload of a coupon-claim request.
 */
package com.galtalor.bean.request;

/**
 * 优惠券领取
 */
public class CouponReceiveRequestBean extends BaseRequestBean {

    /**
     * @param code 优惠券码
     */
    public CouponReceiveRequestBean(String code) {
        this.code = code;
    }

    private String code;
}
