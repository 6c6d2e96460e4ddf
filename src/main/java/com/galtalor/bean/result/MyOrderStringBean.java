/*
 * Reads only the result code, description and total record count of an order-list response,
 * leaving the list items out.
 */
package com.galtalor.bean.result;

/**
 * 订单列表（只读取总数）
 */
public class MyOrderStringBean {

    private int result;
    private String desc;
    /**
     * Reads 0 when absent from the data.
     */
    private int totalRecord;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
