/*
 * Carries the full detail of one repair order: identity and status, the service item booked,
 * contact and location, appointment and notes, the fee breakdown, discounts, the assigned worker's
 * id, and three nested parts for cancellation, the latest tracking entry and images. The material
 * and surcharge breakdowns arrive as JSON text rather than as lists, so a caller parses them into
 * CostBean entries before showing each line. The class and all three nested types are
 * Serializable, so the whole object can be passed on in one piece.
 */
package com.galtalor.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean implements Serializable {

    /**
     * There are two identifiers: id is the numeric key and orderNo the display number. The invoice
     * rows in ApplyInvoicedetailBean carry only orderNo.
     */
    private long id;// 订单ID
    private String orderNo;// 订单编号
    /**
     * A numeric state paired with a ready-made statusName; OrderTrackingBean's type carries the
     * order state too, according to its note.
     */
    private int status;// 订单状态
    private String statusName;
    private String serviceTypeName;
    /**
     * skuItemId and skuItemName name the booked item, skuName its SKU, and skuType is a kind code
     * with no mapping here.
     */
    private long skuItemId;
    private String skuItemName;
    private String skuName;
    private int skuType;
    /**
     * Quantity ordered; it reads 0 when absent.
     */
    private int count;// 个数
    private String userName;
    private String tel;
    private String repairAddress;
    /**
     * Coordinates are doubles here, unlike the string coordinates of MyAddressBean.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds a region code string, according to its note, not a display name.
     */
    private String cityArea;// 区域编码
    /**
     * Appointment time as a long; this class does not fix its unit.
     */
    private long appointedTime;// 预约时间
    private String remarks;// 问题描述
    private String repairRemarks;// 维修记录
    /**
     * Fee amounts are doubles, and adding them can leave binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004. A displayed total is therefore usually formatted to two decimals.
     */
    private double prepayment;// 预付费
    private double laborCost;// 人工费
    private double materialCost;// 材料费
    /**
     * JSON array text, not a list. Parse it into CostBean items, each giving one line's name,
     * count and price, and check for null before parsing.
     */
    private String materialCostDetails;// 材料费明细（CostBean的JSON数组）
    private double additionalCost;// 附加费
    /**
     * Same JSON array form as the material details, parsed with the same CostBean type.
     */
    private String additionalCostDetails;// 附加费明细（CostBean的JSON数组）
    /**
     * Refers to a coupon's couponId according to its note, while couponMoney gives the amount
     * taken off.
     */
    private long couponId;// 优惠券ID
    private double couponMoney;// 优惠券金额
    /**
     * isActivity is a 1/2 code, not a boolean: 2 means the order joined an activity. activityType
     * and activityMoney are read together with it.
     */
    private int isActivity;// 1：未参加活动 2：参加活动
    private int activityType;// 1：折扣 2：满减 3：直减
    /**
     * Read against activityType, since this one field serves all three activity kinds.
     */
    private double activityMoney;// 活动优惠值
    /**
     * Worker id; it reads 0 when none is set.
     */
    private long xgId;// 师傅ID
    /**
     * These nested objects stay null when absent, so check them before reading typeName or
     * remarks.
     */
    private OrderCancelBean orderCancel;// 取消信息
    private OrderOperateRecordBean orderOperateRecord;// 最新跟踪记录
    /**
     * Images of both kinds share one list, so filter on each entry's type to split report photos
     * from repair photos.
     */
    private List<orderImageBean> orderImage;// 订单图片

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public long getSkuItemId() {
        return skuItemId;
    }

    public void setSkuItemId(long skuItemId) {
        this.skuItemId = skuItemId;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityArea() {
        return cityArea;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public long getAppointedTime() {
        return appointedTime;
    }

    public void setAppointedTime(long appointedTime) {
        this.appointedTime = appointedTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRepairRemarks() {
        return repairRemarks;
    }

    public void setRepairRemarks(String repairRemarks) {
        this.repairRemarks = repairRemarks;
    }

    public double getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(double prepayment) {
        this.prepayment = prepayment;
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

    public String getMaterialCostDetails() {
        return materialCostDetails;
    }

    public void setMaterialCostDetails(String materialCostDetails) {
        this.materialCostDetails = materialCostDetails;
    }

    public double getAdditionalCost() {
        return additionalCost;
    }

    public void setAdditionalCost(double additionalCost) {
        this.additionalCost = additionalCost;
    }

    public String getAdditionalCostDetails() {
        return additionalCostDetails;
    }

    public void setAdditionalCostDetails(String additionalCostDetails) {
        this.additionalCostDetails = additionalCostDetails;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public double getActivityMoney() {
        return activityMoney;
    }

    public void setActivityMoney(double activityMoney) {
        this.activityMoney = activityMoney;
    }

    public long getXgId() {
        return xgId;
    }

    public void setXgId(long xgId) {
        this.xgId = xgId;
    }

    public OrderCancelBean getOrderCancel() {
        return orderCancel;
    }

    public void setOrderCancel(OrderCancelBean orderCancel) {
        this.orderCancel = orderCancel;
    }

    public OrderOperateRecordBean getOrderOperateRecord() {
        return orderOperateRecord;
    }

    public void setOrderOperateRecord(OrderOperateRecordBean orderOperateRecord) {
        this.orderOperateRecord = orderOperateRecord;
    }

    public List<orderImageBean> getOrderImage() {
        return orderImage;
    }

    public void setOrderImage(List<orderImageBean> orderImage) {
        this.orderImage = orderImage;
    }

    /**
     * Cancellation info: who cancelled and why, both as display text.
     */
    public static class OrderCancelBean implements Serializable {

        private String typeName;// 取消方
        private String content;// 取消原因

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Holds only the newest tracking entry, a time and a note, without the state number that
     * OrderTrackingBean adds.
     */
    public static class OrderOperateRecordBean implements Serializable {

        private long creatTime;
        private String remarks;

        public long getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(long creatTime) {
            this.creatTime = creatTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    public static class orderImageBean implements Serializable {

        private int type;// 1：报修图片 2：维修图片
        private String imageUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
