/*
 * Holds one order record as plain mutable fields, each with a getter and setter, plus an isChoose
 * selection flag that is independent of the order data. No setter validates or derives anything;
 * each stores its argument as given. Callers therefore have to keep related fields consistent,
 * such as the three cost parts, or status and its statusName.
 */
package com.galtalor.bean.result;

public class InvoiceCanBean {

    /**
     * Primitive boolean, so a new bean starts unselected (false) and the flag can never be null.
     */
    private boolean isChoose;//是否选中

    /**
     * Because the accessors are named isChoose/setChoose, JavaBeans introspection sees a property
     * called choose, not isChoose; a mapper working through accessors would use that name.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        // Overwrites the selection with no check; toggling is setChoose(!isChoose()).
        isChoose = choose;
    }

    /**
     * additionalCost : 附加费
     * imageUrlSpu : spu显示图片
     * isEnable : 是否启停
     * laborCost : 人工费
     * materialCost : 材料费
     * serviceTypeId : 服务类型编号
     * status : 订单状态
     */


    private double additionalCost;
    private String addressDetails;
    /**
     * Times are kept as raw long values and nothing here converts them or fixes their unit; an
     * absent value reads as 0.
     */
    private long appointedTime;
    private String cityCode;
    /**
     * complaintsStatus is an int here but a String in MyOrderBean, so copying between the two
     * needs a conversion.
     */
    private int complaintsStatus;
    private long creatTime;
    private long downTime;
    /**
     * id is a String here, while MyOrderBean and OrdersComplaintBean hold it as a long; null marks
     * an unset id.
     */
    private String id;
    private String imageUrlService;
    private String imageUrlSpu;
    /**
     * isEnable is a String, not a boolean, so the values it may hold are whatever the source
     * supplies, and it is null when absent.
     */
    private String isEnable;
    /**
     * The cost fields are primitive doubles: an unset value reads as 0.0, the same as a real zero.
     * Binary doubles also cannot hold every decimal amount exactly; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so summing costs can drift.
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
    private int skuType;
    /**
     * status and statusName are stored separately, and setStatus does not update statusName, so
     * both must be set together to stay matched.
     */
    private int status;
    private String statusName;
    private int type;
    private long userId;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
