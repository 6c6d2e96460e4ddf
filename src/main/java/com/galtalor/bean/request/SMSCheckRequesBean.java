/*
 * Request body whose three values are fixed by the constructor, with BaseRequestBean's common
 * fields and no setters.
 */
package com.galtalor.bean.request;

/**
 * 短信验证码校验
 */
public class SMSCheckRequesBean extends BaseRequestBean {

    public SMSCheckRequesBean(String phone, String code, long orderId) {
        this.phone = phone;
        this.code = code;
        this.orderId = orderId;
    }

    private String phone;
    private String code;
    private long orderId;
}
