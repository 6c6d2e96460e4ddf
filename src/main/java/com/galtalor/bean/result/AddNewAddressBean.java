package com.galtalor.bean.result;

/**
 * 添加地址返回结果，客户端不读取其中字段
 */
public class AddNewAddressBean {

}
