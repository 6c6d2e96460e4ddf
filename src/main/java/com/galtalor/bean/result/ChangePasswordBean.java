package com.galtalor.bean.result;

/**
 * 找回密码返回结果，客户端不读取其中字段
 */
public class ChangePasswordBean {

}
