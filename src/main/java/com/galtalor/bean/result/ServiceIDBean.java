/*
 * Plain holder for one SKU listed under a second-level category: its ids, display name, logo
 * address, description text and a price held as a double. It has only getters and setters and is
 * neither Serializable nor Parcelable, so it cannot go into an Intent extra as it stands.
 */
package com.galtalor.bean.result;

/**
 * 二级分类下的SKU
 */
public class ServiceIDBean {

    private long id;
    private long skuBaseId;
    private String name;
    private String logoUrl;
    private String content;
    private double price;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
