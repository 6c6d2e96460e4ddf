/*
 * Carries an int type and a code string, both set in the constructor and replaceable through
 * setters. Nothing checks that code is present for any given type.
 */
package com.galtalor.bean.event;

/*发票管理Dialog事件 1：获取验证码 2：验证*/
public class InvoiceManageEventBean {
    private int type;
    /*验证码*/
    private String code;

    public InvoiceManageEventBean(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
