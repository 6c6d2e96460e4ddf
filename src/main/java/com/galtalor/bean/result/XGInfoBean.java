/*
 * Holds one record in 44 private fields, each with a getter that returns the stored value and a
 * setter that overwrites it unchanged. No method checks ranges, formats or relations between
 * fields. The class defines no toString, equals or hashCode, so printing and comparing fall back
 * to Object's identity-based behaviour. Only the implicit no-argument constructor exists, so unset
 * primitives read 0 or 0.0 and references read null until a setter runs.
 */
package com.galtalor.bean.result;

public class XGInfoBean {

    private String adcode;
    private String avatarAddress;
    private String bankCardName;
    private String bankCardNo;
    /**
     * Status-like values such as this one are plain ints with no named constants or checks. Any
     * value, including a negative one, is accepted, and 0 is also what an unset field reads.
     */
    private int bankVerificationStatus;
    private int birthYear;
    /**
     * bond, freezingAmount, incomeAccountAmount and rechargeAccountAmount are doubles, which store
     * binary fractions. For example 0.1 + 0.2 gives 0.30000000000000004, so exact decimal totals
     * need rounding by the caller.
     */
    private double bond;
    /**
     * Reads 0 until setCreatTime is called; the same default applies to joinTime and updateTime.
     */
    private long creatTime;
    private double freezingAmount;
    private double globalScoring;
    private long gradeId;
    /**
     * id is an int, while gradeId and recommendId are long. An int widens to a long without loss,
     * but the reverse needs a cast that can drop high bits.
     */
    private int id;
    private int idVerificationStatus;
    private String idcard;
    private double incomeAccountAmount;
    /**
     * isEnable and isFull are Strings, not booleans, so flag tests must compare text and handle
     * null.
     */
    private String isEnable;
    private String isFull;
    private String jobNumber;
    private long joinTime;
    /**
     * latitude and longitude are held as text. Numeric use needs a parse such as
     * Double.parseDouble, which throws NumberFormatException on malformed text and
     * NullPointerException on null.
     */
    private String latitude;
    private int level;
    private String levelName;
    private String longitude;
    private String name;
    private int numberOfStars;
    private String openAccountBranch;
    private String openAccountCity;
    private String password;
    /**
     * postalCode is this class's only Object field, so its getter returns whatever was set.
     * Callers must check its runtime type before using it.
     */
    private Object postalCode;
    /**
     * Counts such as this one and rewardCount are ints with no lower bound enforced.
     */
    private int punishmentCount;
    private String pushId;
    private String realName;
    private double rechargeAccountAmount;
    private long recommendId;
    private String recommendName;
    private String registerAdcode;
    private String registerAddress;
    private String resident;
    private String residentDetail;
    private int rewardCount;
    private String sex;
    private int status;
    private String tel;
    private long updateTime;


    /**
     * Returns the stored String, which is null until setAdcode runs.
     */
    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAvatarAddress() {
        return avatarAddress;
    }

    public void setAvatarAddress(String avatarAddress) {
        this.avatarAddress = avatarAddress;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public int getBankVerificationStatus() {
        return bankVerificationStatus;
    }

    public void setBankVerificationStatus(int bankVerificationStatus) {
        this.bankVerificationStatus = bankVerificationStatus;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public double getBond() {
        return bond;
    }

    /**
     * Overwrites bond as given. NaN, infinities and negative amounts are all accepted.
     */
    public void setBond(double bond) {
        this.bond = bond;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public double getFreezingAmount() {
        return freezingAmount;
    }

    public void setFreezingAmount(double freezingAmount) {
        this.freezingAmount = freezingAmount;
    }

    public double getGlobalScoring() {
        return globalScoring;
    }

    public void setGlobalScoring(double globalScoring) {
        this.globalScoring = globalScoring;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public int getId() {
        return id;
    }

    /**
     * Accepts any int, so 0 set on purpose looks the same as a value never set.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIdVerificationStatus() {
        return idVerificationStatus;
    }

    public void setIdVerificationStatus(int idVerificationStatus) {
        this.idVerificationStatus = idVerificationStatus;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public double getIncomeAccountAmount() {
        return incomeAccountAmount;
    }

    public void setIncomeAccountAmount(double incomeAccountAmount) {
        this.incomeAccountAmount = incomeAccountAmount;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLevel() {
        return level;
    }

    /**
     * No range check, so level and levelName can be set independently and may disagree.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = numberOfStars;
    }

    public String getOpenAccountBranch() {
        return openAccountBranch;
    }

    public void setOpenAccountBranch(String openAccountBranch) {
        this.openAccountBranch = openAccountBranch;
    }

    public String getOpenAccountCity() {
        return openAccountCity;
    }

    public void setOpenAccountCity(String openAccountCity) {
        this.openAccountCity = openAccountCity;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Object getPostalCode() {
        return postalCode;
    }

    /**
     * Stores the reference itself, not a copy, so the caller and this object share the same
     * instance.
     */
    public void setPostalCode(Object postalCode) {
        this.postalCode = postalCode;
    }

    public int getPunishmentCount() {
        return punishmentCount;
    }

    public void setPunishmentCount(int punishmentCount) {
        this.punishmentCount = punishmentCount;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getRechargeAccountAmount() {
        return rechargeAccountAmount;
    }

    public void setRechargeAccountAmount(double rechargeAccountAmount) {
        this.rechargeAccountAmount = rechargeAccountAmount;
    }

    public long getRecommendId() {
        return recommendId;
    }

    /**
     * Any long is accepted, and 0 is indistinguishable from unset.
     */
    public void setRecommendId(long recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getRegisterAdcode() {
        return registerAdcode;
    }

    public void setRegisterAdcode(String registerAdcode) {
        this.registerAdcode = registerAdcode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getResident() {
        return resident;
    }

    public void setResident(String resident) {
        this.resident = resident;
    }

    public String getResidentDetail() {
        return residentDetail;
    }

    public void setResidentDetail(String residentDetail) {
        this.residentDetail = residentDetail;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The stored int is returned as is by getStatus, with no mapping to meanings here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * The last accessor. Like the rest, it overwrites the field with no check against creatTime or
     * joinTime.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
