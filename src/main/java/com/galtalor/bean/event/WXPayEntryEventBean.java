/*
 * Payment-result event with a pay type and, in its full form, an order id and a category string.
 * The one-argument constructor leaves orderId at 0 and categoryStr null.
 */
package com.galtalor.bean.event;

public class WXPayEntryEventBean {
    /*支付成功后跳转到订单ID*/
    private long orderId;

    /*分类ID*/
    private String categoryStr;

    /*支付类型*/
    private int payType;

    /**
     * Full form, filling all three fields in the order orderId, categoryStr, payType.
     */
    public WXPayEntryEventBean(long orderId, String categoryStr,int payType) {
        this.orderId = orderId;
        this.categoryStr = categoryStr;
        this.payType = payType;
    }

    public WXPayEntryEventBean(int payType) {
        this.payType = payType;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
