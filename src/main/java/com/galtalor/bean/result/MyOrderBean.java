/*
 * Carries one order record as mutable fields with plain accessors and a toString for logging. It
 * holds the same set of fields as InvoiceCanBean, but id is a long and complaintsStatus is a
 * String, and there is no selection flag. toString joins a fixed list of fields by string
 * concatenation, quoting most String values; a null field prints as the text null.
 */
package com.galtalor.bean.result;

public class MyOrderBean {

    private double additionalCost;
    private String addressDetails;
    private long appointedTime;
    private String cityCode;
    /**
     * String here, where InvoiceCanBean and OrdersComplaintBean use an int; null marks an absent
     * value instead of 0.
     */
    private String complaintsStatus;
    private long creatTime;
    private long downTime;
    /**
     * Primitive long, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private long id;
    private String imageUrlService;
    private String imageUrlSpu;//spu显示图片
    private String isEnable;
    /**
     * Primitive double costs default to 0.0 when unset, and decimal amounts are held only
     * approximately in binary floating point.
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
     * skuType is an int here but a String in OrdersComplaintBean.
     */
    private int skuType;
    private int status;
    /**
     * Stored apart from status; neither setter updates the other.
     */
    private String statusName;
    private int type;
    /**
     * userId is a long here but a String in OrdersComplaintBean.
     */
    private long userId;

    /**
     * A field appears only if it is named in this concatenation, so complaintsStatus, skuItemName
     * and skuType are not printed, and a new field needs its own line here. Most String fields are
     * wrapped in single quotes, so orderNo "A1" prints as orderNo='A1' and a null one as
     * orderNo='null'. isEnable is a String but is printed without quotes.
     */
    @Override
    public String toString() {
        return "MyOrderBean{" +
                "additionalCost=" + additionalCost +
                ", addressDetails='" + addressDetails + '\'' +
                ", appointedTime=" + appointedTime +
                ", cityCode='" + cityCode + '\'' +
                ", creatTime=" + creatTime +
                ", downTime=" + downTime +
                ", id=" + id +
                ", imageUrlService='" + imageUrlService + '\'' +
                ", imageUrlSpu='" + imageUrlSpu + '\'' +
                ", isEnable=" + isEnable +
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
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", type=" + type +
                ", userId=" + userId +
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
     * Returns null if never set, unlike the int and long getters, which return 0.
     */
    public String getComplaintsStatus() {
        return complaintsStatus;
    }

    public void setComplaintsStatus(String complaintsStatus) {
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

    /**
     * Takes a primitive long, so it cannot record "no id"; passing 0 looks the same as never
     * calling it.
     */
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

    public String getSkuItemName() {
        return skuItemName;
    }

    public void setSkuItemName(String skuItemName) {
        this.skuItemName = skuItemName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
