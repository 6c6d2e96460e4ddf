/*
 * Holds the review of one order: an overall rating type, free text, and four separate integer
 * scores for speed, appearance, attitude and professional skill. Its toString prints every field.
 */
package com.galtalor.bean.result;

/**
 * 订单评论信息
 */
public class OrderCommentDetailsBean {

    /**
     * The overall rating is stored apart from the four scores, and nothing here derives it from
     * them.
     */
    private int type;// 1：好评 2：中评 3：差评
    private String content;
    /**
     * The four scores are plain ints with no range enforced in this class, and unset ones read 0.
     */
    private int speed;
    private int appearance;
    private int attitude;
    private int profession;

    /**
     * Prints all six fields with the content quoted; a null content shows as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "OrderCommentDetailsBean{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", speed=" + speed +
                ", appearance=" + appearance +
                ", attitude=" + attitude +
                ", profession=" + profession +
                '}';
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
}
