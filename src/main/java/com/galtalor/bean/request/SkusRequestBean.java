/*
 * Pairs a name to search for with a city code, both fixed at construction.
 */
package com.galtalor.bean.request;

/**
 * 商品搜索
 */
public class SkusRequestBean extends BaseRequestBean {

    public SkusRequestBean(String name, String cityCode) {
        this.name = name;
        this.cityCode = cityCode;
    }

    private String name;
    private String cityCode;
}
