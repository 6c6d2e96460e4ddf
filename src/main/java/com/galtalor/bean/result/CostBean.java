/*
 * One named entry of a cost breakdown, holding a count and a price as plain values with no derived
 * total. Both numbers read 0 when absent.
 */
package com.galtalor.bean.result;

/**
 * 材料费、附加费明细
 */
public class CostBean {

    private String name;// 名称
    private int count;// 个数
    private double price;// 价格

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
