/*
 * Holds an invoice's detail as a list of order rows, each with an order number, the item's name,
 * image and service type, a kind code, and three separate cost figures. The outer class only wraps
 * the list, and all per-order data lives in the nested row type, which has no behaviour beyond
 * getters and setters.
 */
package com.galtalor.bean.result;

import java.util.List;

/**
 * 发票详情
 */
public class ApplyInvoicedetailBean {

    /**
     * Stays null until set, because nothing here creates an empty list, so a caller that loops
     * over it checks for null first.
     */
    private List<OrderListBean> orderList;// 开票订单

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One invoiced order. Its three costs are kept apart as doubles and no total is derived here,
     * so a total such as 50.0 + 20.0 + 5.0 = 75.0 has to be added up by the caller.
     */
    public static class OrderListBean {

        private String orderNo;
        private String skuName;
        private String skuImageUrl;
        private String serviceTypeName;
        /**
         * Numeric kind code with no mapping in this class; it reads 0 when never set.
         */
        private int skuType;
        private double laborCost;
        private double materialCost;
        private double additionalCost;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuImageUrl() {
            return skuImageUrl;
        }

        public void setSkuImageUrl(String skuImageUrl) {
            this.skuImageUrl = skuImageUrl;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public int getSkuType() {
            return skuType;
        }

        public void setSkuType(int skuType) {
            this.skuType = skuType;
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

        public double getAdditionalCost() {
            return additionalCost;
        }

        public void setAdditionalCost(double additionalCost) {
            this.additionalCost = additionalCost;
        }
    }
}
