/*
 * Holds one record in 36 private fields, each with a getter and a setter that store and return the
 * value unchanged, plus a toString that prints every field. No method checks, converts or links
 * fields. Any rule between them, such as how price relates to the cost fields, has to live in the
 * calling code. The class has only the implicit no-argument constructor, so an object starts from
 * Java defaults and is filled in through the setters.
 */
package com.galtalor.bean.result;

public class SkusIDBean {

    /**
     * This is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit zero. The same holds for every int, long and double field here.
     */
    private int additionalCost;
    /**
     * Typed as Object, so it accepts any value, including null, and returns it as stored. Callers
     * must check the runtime type or cast before using it as a number or text. Every other Object
     * field here behaves the same way.
     */
    private Object additionalCostCode;
    private String cityCode;
    private Object commissionMoney;
    private Object commissionType;
    private String content;
    /**
     * The spelling creatTime is carried into getCreatTime and setCreatTime, so renaming those
     * accessors changes the public method names that callers use.
     */
    private long creatTime;
    private Object dealerCommission;
    private Object freezingDays;
    /**
     * id is a long, while parentId and skuBaseId are int. Putting a long into an int needs a
     * narrowing cast that keeps only the low 32 bits, so 4294967301L becomes 5.
     */
    private long id;
    private String imageUrl;
    private String insuranceType;
    /**
     * isEnable and isShow are Strings, not booleans, so a flag test has to compare text.
     */
    private String isEnable;
    private String isShow;
    private int laborCost;
    private Object laborCostCode;
    private int level;
    private String logoUrl;
    /**
     * materialCost is a double, while additionalCost and laborCost are int, so any sum of them is
     * computed in double: 3 + 4 + 2.5 gives 9.5.
     */
    private double materialCost;
    private Object materialCostCode;
    private Object merchantCommission;
    private String name;
    private int parentId;
    private Object platformCommission;
    /**
     * prepayment and price are held as text, so arithmetic on them needs parsing by the caller.
     * Nothing in this class checks their format.
     */
    private String prepayment;
    private String price;
    private Object retentionTime;
    private int salesCount;
    private int skuBaseId;
    private String summary;
    private Object type;
    private Object uniqueCode;
    private String unit;
    private long updateTime;
    private Object warrantyDays;
    private Object xgCommission;

    @Override
    public String toString() {
        // Builds the text by string concatenation. String fields other than prepayment are wrapped
        // in single quotes, while numeric and Object fields print bare. A null reference prints as
        // the word null. With only name set to "Pipe" and id set to 7, the output contains id=7,
        // name='Pipe', cityCode='null', additionalCostCode=null and laborCost=0.
        return "SkusIDBean{" +
                "additionalCost=" + additionalCost +
                ", additionalCostCode=" + additionalCostCode +
                ", cityCode='" + cityCode + '\'' +
                ", commissionMoney=" + commissionMoney +
                ", commissionType=" + commissionType +
                ", content='" + content + '\'' +
                ", creatTime=" + creatTime +
                ", dealerCommission=" + dealerCommission +
                ", freezingDays=" + freezingDays +
                ", id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", insuranceType='" + insuranceType + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", isShow='" + isShow + '\'' +
                ", laborCost=" + laborCost +
                ", laborCostCode=" + laborCostCode +
                ", level=" + level +
                ", logoUrl='" + logoUrl + '\'' +
                ", materialCost=" + materialCost +
                ", materialCostCode=" + materialCostCode +
                ", merchantCommission=" + merchantCommission +
                ", name='" + name + '\'' +
                ", parentId=" + parentId +
                ", platformCommission=" + platformCommission +
                ", prepayment=" + prepayment +
                ", price='" + price + '\'' +
                ", retentionTime=" + retentionTime +
                ", salesCount=" + salesCount +
                ", skuBaseId=" + skuBaseId +
                ", summary='" + summary + '\'' +
                ", type=" + type +
                ", uniqueCode=" + uniqueCode +
                ", unit='" + unit + '\'' +
                ", updateTime=" + updateTime +
                ", warrantyDays=" + warrantyDays +
                ", xgCommission=" + xgCommission +
                '}';
    }

    public int getAdditionalCost() {
        return additionalCost;
    }

    /**
     * The setter stores the value with no bounds check, so negative numbers and zero are kept
     * exactly as given.
     */
    public void setAdditionalCost(int additionalCost) {
        this.additionalCost = additionalCost;
    }

    public Object getAdditionalCostCode() {
        return additionalCostCode;
    }

    /**
     * Assigns the reference directly, so the caller and this object share the same instance. Later
     * changes to a mutable argument show through the getter.
     */
    public void setAdditionalCostCode(Object additionalCostCode) {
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

    /**
     * Returns whatever setCreatTime last stored, or 0 if it was never called.
     */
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

    /**
     * Accepts any long, including 0 and negatives, without checking.
     */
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

    /**
     * Returns 0.0 until setMaterialCost is called.
     */
    public double getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(double materialCost) {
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

    /**
     * Accepts null or empty text. No parsing happens here, so a malformed price only shows up
     * where a caller converts it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public Object getRetentionTime() {
        return retentionTime;
    }

    public void setRetentionTime(Object retentionTime) {
        this.retentionTime = retentionTime;
    }

    public int getSalesCount() {
        return salesCount;
    }

    /**
     * No lower bound is enforced, so a negative count is stored as given.
     */
    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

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

    /**
     * Returns 0 if the value was never set. Nothing here keeps it in step with creatTime.
     */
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

    /**
     * The last accessor pair. Like the others, it stores the reference with no type or null check.
     */
    public void setXgCommission(Object xgCommission) {
        this.xgCommission = xgCommission;
    }
}
