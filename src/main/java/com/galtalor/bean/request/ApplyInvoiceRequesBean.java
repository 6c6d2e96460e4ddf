/*
 * Request body built in one step. The constructor takes all eight values, and the class has no
 * setters or getters, so it offers no way to change them after creation.
 */
package com.galtalor.bean.request;

import java.util.List;

/**
 * 申请发票
 */
public class ApplyInvoiceRequesBean extends BaseRequestBean {

    public ApplyInvoiceRequesBean(List<String> orderIds, String title, String identifyNumber, String remarks, String name, String tel, String address, String addressDetails) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show up in
        // this request.
        this.orderIds = orderIds;
        this.title = title;
        this.identifyNumber = identifyNumber;
        this.remarks = remarks;
        this.name = name;
        this.tel = tel;
        this.address = address;
        this.addressDetails = addressDetails;
    }

    private List<String> orderIds;// 订单ID
    private String title;// 发票抬头
    private String identifyNumber;// 纳税人识别号
    private String remarks;// 备注
    private String name;// 收件人
    private String tel;// 电话号码
    private String address;// 地区
    private String addressDetails;// 详细地址
}
