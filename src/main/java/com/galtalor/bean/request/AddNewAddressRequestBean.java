package com.galtalor.bean.request;

/**
 * Body for adding an address. Every field is set once in the constructor, and this class has no
 * setters or getters.
 */
public class AddNewAddressRequestBean extends BaseRequestBean {

    /**
     * @param name
     * @param tel
     * @param region
     * @param addressDetails
     * @param isDefault 是否默认地址 0：否，1：是
     * @param longitude
     * @param latitude
     * @param cityCode
     */
    public AddNewAddressRequestBean(String name, String tel, String region, String addressDetails, int isDefault, double longitude, double latitude, String cityCode,
                                    String regionCode, int sex) {
        this.name = name;
        this.tel = tel;
        this.region = region;
        this.addressDetails = addressDetails;
        this.isDefault = isDefault;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityCode = cityCode;
        this.regionCode = regionCode;
        this.sex = sex;
    }

    private String name;//联系人姓名
    private String tel;//电话号码
    private String region;//省+市+区
    private String addressDetails;//街道详细
    private int isDefault;//是否默认地址 0：否，1：是
    /**
     * Coordinates are doubles here, while UserEditAddressRequestBean carries them as Strings.
     */
    private double longitude;//经度
    private double latitude;// 纬度
    private String cityCode;//城市code
    private String regionCode;
    private int sex;

}
