/*
 * Holds one product record as mutable fields with plain accessors; nothing is computed or checked.
 * The fields use three kinds of typing: whole-number costs and ids as int, price, prepayment and
 * salesCount as String, and many values typed only as Object. Callers must parse the String values
 * and check the runtime type of the Object ones before using them.
 */
package com.galtalor.bean.result;

public class SkusBean {

    /**
     * additionalCost : 附加费
     * commissionMoney : 佣金
     * commissionType : 类型
     * id : 产品编号
     * imageUrl : 产品主图地址
     * insuranceType : 保险卡
     * isEnable : 是否启停
     * laborCost : 人工费
     * level : 等级
     * logoUrl : 类别显示图地址
     * materialCost : 材料费
     * merchantCommission : 佣金
     * name : 产品名称
     * platformCommission : 佣金
     * prepayment : 服务费
     * price : 产品价格
     * retentionTime : 开始销售时间
     * salesCount : 销售数量
     * skuBaseId : 父编号
     * summary : 服务注意
     * uniqueCode : 16进制唯一码
     * unit : 单位
     */

    private int additionalCost;
    /**
     * additionalCostCode is a String, while laborCostCode and materialCostCode are typed Object.
     */
    private String additionalCostCode;
    private String cityCode;
    /**
     * Object fields accept any value. Reading one needs an instanceof check and a cast, and a type
     * mismatch throws ClassCastException at that cast, not when the value is stored.
     */
    private Object commissionMoney;
    private Object commissionType;
    private String content;
    /**
     * Raw long times; 0 when absent, and no unit is fixed by this class.
     */
    private long creatTime;
    private Object dealerCommission;
    private Object freezingDays;
    private long id;
    private String imageUrl;
    private String insuranceType;
    private String isEnable;
    /**
     * isShow, like isEnable, is a String flag, so callers compare its text rather than test a
     * boolean.
     */
    private String isShow;
    /**
     * The costs here are ints, so they hold whole numbers only. A value such as 12.5 cannot be
     * stored, unlike the double costs in the order beans.
     */
    private int laborCost;
    private Object laborCostCode;
    private int level;
    private String logoUrl;
    private int materialCost;
    private Object materialCostCode;
    private Object merchantCommission;
    private String name;
    /**
     * parentId and skuBaseId are separate int fields, and neither setter touches the other.
     */
    private int parentId;
    private Object platformCommission;
    /**
     * prepayment and price are Strings, so any arithmetic first needs parsing, for example new
     * BigDecimal(price). A null or non-numeric value fails at that parse, not at the setter.
     */
    private String prepayment;
    private String price;
    private Object retentionTime;
    /**
     * salesCount is a String, so comparing as text misorders numbers: "10" sorts before "9". Parse
     * it before sorting or adding.
     */
    private String salesCount;
    private int skuBaseId;
    private String summary;
    /**
     * type is an Object here, while the order beans use an int, so it needs a runtime type check
     * before it is compared.
     */
    private Object type;
    private Object uniqueCode;
    private String unit;
    private long updateTime;
    private Object warrantyDays;
    private Object xgCommission;

    public int getAdditionalCost() {
        return additionalCost;
    }

    public void setAdditionalCost(int additionalCost) {
        this.additionalCost = additionalCost;
    }

    public String getAdditionalCostCode() {
        return additionalCostCode;
    }

    public void setAdditionalCostCode(String additionalCostCode) {
        this.additionalCostCode = additionalCostCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Object getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(Object commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public Object getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(Object commissionType) {
        this.commissionType = commissionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public Object getDealerCommission() {
        return dealerCommission;
    }

    public void setDealerCommission(Object dealerCommission) {
        this.dealerCommission = dealerCommission;
    }

    public Object getFreezingDays() {
        return freezingDays;
    }

    public void setFreezingDays(Object freezingDays) {
        this.freezingDays = freezingDays;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public int getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(int laborCost) {
        this.laborCost = laborCost;
    }

    public Object getLaborCostCode() {
        return laborCostCode;
    }

    public void setLaborCostCode(Object laborCostCode) {
        this.laborCostCode = laborCostCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(int materialCost) {
        this.materialCost = materialCost;
    }

    public Object getMaterialCostCode() {
        return materialCostCode;
    }

    public void setMaterialCostCode(Object materialCostCode) {
        this.materialCostCode = materialCostCode;
    }

    public Object getMerchantCommission() {
        return merchantCommission;
    }

    public void setMerchantCommission(Object merchantCommission) {
        this.merchantCommission = merchantCommission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Object getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(Object platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(String prepayment) {
        this.prepayment = prepayment;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns an Object, unlike creatTime and updateTime, which are longs, so the caller must find
     * out its runtime type before treating it as a time.
     */
    public Object getRetentionTime() {
        return retentionTime;
    }

    public void setRetentionTime(Object retentionTime) {
        this.retentionTime = retentionTime;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    /**
     * Returns 0 when the field was never set.
     */
    public int getSkuBaseId() {
        return skuBaseId;
    }

    public void setSkuBaseId(int skuBaseId) {
        this.skuBaseId = skuBaseId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Object getType() {
        return type;
    }

    /**
     * Stores whatever object is passed, with no check on its type.
     */
    public void setType(Object type) {
        this.type = type;
    }

    public Object getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(Object uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Object getWarrantyDays() {
        return warrantyDays;
    }

    public void setWarrantyDays(Object warrantyDays) {
        this.warrantyDays = warrantyDays;
    }

    public Object getXgCommission() {
        return xgCommission;
    }

    public void setXgCommission(Object xgCommission) {
        // Keeps the reference passed in, so a mutable object given here stays shared with the
        // caller.
        this.xgCommission = xgCommission;
    }
}
