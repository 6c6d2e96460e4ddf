/*
 * Wraps a list of per-order beans so several orders go out in one request; the list reference is
 * kept as passed.
 */
package com.galtalor.bean.request;

import java.util.List;

public class ShoppingBatchOrderRequestBean extends BaseRequestBean {

    public ShoppingBatchOrderRequestBean(List<ShoppingBatchOrderTwoRequestBean> orderList) {
        this.orderList = orderList;
    }

    private List<ShoppingBatchOrderTwoRequestBean> orderList;
}
