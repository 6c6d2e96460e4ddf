/*
 * Mutable holder for a chosen address. It has no constructor with arguments, so a new instance has
 * null strings and 0.0 for both coordinates until the setters fill them; each getter returns the
 * stored value as is.
 */
package com.galtalor.bean.event;

/*地图选择的地址*/
public class AddressEdirorEventBean {
    /*省+市+区*/
    private String region;
    /*街道详细*/
    private String addressDetails;
    /*经度*/
    private double longitude;
    /*纬度*/
    private double latitude;
    /*城市code*/
    private String cityCode;
    /*区域code*/
    private String regionCode;

    /**
     * Quotes the four string fields and prints the two doubles bare. A missing string therefore
     * shows as 'null' and an unset coordinate as 0.0, which helps tell an empty bean from a filled
     * one in logs.
     */
    @Override
    public String toString() {
        return "AddressEdirorEventBean{" +
                "region='" + region + '\'' +
                ", addressDetails='" + addressDetails + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", cityCode='" + cityCode + '\'' +
                ", regionCode='" + regionCode + '\'' +
                '}';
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

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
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
