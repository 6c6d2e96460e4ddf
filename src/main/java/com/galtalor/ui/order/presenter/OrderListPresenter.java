/*
 * Drives the order list screen. Each public method starts one request through
 * RxManager.doSubscribeBean on the RxModel held in model, and an anonymous RxSubscriber passes the
 * successful result to the matching OrderListView method. Every failure, whatever the request,
 * goes to view.showResult(code, message), which OrderListView inherits from MvpResultView, so that
 * call alone does not say which request failed. Each call overwrites the inherited subscription
 * field with its new subscription.
 */
package com.galtalor.ui.order.presenter;

import android.content.Context;

import com.galtalor.base.mvp.BasePresenter;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.order.view.OrderListView;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListView>{

    /**
     * Singleton obtained once at construction; unlike in OrderDetailPresenter, every request in
     * this class goes through this field.
     */
    private RxModel model = RxModel.getInstance();
    public OrderListPresenter() {
    }
    /**
     * 获取我的订单列表
     *
     * @param context 上下文
     * @param token   后台用户标识
     * @param page    页码
     * @param status  订单状态
     */
    public void loadOrders(Context context, String token, int page ,int status) {
        // Page size is fixed at 10; page and status are forwarded to myOrders unchanged, and the
        // resulting list goes straight to showOrders without logging.
        subscription = RxManager.getInstance().doSubscribeBean(model.myOrders(token, page , 10,status), new RxSubscriber<List<MyOrderBean>>(context,true){
            @Override
            protected void _onNext(List<MyOrderBean> list) {
                showOrders(list);
            }

            protected void showOrders(List<MyOrderBean> list) {
                view.showOrders(list);
            }

            @Override
            protected void _onError(int code, String message) {
                view.showResult( code, message);
            }

        });
    }

    /**
     * 订单支付
     *
     * @param context        上下文
     * @param token          用户token
     * @param orderId        订单Id
     * @param xgPayPrice     用户支付的总服务款项
     * @param payType        支付类型
     */
    public void payOrder(Context context, String token, long orderId, long xgPayPrice, int payType) {
        // Unlike OrderDetailPresenter.payOrder, payType is not handed back to the view, so
        // showPayResult receives only the bean.
        subscription = RxManager.getInstance().doSubscribeBean(model.orderPay(token, orderId, xgPayPrice, payType), new RxSubscriber<OrderPayBean>(context,true){

            @Override
            protected void _onNext(OrderPayBean orderPayBean) {
                showPayResult(orderPayBean);
            }
            protected void showPayResult(OrderPayBean orderPayBean) {
                view.showPayResult(orderPayBean);
            }
            @Override
            protected void _onError(int code, String message) {
                view.showResult( code, message);
            }

        });
    }


    /**
     * 用户完结订单
     *
     * @param context  上下文
     * @param token    用户token
     * @param orderId  订单ID
     */
    public void endOrder(Context context, String token, long orderId) {
        // Same endOrder request as OrderDetailPresenter.endOrder2; the returned string goes
        // straight to showEndResult.
        subscription = RxManager.getInstance().doSubscribeBean(model.endOrder(token, orderId), new RxSubscriber<String>(context,true){

            @Override
            protected void _onNext(String string) {
                showEndResult(string);
            }
            protected void showEndResult(String string) {
                view.showEndResult(string);
            }
            @Override
            protected void _onError(int code, String message) {
                view.showResult( code, message);
            }

        });
    }

    /**
     * 获取虚拟号
     *
     * @param context  上下文
     * @param token    用户token
     * @param orderId  订单ID
     */
    public void getVirtualNumber(Context context, String token, long orderId){
        // Fetches the virtual number string from axb and forwards it unchanged, with no logging on
        // either outcome.
        subscription = RxManager.getInstance().doSubscribeBean(model.axb(token, orderId), new RxSubscriber<String>(context,true){

            @Override
            protected void _onNext(String string) {
                showVirtualNumber(string);
            }
            protected void showVirtualNumber(String string) {
                view.showVirtualNumber(string);
            }
            @Override
            protected void _onError(int code, String message) {
                view.showResult( code, message);
            }

        });
    }
}
