package com.galtalor.bean.request;

/**
 * 发送短信验证码
 */
public class SMSRequestBean extends BaseRequestBean {

    /**
     * @param phone 手机号
     * @param type  验证码类型
     */
    public SMSRequestBean(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    private String phone;
    private int type;
}
