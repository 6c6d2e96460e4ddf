/*
 * One recommended service shown to the user: the SKU id, its name, description, logo link and
 * price, and the names of the first- and second-level categories it sits under.
 */
package com.galtalor.bean.result;

/**
 * 推荐
 */
public class RecommendsBean {

    /**
     * Identifies the recommended SKU; the class has no separate id of its own.
     */
    private long skuId;
    private String name;
    private String description;
    private String logoUrl;
    /**
     * Price as a double. It reads 0 when absent, which a display cannot tell apart from a zero
     * price.
     */
    private double price;
    /**
     * Category names are kept as display strings, and no category ids are carried.
     */
    private String oneLevelName;// 一级栏目
    private String twoLevelName;// 二级栏目

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOneLevelName() {
        return oneLevelName;
    }

    public void setOneLevelName(String oneLevelName) {
        this.oneLevelName = oneLevelName;
    }

    public String getTwoLevelName() {
        return twoLevelName;
    }

    public void setTwoLevelName(String twoLevelName) {
        this.twoLevelName = twoLevelName;
    }
}
