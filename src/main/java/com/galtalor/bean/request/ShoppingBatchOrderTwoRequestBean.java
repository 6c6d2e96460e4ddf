/*
 * Setter-only holder for one order's values. It does not extend BaseRequestBean, so it carries
 * none of the common or signing fields. Numeric fields never set stay 0 and string fields stay
 * null, so the caller must set every value the order needs.
 */
package com.galtalor.bean.request;

/**
 * 购物车批量下单（单个订单）
 */
public class ShoppingBatchOrderTwoRequestBean {

    private long skuId;
    private int count;
    private long addressId;
    private int type;
    private long problemId;
    private long appointedTime;
    private double prepayment;
    private long serviceTypeId;
    private String serviceTypeName;
    private String problemDescrition;
    /**
     * The three image fields are independent, and any subset of them may be set.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private long cartId;
    /**
     * Boxed, unlike the other ids, so it stays null until setCouponId runs. That setter takes a
     * primitive, so a coupon once set can be replaced but not removed.
     */
    private Long couponId;

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public void setAppointedTime(long appointedTime) {
        this.appointedTime = appointedTime;
    }

    public void setPrepayment(double prepayment) {
        this.prepayment = prepayment;
    }

    public void setServiceTypeId(long serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setProblemDescrition(String problemDescrition) {
        this.problemDescrition = problemDescrition;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public void setImageUrl3(String imageUrl3) {
        this.imageUrl3 = imageUrl3;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }
}
