package com.galtalor.bean.request;

/**
 * 购物车商品编辑
 *
 */
public class ShoppingCartEditRequestBean extends BaseRequestBean {

    /**
     * @param cartId 购物车ID
     * @param count 个数
     * @param type  1选择 2减少
     * @param problemId 问题Id
     */
    public ShoppingCartEditRequestBean(long cartId, int count, int type, long problemId) {
        this.cartId = cartId;
        this.count = count;
        this.type = type;
        this.problemId = problemId;
    }

    private long cartId;// 购物车ID
    private int count;// 个数
    /**
     * Only 1 and 2 are documented, but other values are stored unchecked.
     */
    private int type;// int 1选择 2减少
    /**
     * Like every field here, it is set only through the constructor.
     */
    private long problemId;
}
