package com.galtalor.bean.request;

public class UserEditAddressRequestBean extends BaseRequestBean {

    /**
     * @param name
     * @param tel
     * @param region
     * @param addressDetails
     * @param isDefault 是否默认地址 0：否，1：是
     * @param longitude
     * @param latitude
     * @param cityCode
     * @param id
     */
    public UserEditAddressRequestBean(String name, String tel, String region, String addressDetails, int isDefault, String longitude, String latitude, String cityCode, long id,
                                      String regionCode, int sex) {
        this.name = name;
        this.tel = tel;
        this.region = region;
        this.addressDetails = addressDetails;
        this.isDefault = isDefault;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityCode = cityCode;
        this.id = id;
        this.regionCode = regionCode;
        this.sex = sex;
    }

    private String name;// 联系人姓名
    private String tel;// 电话号码
    private String region;// 省+市+区
    private String addressDetails;// 街道详细
    private int isDefault;// 是否默认地址 0：否，1：是
    /**
     * Coordinates are Strings here, whereas AddNewAddressRequestBean sends doubles, so callers
     * must format them before construction.
     */
    private String longitude;// 经度
    private String latitude;// 纬度
    private String cityCode;// 城市code
    /**
     * id picks the stored address to edit. The other fields mirror AddNewAddressRequestBean.
     */
    private long id;// 地址ID
    private String regionCode;
    private int sex;//1:男 2:女
}
