package com.galtalor.bean.result;

/**
 * 默认地址，客户端不读取其中字段
 */
public class DefaultAddressBean {

}
