package com.galtalor.bean.request;

/**
 * 添加购物车
 */
public class AddShopBean extends BaseRequestBean {

    /**
     * @param skuId    产品id
     * @param count    个数
     * @param cityCode 城市编码
     * @param type     下单类型
     */
    public AddShopBean(long skuId, int count, String cityCode, int type) {
        this.skuId = skuId;
        this.count = count;
        this.cityCode = cityCode;
        this.type = type;
    }

    private long skuId;
    private int count;
    private String cityCode;
    private int type;
}
