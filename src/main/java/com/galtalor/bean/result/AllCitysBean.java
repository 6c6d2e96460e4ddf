package com.galtalor.bean.result;

/**
 * 运营城市，客户端不读取其中字段
 */
public class AllCitysBean {

}
