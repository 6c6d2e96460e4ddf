/*
 * Request body for rating an order. The constructor fills every field at once, and plain getters
 * and setters then let callers read or change each one on its own. Scores are stored exactly as
 * given.
 */
package com.galtalor.bean.request;

public class OrderCommentRequestBean extends BaseRequestBean {

    public OrderCommentRequestBean(long orderId, int type, String content, int speed, int appearance, int attitude, int profession, int isAnonymous) {
        this.orderId = orderId;
        this.type = type;
        this.content = content;
        this.speed = speed;
        this.appearance = appearance;
        this.attitude = attitude;
        this.profession = profession;
        this.isAnonymous = isAnonymous;
    }

    private long orderId;// 订单ID
    /**
     * These 1/2/3 codes match the origin codes used by WeChatBean, so the same number names the
     * same business line in both requests.
     */
    private int type;// int	1维修 2、酒店 3：商城
    private String content;// 评论内容
    /**
     * Neither the constructor nor the setters check the ranges, so a score outside them passes
     * through unchanged.
     */
    private int speed;// 速度分数，0-5分
    private int appearance;// int	自恋分数，0-5分
    /**
     * Unlike speed and appearance, this score starts at 1, so 0 is a valid speed but not a valid
     * attitude or profession.
     */
    private int attitude;// 态度分数 1-5分
    private int profession;// 专业度分数 1-5分
    /**
     * Kept as an int flag rather than a boolean, so callers pass 0 or 1.
     */
    private int isAnonymous;// 是否匿名，0：否，1：是

    /**
     * The accessors below do plain reads and writes with no validation.
     */
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
