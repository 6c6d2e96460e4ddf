/*
 * One saved address of the user: contact name, phone and sex, a region label and street detail, a
 * default marker, coordinates kept as strings, and city and region codes. It is Serializable so a
 * whole address can be passed or stored as one object.
 */
package com.galtalor.bean.result;

import java.io.Serializable;

/**
 * 用户地址
 */
public class MyAddressBean implements Serializable {

    private long id;
    private String name;// 联系人姓名
    private String tel;// 电话号码
    /**
     * Same 1/2 code as InfoBean's sex, but typed int here, so a value copied from there must be
     * parsed first.
     */
    private int sex;// 1：男 2：女
    private String region;// 省+市+区
    private String addressDetails;// 街道详细
    /**
     * Compare with 2 rather than treating it as a boolean; an unset field reads 0.
     */
    private int isDefault;// 2：默认地址
    /**
     * Coordinates are strings here while OrderDetailsBean keeps doubles, so converting between
     * them needs parsing, which throws on null or non-numeric text.
     */
    private String longitude;
    private String latitude;
    /**
     * Codes kept as strings preserve any leading zeros and compare with equals.
     */
    private String cityCode;
    private String regionCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
