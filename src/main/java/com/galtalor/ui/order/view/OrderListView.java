/*
 * Callback contract for the order list screen; failures arrive through showResult from
 * MvpResultView rather than through a method declared here.
 */
package com.galtalor.ui.order.view;

import com.galtalor.base.mvp.MvpResultView;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.bean.result.OrderPayBean;

import java.util.List;

public interface OrderListView extends MvpResultView {
    void showOrders(List<MyOrderBean> list);

    void showPayResult(OrderPayBean orderPayBean);

    void showEndResult(String string);

    void showVirtualNumber(String string);
}
