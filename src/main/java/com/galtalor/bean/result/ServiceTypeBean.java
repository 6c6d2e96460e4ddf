/*
 * Service category record that rebuilds itself from a Parcel. The parcel constructor and
 * writeToParcel handle the same six fields in the same order, and that order is the whole wire
 * format: adding or moving a field in one without the other shifts every later value read back.
 */
package com.galtalor.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务类型（商品分类），通过Intent以ParcelableArrayList传递
 */
public class ServiceTypeBean implements Parcelable {

    private long id;
    private String name;
    private String logoUrl;
    private String cityCode;
    private long serviceTypeId;// 二级分类ID
    /**
     * Parcelled as one byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    private boolean isChoose;// 是否选中（本地）

    public ServiceTypeBean() {
    }

    protected ServiceTypeBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        logoUrl = in.readString();
        cityCode = in.readString();
        serviceTypeId = in.readLong();
        isChoose = in.readByte() != 0;
    }

    /**
     * The Parcelable machinery looks up this public static field named CREATOR to rebuild
     * instances and arrays, so it must keep that name.
     */
    public static final Creator<ServiceTypeBean> CREATOR = new Creator<ServiceTypeBean>() {
        @Override
        public ServiceTypeBean createFromParcel(Parcel in) {
            return new ServiceTypeBean(in);
        }

        @Override
        public ServiceTypeBean[] newArray(int size) {
            return new ServiceTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(logoUrl);
        dest.writeString(cityCode);
        dest.writeLong(serviceTypeId);
        dest.writeByte((byte) (isChoose ? 1 : 0));
    }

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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(long serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
