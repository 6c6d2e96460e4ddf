/*
 * Describes one SKU for its detail page: two ids, a name, a main image link, a logo link, a detail
 * image, a service description, a city code and a price. Its toString prints all nine fields and
 * quotes the string ones.
 */
package com.galtalor.bean.result;

/**
 * SKU详情
 */
public class SKUDetailsBean {

    /**
     * id and skuBaseId are separate longs, and nothing in this class relates one to the other.
     */
    private long id;
    private long skuBaseId;
    private String name;
    /**
     * There are three image fields: imageUrl and logoUrl hold links, while contentImage holds the
     * detail image as a single string, according to its note.
     */
    private String imageUrl;
    private String logoUrl;
    private String contentImage;// 详情图片
    private String content;// 服务说明
    /**
     * City code as a string, the same form as MyAddressBean's cityCode, so the two compare with
     * equals rather than ==.
     */
    private String cityCode;
    /**
     * Price as a double; it reads 0 when unset.
     */
    private double price;

    /**
     * Output is for reading only. Quotes inside values are not escaped, so the text cannot be
     * parsed back reliably.
     */
    @Override
    public String toString() {
        return "SKUDetailsBean{" +
                "id=" + id +
                ", skuBaseId=" + skuBaseId +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", contentImage='" + contentImage + '\'' +
                ", content='" + content + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", price=" + price +
                '}';
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getContentImage() {
        return contentImage;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
