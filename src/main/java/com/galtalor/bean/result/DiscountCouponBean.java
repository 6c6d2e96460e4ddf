/*
 * Describes one coupon the user holds: its ids, kind, discount and threshold amounts, validity
 * window, status, and the cities and services it applies to, plus two flags the client sets for
 * display. The class and both nested list types are Serializable, so the whole object graph can be
 * serialized together. If a nested type dropped Serializable, serializing a coupon whose lists
 * hold elements would throw NotSerializableException.
 */
package com.galtalor.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券
 */
public class DiscountCouponBean implements Serializable {

    /**
     * There are two ids: this one identifies the user's own copy, while couponId identifies the
     * coupon itself. Two copies of one coupon therefore share couponId but differ here.
     */
    private long id;// 用户优惠券id
    private long couponId;// 优惠券id
    private String name;
    private int type;// 1：满减券 3：直减券
    private double amount;// 优惠金额
    /**
     * Read together with amount for type 1: with limitedAmount 100 and amount 20, spending 100
     * earns 20 off.
     */
    private double limitedAmount;// 满减限制金额
    /**
     * Validity bounds are stored as longs, and this class fixes neither their unit nor their time
     * zone.
     */
    private long startDate;
    private long endDate;
    private int status;// 2：冻结 3、4：失效
    /**
     * A single string rather than a list, so callers split it on the enumeration comma to get each
     * channel code.
     */
    private String usableRange;// 1:APP,2:微信（顿号间隔）
    private List<CityListBean> cityList;// 可用城市
    private List<SkuListBean> skuList;// 可用服务
    /**
     * These two flags are client-side state, not server data. They start false and change only
     * through setExpand and setPast.
     */
    private boolean isExpand;// 是否展开（本地）
    private boolean isPast;// 是否过期（本地）

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getLimitedAmount() {
        return limitedAmount;
    }

    public void setLimitedAmount(double limitedAmount) {
        this.limitedAmount = limitedAmount;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isPast() {
        return isPast;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    public static class CityListBean implements Serializable {

        private String shortName;// 省
        private String fullName;// 城市

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }

    /**
     * Holds only a service name, with no id, so services are matched by name.
     */
    public static class SkuListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
