/*
 * Fetches and acts on one order's data for the order detail screen. Each public method starts one
 * request through RxManager.doSubscribeBean on an RxModel call, and a per-call anonymous
 * RxSubscriber passes the result to the attached OrderDetailView. Each success goes to its own
 * show method on the view. Every failure goes to the shared showError, whose first argument is a
 * small integer naming the request, so the view must branch on it. Every method assigns the
 * inherited subscription field, so each call replaces whatever an earlier call stored there.
 */
package com.galtalor.ui.order.presenter;

import android.content.Context;

import com.galtalor.base.mvp.BasePresenter;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.OrderCommentDetailsBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.bean.result.XGInfoBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.order.view.OrderDetailView;
import com.galtalor.utils.LogUtils;

import java.util.List;

/**
 * 订单详情状态管理器
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView>{

    /**
     * Holds the RxModel obtained at construction; loadOrderDetail and loadCommentDetail call
     * through it, while the other methods call RxModel.getInstance() again on each request.
     */
    private RxModel model = RxModel.getInstance();
    /**
     * Log prefix taken from the runtime class's simple name, so a subclass would log under its own
     * name rather than this one.
     */
    private String tag = getClass().getSimpleName();
    public OrderDetailPresenter(){
    }

    /**
     * 获取订单详情数据
     *
     * @param context 上下文
     * @param token  用户token
     * @param orderID 订单ID
     */
    public void loadOrderDetail(Context context,String token,long orderID) {

        // Requests the order by token and ID; on success the bean is logged and handed to
        // showOrderDetail, and on failure showError receives 1 as its method code so the view
        // knows the detail load failed.
        subscription = RxManager.getInstance().doSubscribeBean(model.myOrderDetailsID(token,orderID), new RxSubscriber<OrderDetailsBean>(context,true){

            @Override
            protected void _onNext(OrderDetailsBean orderDetailsBean) {
                showOrderDetail(orderDetailsBean);
            }

            // Helper declared on the anonymous subscriber rather than on the presenter, so only
            // this callback can reach it; it logs before updating the view.
            protected void showOrderDetail(OrderDetailsBean orderDetailsBean) {
                LogUtils.logDebug(tag+"——订单详情——");
                view.showOrderDetail(orderDetailsBean);
            }

            @Override
            protected void _onError(int code, String message) {
                view.showError(1,code,message);
            }
        });
    }

    /**
     * 订单支付信息
     * @param context 上下文
     * @param token 用户token
     * @param orderId 订单id
     * @param xgPayPrice 支付金额
     * @param payType 支付类型
     */
    public void payOrder(Context context, String token, long orderId, long xgPayPrice, final int payType){
        // payType is final so the anonymous subscriber can capture it and pass it back with the
        // result, letting the view know which payment type the OrderPayBean belongs to; failures
        // report method code 2.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().orderPay(token, orderId,xgPayPrice,payType), new RxSubscriber<OrderPayBean>(context,true){
            @Override
            protected void _onNext(OrderPayBean  orderPayBean) {
                showPayResult(orderPayBean);
            }

            protected void showPayResult(OrderPayBean  orderPayBean) {
                LogUtils.logDebug(tag+"——订单支付——"+orderPayBean.toString());
                view.showPayResult(orderPayBean,payType);
            }

            @Override
            protected void _onError(int code, String message) {
                view.showError(2,code, message);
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
        // Asks the axb endpoint for a number string for this order and passes it to the view
        // unchanged; failures report method code 3.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().axb(token, orderId), new RxSubscriber<String>(context,true){

            @Override
            protected void _onNext(String string) {
                showVirtualNumber(string);
            }
            protected void showVirtualNumber(String string) {
                LogUtils.logDebug(tag+"——获取虚拟号——"+string);
                view.showVirtualNumber(string);
            }
            @Override
            protected void _onError(int code, String message) {
                view.showError(3,code, message);
            }

        });
    }

    /**
     *根据订单编号查询小哥信息
     *
     * @param context 上下文
     * @param userId  用户ID
     * @param orderId 订单Id
     */
    public void loadXgInfo(Context context, String userId, long orderId) {

        // Unlike the other requests, this one passes a userId rather than a token to xgInfo; both
        // outcomes are logged, and failures report method code 4.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().xgInfo(userId, orderId), new RxSubscriber<XGInfoBean>(context,true){

            @Override
            protected void _onNext(XGInfoBean  xgInfoBean) {
                showXgInfo(xgInfoBean);
            }

            protected void showXgInfo(XGInfoBean  xgInfoBean) {
                LogUtils.logDebug(tag+"——获取小哥信息成功——");
                view.showXgInfo(xgInfoBean);
            }

            @Override
            protected void _onError(int code, String message) {
                LogUtils.logDebug(tag+"——获取小哥信息失败——");
                view.showError(4,code, message);
            }
        });
    }
    /**
     * 维修后查询可用优惠券列表
     *
     * @param context      上下文
     * @param token        用户token
     * @param orderId    订单ID
     */
    public void loadCoupons(Context context, String token, long orderId) {

        // Loads the coupon list through secondCouponList and delivers it to showCoupons; failures
        // report method code 5.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().secondCouponList(token, orderId), new RxSubscriber<List<DiscountCouponBean>>(context,true){
            @Override
            protected void _onNext(List<DiscountCouponBean> list) {
                showCoupons(list);
            }

            protected void showCoupons(List<DiscountCouponBean> list) {
                LogUtils.logDebug(tag+"——维修后查询可用优惠卷——1");
                view.showCoupons(list);
            }
            @Override
            protected void _onError(int code, String message) {
                LogUtils.logDebug(tag+"——维修后查询可用优惠卷——"+code);
                view.showError(5,code, message);
            }
        });
    }
    /**
     * 维修后查询可用优惠券列表
     *
     * @param context      上下文
     * @param token        用户token
     * @param orderId    订单ID
     */
    public void loadLessCoupons(Context context, String token, long orderId) {

        // Same flow as loadCoupons, but it calls secondCouponListLess and delivers the list to
        // showLessCoupons instead.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().secondCouponListLess(token, orderId), new RxSubscriber<List<DiscountCouponBean>>(context,true){
            @Override
            protected void _onNext(List<DiscountCouponBean> list) {
                showLessCoupons(list);
            }

            protected void showLessCoupons(List<DiscountCouponBean> list) {
                LogUtils.logDebug(tag+"——维修后查询可用优惠卷——1");
                view.showLessCoupons(list);
            }
            @Override
            protected void _onError(int code, String message) {
                LogUtils.logDebug(tag+"——维修后查询可用优惠卷——"+code);
                // Shares method code 5 with loadCoupons, so showError alone cannot tell which of
                // the two coupon requests failed.
                view.showError(5,code, message);
            }
        });
    }
    /**
     * 完结订单
     *
     * @param context  上下文
     * @param token    用户token
     * @param orderId  订单ID
     */
    public void endOrder2(Context context, String token, long orderId) {
        // Calls RxModel.endOrder, the same request OrderListPresenter.endOrder makes, but reports
        // success to showOrderEnded and uses method code 6 on failure.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().endOrder(token, orderId), new RxSubscriber<String>(context,true){

            @Override
            protected void _onNext(String string) {
                showOrderEnded(string);
            }
            protected void showOrderEnded(String string) {
                LogUtils.logDebug(tag+"——完结订单——成功");
                view.showOrderEnded(string);
            }
            @Override
            protected void _onError(int code, String message) {
                LogUtils.logDebug(tag+"——完结订单——失败");
                view.showError(6,code, message);
            }

        });
    }

    /**
     * 根据订单id查询评价详情
     *
     * @param context 上下文
     * @param token  用户token
     * @param id  订单id
     */
    public void loadCommentDetail(Context context , String token, long id) {

        // Fetches the comment details through the cached model field, with the order ID passed as
        // id; the bean is logged via toString before it reaches the view, and failures report
        // method code 7.
        subscription = RxManager.getInstance().doSubscribeBean(model.orderCommentDetail(token,id), new RxSubscriber<OrderCommentDetailsBean>(context,true){
            @Override
            protected void _onNext(OrderCommentDetailsBean  bean) {
                showCommentDetail(bean);
            }

            protected void showCommentDetail(OrderCommentDetailsBean  bean) {
                LogUtils.logDebug(tag+"——订单id查询评价详情——"+bean.toString());
                view.showCommentDetail(bean);
            }

            @Override
            protected void _onError(int code, String message) {
                view.showError(7,code, message);
            }

        });
    }
    /**
     *根据订单Id查询订单跟踪记录
     *
     * @param context 上下文
     * @param token  用户token
     * @param id 订单Id
     */
    public void loadTracking(Context context ,String token, long id){
        // Requests the tracking records as a list and logs the whole list's toString before
        // showing it; failures report method code 8, the highest code this presenter sends.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().myOrdeOperateRecordID(token,id), new RxSubscriber<List<OrderTrackingBean>>(context,true){
            @Override
            protected void _onNext(  List<OrderTrackingBean> list) {
                showTracking(list);
            }

            protected void showTracking(  List<OrderTrackingBean> list) {
                LogUtils.logDebug(tag+"——订单跟踪记录——"+list.toString());
                view.showTracking(list);
            }
            @Override
            protected void _onError(int code, String message) {
                view.showError(8,code, message);
            }

        });
    }
}
