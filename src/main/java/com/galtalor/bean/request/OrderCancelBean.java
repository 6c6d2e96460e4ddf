/*
 * Plain result holder with an int result and a desc string. Unlike the request beans, it does not
 * extend BaseRequestBean, so it carries no common fields.
 */
package com.galtalor.bean.request;

/**
 * 订单取消（是否扣上门费）查询结果
 */
public class OrderCancelBean {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
