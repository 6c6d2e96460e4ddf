/*
 * Holds one order record together with its complaint status, as a Serializable set of mutable
 * fields with plain accessors and a toString. Java serialization can write it because every field
 * is a primitive or a String. Compared with MyOrderBean, complaintsStatus is an int, and skuType
 * and userId are Strings. Every setter stores its argument unchecked.
 */
package com.galtalor.bean.result;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so adding a field of a non-serializable
 * type would make writing this bean fail.
 */
public class OrdersComplaintBean implements Serializable {


    /**
     * complaintsStatus : 投诉状态
     * id : 订单id
     * isEnable : 是否有效
     * orderNo : 订单编号
     * serviceTypeId : 服务类型编号
     */

    private double additionalCost;
    private String addressDetails;
    private long appointedTime;
    private String cityCode;
    /**
     * int here, so an absent complaint status reads as 0 rather than null.
     */
    private int complaintsStatus;
    private long creatTime;
    private long downTime;
    /**
     * Primitive long id: an unset value is 0.
     */
    private long id;
    private String imageUrlService;
    private String imageUrlSpu;
    private String isEnable;
    /**
     * Costs are primitive doubles: 0.0 when unset, and decimal amounts are held only
     * approximately.
     */
    private double laborCost;
    private double materialCost;
    private String orderNo;
    private double prepayment;
    private String repairAddress;
    private long serviceTypeId;
    private String serviceTypeName;
    private long skuId;
    private String skuImageUrl;
    private String skuItemName;
    private String skuName;
    /**
     * skuType is a String here but an int in MyOrderBean and InvoiceCanBean, so copying between
     * them needs parsing or formatting.
     */
    private String skuType;
    private int status;
    private String statusName;
    private int type;
    /**
     * userId is a String here but a long in the other order beans; a non-numeric value would fail
     * if parsed into one of them.
     */
    private String userId;

    /**
     * Unlike MyOrderBean's version, this one prints complaintsStatus and skuType. isEnable,
     * skuType and userId are wrapped in quotes because they are Strings, for example userId='42'.
     * skuItemName is not printed.
     */
    @Override
    public String toString() {
        return "OrdersComplaintBean{" +
                "additionalCost=" + additionalCost +
                ", addressDetails='" + addressDetails + '\'' +
                ", appointedTime=" + appointedTime +
                ", cityCode='" + cityCode + '\'' +
                ", complaintsStatus=" + complaintsStatus +
                ", creatTime=" + creatTime +
                ", downTime=" + downTime +
                ", id=" + id +
                ", imageUrlService='" + imageUrlService + '\'' +
                ", imageUrlSpu='" + imageUrlSpu + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", laborCost=" + laborCost +
                ", materialCost=" + materialCost +
                ", orderNo='" + orderNo + '\'' +
                ", prepayment=" + prepayment +
                ", repairAddress='" + repairAddress + '\'' +
                ", serviceTypeId=" + serviceTypeId +
                ", serviceTypeName='" + serviceTypeName + '\'' +
                ", skuId=" + skuId +
                ", skuImageUrl='" + skuImageUrl + '\'' +
                ", skuName='" + skuName + '\'' +
                ", skuType='" + skuType + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", type=" + type +
                ", userId='" + userId + '\'' +
                '}';
    }

    public double getAdditionalCost() {
        return additionalCost;
    }

    public void setAdditionalCost(double additionalCost) {
        this.additionalCost = additionalCost;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public long getAppointedTime() {
        return appointedTime;
    }

    public void setAppointedTime(long appointedTime) {
        this.appointedTime = appointedTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Returns 0 when no status was set, which matches a status actually sent as 0.
     */
    public int getComplaintsStatus() {
        return complaintsStatus;
    }

    public void setComplaintsStatus(int complaintsStatus) {
        this.complaintsStatus = complaintsStatus;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrlService() {
        return imageUrlService;
    }

    public void setImageUrlService(String imageUrlService) {
        this.imageUrlService = imageUrlService;
    }

    public String getImageUrlSpu() {
        return imageUrlSpu;
    }

    public void setImageUrlSpu(String imageUrlSpu) {
        this.imageUrlSpu = imageUrlSpu;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(double laborCost) {
        this.laborCost = laborCost;
    }

    public double getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(double materialCost) {
        this.materialCost = materialCost;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(double prepayment) {
        this.prepayment = prepayment;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
    }

    public long getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(long serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuType() {
        return skuType;
    }

    /**
     * Stores the text as given; parsing it as a number is left to the caller.
     */
    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
