/*
 * Serializable SKU record used as a jump target, holding the server's ids, names, description,
 * city, pricing and order type plus two client-only fields, a chosen count and a display string
 * for the activity price. Because the whole object is serialized, those local fields travel with
 * it when it is passed along.
 */
package com.galtalor.bean.result;

import java.io.Serializable;

/**
 * 可跳转的SKU
 */
public class SkuSuperIDBean implements Serializable {

    private long id;
    private long skuBaseId;
    private String name;
    private String spuName;
    private String logoUrl;
    private String content;// 服务说明
    private String cityCode;
    /**
     * Adds 1 for fixed price to the 2 and 3 used by the other SKU beans, so code shared with them
     * must handle the extra value.
     */
    private int type;// 1：固定价 2：劳务型 3：购买型
    /**
     * Separate from type: type says how the SKU is priced, while this holds the order type code.
     */
    private int orderType;// 下单类型
    private double price;
    private double prepayment;
    private String unit;
    /**
     * Starts at 0, the int default, until the client sets it.
     */
    private int count;// 个数（本地）
    /**
     * Holds text for display rather than a number, so price arithmetic goes through price.
     */
    private String discountsPrice;// 活动价格文字（本地）

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSkuBaseId() {
        return skuBaseId;
    }

    public void setSkuBaseId(long skuBaseId) {
        this.skuBaseId = skuBaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDiscountsPrice() {
        return discountsPrice;
    }

    public void setDiscountsPrice(String discountsPrice) {
        this.discountsPrice = discountsPrice;
    }
}
