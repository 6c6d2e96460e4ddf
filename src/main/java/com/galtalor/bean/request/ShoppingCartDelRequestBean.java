/*
 * Carries only the cart id of the item to remove, set by the constructor.
 */
package com.galtalor.bean.request;

/**
 * 购物车商品删除
 */
public class ShoppingCartDelRequestBean extends BaseRequestBean {

    /**
     * @param cartId 购物车ID
     */
    public ShoppingCartDelRequestBean(long cartId) {
        this.cartId = cartId;
    }

    private long cartId;// 购物车ID
}
