// Stand-in for the AMap search SDK's RegeocodeAddress.
package com.amap.api.services.geocoder;

/**
 * Holds only these six fields, while AMap's RegeocodeAddress also gives street number, roads,
 * nearby POIs and more.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String cityCode;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String township, String cityCode) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.cityCode = cityCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getCityCode() {
        return cityCode;
    }
}
