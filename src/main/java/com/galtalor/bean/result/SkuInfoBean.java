/*
 * Minimal SKU record for an upgrade target: id, type (2 or 3, as the field note gives), price and
 * prepayment as doubles. It is neither Serializable nor Parcelable, so it cannot go in an Intent
 * extra as is.
 */
package com.galtalor.bean.result;

/**
 * 可升级的SKU
 */
public class SkuInfoBean {

    private long id;
    private int type;// 2：劳务型 3：购买型
    private double price;
    private double prepayment;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(double prepayment) {
        this.prepayment = prepayment;
    }
}
