/*
 * One issued invoice entry with an id, a review status, a creation time and an amount.
 */
package com.galtalor.bean.result;

/**
 * 已开发票
 */
public class InvoiceAlreadyBean {

    private long id;
    /**
     * A fresh instance reads 0, which matches none of the three listed states.
     */
    private int status;// 1：审核中 2：审核通过 3：已拒绝
    /**
     * Time stored as a long, with no unit fixed by this class.
     */
    private long creatTime;
    private double money;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
