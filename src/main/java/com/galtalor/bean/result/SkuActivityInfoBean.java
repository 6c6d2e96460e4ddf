/*
 * Serializable pricing snapshot for one SKU's activity: SKU type, unit price, prepayment, unit
 * label and discount terms. The discount fields match those on the cart item, so the mode code
 * decides how preferentialValue is read and limitedAmount matters only for the threshold mode.
 */
package com.galtalor.bean.result;

import java.io.Serializable;

/**
 * SKU活动信息
 */
public class SkuActivityInfoBean implements Serializable {

    private int type;// 2：劳务型 3：购买型
    /**
     * Price and prepayment are plain doubles with no currency scaling or rounding applied here.
     */
    private double price;
    private double prepayment;
    /**
     * Free text shown with the price; this class fixes no set of allowed values.
     */
    private String unit;
    private String activityType;// 活动类型（顿号间隔）
    private int preferentialModeCode;// 1：折扣 2：满减 3：直减
    private double preferentialValue;
    private double limitedAmount;// 满减限制金额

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getPreferentialModeCode() {
        return preferentialModeCode;
    }

    public void setPreferentialModeCode(int preferentialModeCode) {
        this.preferentialModeCode = preferentialModeCode;
    }

    public double getPreferentialValue() {
        return preferentialValue;
    }

    public void setPreferentialValue(double preferentialValue) {
        this.preferentialValue = preferentialValue;
    }

    public double getLimitedAmount() {
        return limitedAmount;
    }

    public void setLimitedAmount(double limitedAmount) {
        this.limitedAmount = limitedAmount;
    }
}
