/*
 * Order request whose constructor takes the seven required values. The coupon and up to three
 * image addresses are optional and set afterwards, and the common fields come from
 * BaseRequestBean.
 */
package com.galtalor.bean.request;

/**
 * 用户下单
 */
public class RequestUserOrderVo extends BaseRequestBean {

    /**
     * @param skuId         产品id
     * @param count         个数
     * @param addressId     地址ID
     * @param appointedTime 预约时间
     * @param prepayment    服务费
     * @param type          下单类型
     * @param problemDescrition 问题描述
     */
    public RequestUserOrderVo(long skuId, int count, long addressId, long appointedTime, double prepayment, int type, String problemDescrition) {
        this.skuId = skuId;
        this.count = count;
        this.addressId = addressId;
        this.appointedTime = appointedTime;
        this.prepayment = prepayment;
        this.type = type;
        this.problemDescrition = problemDescrition;
    }

    private long skuId;
    private int count;
    private long addressId;
    private long appointedTime;
    private double prepayment;
    private int type;
    private String problemDescrition;
    /**
     * Boxed so it can stay null when no coupon is chosen. setCouponId takes a primitive long, so
     * once a coupon is set it can be replaced but not cleared back to null.
     */
    private Long couponId;
    /**
     * Each image field stays null unless its own setter is called.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;

    public void setCouponId(long couponId) {
        this.couponId = couponId;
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
}
