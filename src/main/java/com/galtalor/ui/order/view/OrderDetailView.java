/*
 * Callback contract that OrderDetailPresenter drives for the order detail screen, with one show
 * method per request plus a single error method shared by all of them.
 */
package com.galtalor.ui.order.view;

import com.galtalor.base.mvp.MvpResultView;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.OrderCommentDetailsBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.bean.result.XGInfoBean;

import java.util.List;

public interface OrderDetailView extends MvpResultView {

    /**
     * method is the request code the presenter passes: 1 detail, 2 payment, 3 virtual number, 4
     * XGInfo, 5 either coupon list, 6 end order, 7 comment detail, 8 tracking.
     */
    void showError(int method,int code, String message);

    void showCommentDetail(OrderCommentDetailsBean bean);

    void showOrderDetail(OrderDetailsBean orderDetailsBean);

    void showPayResult(OrderPayBean orderPayBean, int payType);

    void showXgInfo(XGInfoBean xgInfoBean);

    void showVirtualNumber(String string);

    void showCoupons(List<DiscountCouponBean> list);

    void showOrderEnded(String string);

    void showTracking(List<OrderTrackingBean> list);

    void showLessCoupons(List<DiscountCouponBean> list);
}
