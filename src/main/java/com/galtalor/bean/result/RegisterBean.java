package com.galtalor.bean.result;

/**
 * 注册返回结果，客户端不读取其中字段
 */
public class RegisterBean {

}
