/*
 * Result of placing or paying for an order: a payment-type description, a pay number, the amount
 * and a purpose code. It is Serializable and prints all four fields in toString.
 */
package com.galtalor.bean.result;

import java.io.Serializable;

/**
 * 下单、支付结果
 */
public class OrderPayBean implements Serializable {

    private String resultDesc;// 支付类型
    private String payNumber;// 商户唯一标识
    private double money;// 费用
    /**
     * The only listed codes are 1 and 5; a fresh object reads 0, which is neither.
     */
    private int type;// 1：支付订单 5：充值

    /**
     * Shows money as Java's double text, so 12.5 prints as 12.5 and 12 prints as 12.0.
     */
    @Override
    public String toString() {
        return "OrderPayBean{" +
                "resultDesc='" + resultDesc + '\'' +
                ", payNumber='" + payNumber + '\'' +
                ", money=" + money +
                ", type=" + type +
                '}';
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
