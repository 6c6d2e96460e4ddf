/*
 * Carries one boolean set at construction and read through isPay; setPay can change it later.
 */
package com.galtalor.bean.event;

/*支付结果*/
public class PaySuccessEventBean {
    /*是否支付成功*/
    private boolean isPay;

    public PaySuccessEventBean(boolean isPay) {
        this.isPay = isPay;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
