/*
 * One entry of an order's tracking history: the state number, a note and a creation time, carried
 * as plain values.
 */
package com.galtalor.bean.result;

/**
 * 订单跟踪
 */
public class OrderTrackingBean {

    /**
     * Despite the field name, this holds the order state number, according to its note.
     */
    private int type;// 订单状态
    private String remarks;
    private long creatTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }
}
