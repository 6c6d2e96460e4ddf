/*
 * Serializable wrapper that lets a coupon map keyed by Integer be passed where a Serializable is
 * expected.
 */
package com.galtalor.bean;

import com.galtalor.bean.result.DiscountCouponBean;

import java.io.Serializable;
import java.util.HashMap;

public class HashMapBean implements Serializable {

    /**
     * Constructor and setter keep the caller's map by reference, so later changes to it show
     * through.
     */
    private HashMap<Integer, DiscountCouponBean> couponList;

    public HashMapBean(HashMap<Integer, DiscountCouponBean> couponList) {
        this.couponList = couponList;
    }

    public HashMap<Integer, DiscountCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(HashMap<Integer, DiscountCouponBean> couponList) {
        this.couponList = couponList;
    }

}
