/*
 * Serializable cart line, so a whole item can be put into an Intent or Bundle. It combines the
 * server's cart data (ids, names, count, order type, prepaid fee and discount terms) with
 * client-only state: the selection flag, the picked media and the image addresses after upload.
 * Serialization walks the media list too, so writing an item succeeds only if every element in it
 * is serializable.
 */
package com.galtalor.bean.result;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品
 */
public class ShoppingCartsBean implements Serializable {

    private long id;// 购物车ID
    private long skuId;
    private String name;
    private String parentName;
    private String logoUrl;
    private int count;// 个数
    private int type;// 下单类型
    private long problemId;
    private int skuType;
    /**
     * Held as a float, unlike the double prices elsewhere, so widening it to double shows float
     * rounding: 0.1f becomes 0.10000000149011612.
     */
    private float prepayment;// 服务费
    private String activityType;// 活动类型（顿号间隔）
    /**
     * A bare int with no checks in this class, so a value outside 1 to 3 is kept as is and left to
     * whoever reads it.
     */
    private int preferentialModeCode;// 1：折扣 2：满减 3：直减
    private double preferentialValue;// 优惠值
    private double limitedAmount;// 满减限制金额
    private String areaCode;
    private String cityName;
    private String areaName;
    /**
     * Not part of the server data; it stays false, the boolean default, unless the incoming data
     * or the client sets it.
     */
    private boolean isChoose;// 是否选中（本地）
    /**
     * Starts as an empty list rather than null so callers can add at once, though the setter can
     * still replace it with null.
     */
    private List<LocalMedia> selectList = new ArrayList<>();// 选择的图片（本地）
    /**
     * Kept apart from selectList; this class does not keep the two in step, so an index in one
     * need not match the other.
     */
    private List<String> selectImageUrls = new ArrayList<>();// 上传后的图片地址（本地）

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getProblemId() {
        return problemId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public float getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(float prepayment) {
        this.prepayment = prepayment;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public List<String> getSelectImageUrls() {
        return selectImageUrls;
    }

    public void setSelectImageUrls(List<String> selectImageUrls) {
        this.selectImageUrls = selectImageUrls;
    }
}
