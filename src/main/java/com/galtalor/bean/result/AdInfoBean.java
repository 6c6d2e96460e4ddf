/*
 * Plain holder for one advertisement: image address, link, product id and status, each with a
 * getter and a setter. Nothing here checks that the link or product id matching the status is
 * actually set.
 */
package com.galtalor.bean.result;

/**
 * 广告信息
 */
public class AdInfoBean {

    private String imgUrl;// 图片地址
    private String imgLink;// 图片链接
    private long skuCityId;// 产品id
    private int status;// 1：跳转产品 2：跳转链接 3：不跳转

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public long getSkuCityId() {
        return skuCityId;
    }

    public void setSkuCityId(long skuCityId) {
        this.skuCityId = skuCityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
