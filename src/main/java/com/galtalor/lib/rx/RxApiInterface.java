package com.galtalor.lib.rx;

import com.galtalor.bean.result.AdInfoBean;
import com.galtalor.bean.result.AddNewAddressBean;
import com.galtalor.bean.result.AllCitysBean;
import com.galtalor.bean.result.ApplyInvoicedetailBean;
import com.galtalor.bean.result.ChangePasswordBean;
import com.galtalor.bean.result.DefaultAddressBean;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.InfoBean;
import com.galtalor.bean.result.InvoiceAlreadyBean;
import com.galtalor.bean.result.InvoiceCanBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.bean.result.OpenCitysBean;
import com.galtalor.bean.result.OrderCancelReasonBean;
import com.galtalor.bean.result.OrderCommentDetailsBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.bean.result.OrdersComplaintBean;
import com.galtalor.bean.result.ProblemIDBean;
import com.galtalor.bean.result.ProblemsBean;
import com.galtalor.bean.result.RecommendsBean;
import com.galtalor.bean.result.RegisterBean;
import com.galtalor.bean.result.SKUDetailsBean;
import com.galtalor.bean.result.ServiceIDBean;
import com.galtalor.bean.result.ServiceTypeBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.bean.result.SkuActivityInfoBean;
import com.galtalor.bean.result.SkuInfoBean;
import com.galtalor.bean.result.SkuSuperIDBean;
import com.galtalor.bean.result.SkusBean;
import com.galtalor.bean.result.SkusIDBean;
import com.galtalor.bean.result.TimeAppointmentBean;
import com.galtalor.bean.result.VersionBean;
import com.galtalor.bean.result.XGInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RxApiInterface {

    //其它请求相关接口
    interface OtherInterface {
        String BASE_URL = "http://203.0.113.10:9001/ulb/";


        /**
         * 订单微信支付
         *
         * @param requestBody
         * @return
         */
        @POST("pay/wechat/unifiedorder")
        Observable<String> wechatPay(@Body RequestBody requestBody);

        @Multipart
        @POST("object/storage/image")
        Observable<String> uploadPhotoMore(@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("object/storage/image")
        Observable<String> uploadPhoto(@Part MultipartBody.Part file);

    }

    //PHP服务相关接口
    interface PhpInterface {
        String BASE_URL = "http://m.service-platform.example/";

        /**
         * 获取wnd值
         *
         * @param requestBody
         * @return
         */
        @POST("api/api/get-shield")
        Observable<String> wnd(@Body RequestBody requestBody);


    }

    //一般的网络请求相关接口
    interface CommonInterface {
        String BASE_URL = "https://203.0.113.10:8080/platform/";


        //用户基本模块

        /**
         * 用户登录
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/login")
        Observable<RxHttpResult<LoginBean>> login(@Body RequestBody requestBody);


        /**
         * 用户注册
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/register")
        Observable<RxHttpResult<RegisterBean>> register(@Body RequestBody requestBody);

        /**
         * 用户快速登录
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/fast_register")
        Observable<RxHttpResult<LoginBean>> fastRegister(@Body RequestBody requestBody);

        /**
         * 根据类型获取短信验证码
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/sms")
        Observable<RxHttpResult<String>> sms(@Body RequestBody requestBody);

        /**
         * 校验短信验证码
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/sms_check")
        Observable<RxHttpResult<String>> smsCheck(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 用户查询订单
         *
         * @param token
         * @param status
         * @param headers
         * @param pageSize
         * @param currentPage
         * @return
         */
        @GET("ws/user/my_orders/{status}")
        Observable<RxHttpResult<List<MyOrderBean>>> myOrders(@Header("token") String token, @Path("status") int status, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

        /**
         * 用户查询订单
         *
         * @param token
         * @param status
         * @param headers
         * @param pageSize
         * @param currentPage
         * @return
         */
        @GET("ws/user/my_orders/{status}")
        Observable<String> myOrdersString(@Header("token") String token, @Path("status") int status, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);


        /**
         * 获取关闭或开通的城市
         *
         * @param headers
         * @return
         */
        @GET("ws/user/chenge_all_open_citys")
        Observable<RxHttpResult<List<OpenCitysBean>>> chengeAllOpenCitys(@QueryMap Map<String, String> headers);


        /**
         * 根据xgId获取信息
         *
         * @param token
         * @param xgId
         * @param headers
         * @return
         */
        @GET("ws/user/xg_info/{xgId}")
        Observable<RxHttpResult<XGInfoBean>> xgInfo(@Header("token") String token, @Path("xgId") long xgId, @QueryMap Map<String, String> headers);


        /**
         * 提交最后登录时间
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/userinfo/last_login_time")
        Observable<RxHttpResult<String>> lastLoginTime(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 查询订单位置信息
         *
         * @param token
         * @param orderDetailID
         * @param headers
         * @return
         */
        @GET("ws/user/my_order_operate_record/{orderId}")
        Observable<RxHttpResult<List<OrderTrackingBean>>> myOrdeOperateRecordID(@Header("token") String token, @Path("orderId") long orderDetailID, @QueryMap Map<String, String> headers);

        /**
         * 查询订单详情
         *
         * @param token
         * @param orderId
         * @param headers
         * @return
         */
        @GET("ws/user/my_order_details/{orderId}")
        Observable<RxHttpResult<OrderDetailsBean>> myOrderDetailsID(@Header("token") String token, @Path("orderId") long orderId, @QueryMap Map<String, String> headers);

        /**
         * 退出登录
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/logout")
        Observable<RxHttpResult<String>> logout(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 根据省或者市的某个选项来查询所有市
         *
         * @param headers
         * @return
         */
        @GET("ws/user/all_citys")
        Observable<RxHttpResult<List<AllCitysBean>>> allCitys(@QueryMap Map<String, String> headers);


        /**
         * 用户修改密码
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/password_modify")
        Observable<RxHttpResult<String>> passwordModify(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 获取购物车商品
         *
         * @param token
         * @param headers
         * @param pageSize
         * @param currentPage
         * @return
         */
        @GET("ws/user/my_shopping_carts")
        Observable<RxHttpResult<List<ShoppingCartsBean>>> myShoppingCarts(@Header("token") String token, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

        /**
         * 获取购物车商品
         *
         * @param token
         * @param headers
         * @param pageSize
         * @param currentPage
         * @return
         */
        @GET("ws/user/my_shopping_carts")
        Observable<String> myShoppingCartsToString(@Header("token") String token, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);


        /**
         * 用户删除购物车商品
         *
         * @param token
         * @param cartId
         * @param requestBody
         * @return
         */
        @PUT("ws/user/shopping_cart/del/{cartId}")
        Observable<RxHttpResult<String>> delShoppingCart(@Header("token") String token, @Path("cartId") long cartId, @Body RequestBody requestBody);

        /**
         * 编辑购物车商品
         *
         * @param token
         * @param cartId
         * @param requestBody
         * @return
         */
        @PUT("ws/user/shopping_cart/{cartId}")
        Observable<RxHttpResult<String>> editShoppingCart(@Header("token") String token, @Path("cartId") long cartId, @Body RequestBody requestBody);

        /**
         * 获取问题列表
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/problems")
        Observable<RxHttpResult<List<ProblemsBean>>> problems(@Body RequestBody requestBody);


        /**
         * 根据城市编码和类型推荐店铺
         *
         * @param cityCode  城市编码
         * @param type      类型
         * @param headers
         * @return
         */
        @GET("ws/user/recommends/{cityCode}/{type}")
        Observable<RxHttpResult<List<RecommendsBean>>> recommends(@Path("cityCode") String cityCode, @Path("type") int type, @QueryMap Map<String, String> headers);

        /**
         * 获取某个服务问题的详情
         *
         * @param id
         * @param headers
         * @return
         */
        @GET("ws/user/problem/{id}")
        Observable<RxHttpResult<ProblemIDBean>> problemsID(@Path("id") int id, @QueryMap Map<String, String> headers);


        /**
         * 添加购物车
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/shopping_cart")
        Observable<RxHttpResult<String>> addShoppingCart(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 根据订单id获取axb信息
         *
         * @param token
         * @param orderId
         * @param headers
         * @return
         */
        @GET("ws/user/axb/{orderId}")
        Observable<RxHttpResult<String>> axb(@Header("token") String token, @Path("orderId") long orderId, @QueryMap Map<String, String> headers);


        /**
         * 编辑地址
         *
         * @param token
         * @param requestBody
         * @return
         */
        @PUT("ws/user/user_address")
        Observable<RxHttpResult<String>> userEditAddress(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 获取我的地址列表
         *
         * @param token
         * @param headers
         * @return
         */
        @GET("ws/user/user_addresses")
        Observable<RxHttpResult<List<MyAddressBean>>> userAddresses(@Header("token") String token, @QueryMap Map<String, String> headers);


        /**
         * 获取默认地址
         *
         * @param token
         * @param headers
         * @return
         */
        @GET("ws/user/user_default_address")
        Observable<RxHttpResult<DefaultAddressBean>> userDefaultAddress(@Header("token") String token, @QueryMap Map<String, String> headers);

        /**
         * 添加地址
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/user_address")
        Observable<RxHttpResult<AddNewAddressBean>> addNewAddress(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 删除地址
         *
         * @param token
         * @param requestBody
         * @return
         */
        @PUT("ws/user/user_address/del")
        Observable<RxHttpResult<String>> delAddress(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 默认地址设置
         *
         * @param token
         * @param requestBody
         * @return
         */
        @PUT("ws/user/user_address_default")
        Observable<RxHttpResult<String>> userAddressDefault(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 服务类型
         *
         * @param cityCode         城市编码
         * @param serviceId        服务id
         * @param headers
         * @return
         */
        @GET("ws/user/service_type/{cityCode}/{serviceId}")
        Observable<RxHttpResult<List<ServiceTypeBean>>> serviceType(@Path("cityCode") String cityCode, @Path("serviceId") long serviceId, @QueryMap Map<String, String> headers);

        /**
         * 获取SKU详情
         *
         * @param id
         * @param headers
         * @return
         */
        @GET("ws/user/sku/{id}")
        Observable<RxHttpResult<SKUDetailsBean>> skuIDDetail(@Path("id") long id, @QueryMap Map<String, String> headers);

        /**
         * 根据参数查询服务SKU实体
         *
         * @param serviceId     服务id
         * @param cityCode      城市编码
         * @param headers
         * @return
         */
        @GET("ws/user/sku/service/{id}/{adcode}")
        Observable<RxHttpResult<List<ServiceIDBean>>> ServiceID(@Path("id") long serviceId, @Path("adcode") String cityCode, @QueryMap Map<String, String> headers);

        /**
         * 根据参数查询SKU实体
         *
         * @param skuBaseId         skuBaseId
         * @param adCode            adCode
         * @param type              type
         * @param headers
         * @return
         */
        @GET("ws/user/sku/info/{skuBaseId}/{adcode}/{type}")
        Observable<RxHttpResult<SkuInfoBean>> skuInfo(@Path("skuBaseId") long skuBaseId, @Path("adcode") String adCode, @Path("type") int type, @QueryMap Map<String, String> headers);

        /**
         * 根据SKU查询产品SUPER
         *
         * @param id         查询条件
         * @param headers
         * @return
         */
        @GET("ws/user/sku/super/{id}")
        Observable<RxHttpResult<List<SkuSuperIDBean>>> skuSuperID(@Path("id") long id, @QueryMap Map<String, String> headers);

        /**
         * 根据类型推荐skus
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/skus")
        Observable<RxHttpResult<List<SkusBean>>> skus(@Body RequestBody requestBody);

        /**
         * 根据城市编码和条件子类型查询skus
         *
         * @param subType           子类型
         * @param cityCode          城市编码
         * @param headers
         * @return
         */
        @GET("ws/user/skus/{id}/{cityCode}")
        Observable<RxHttpResult<List<SkusIDBean>>> skusID(@Path("id") int subType, @Path("cityCode") String cityCode, @QueryMap Map<String, String> headers);

        /**
         * 获取产品详情评论列表
         *
         * @param skuID       产品id
         * @param headers
         * @param pageSize    每页大小
         * @param currentPage 请求页码
         * @return
         */
        @GET("ws/user/sku_comment/{id}")
        Observable<String> sukComment(@Path("id") long skuID, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

        @GET("ws/user/sku_comment_change/{id}")
        Observable<String> sukCommentChange(@Path("id") long skuID, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

        /**
         * 获取系统配置的信息
         *
         * @param subType  类型编码
         * @param cityCode 城市编码
         * @param headers
         * @return
         */
        @GET("ws/user/ad_info/{typeCode}/{cityCode}")
        Observable<RxHttpResult<List<AdInfoBean>>> adInfo(@Path("typeCode") String subType, @Path("cityCode") String cityCode, @QueryMap Map<String, String> headers);

        /**
         * 根据类型获取弹窗信息
         *
         * @param typeCode 类型编码
         * @param headers
         * @return
         */
        @GET("ws/user/app_popup/{typeCode}")
        Observable<String> appPopup(@Path("typeCode") String typeCode, @QueryMap Map<String, String> headers);


        /**
         * 通过支付信息来批量处理订单信息
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/batch_order")
        Observable<RxHttpResult<OrderPayBean>> batchOrder(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 获取用户信息
         *
         * @param token
         * @param headers
         * @return
         */
        @GET("ws/user/info")
        Observable<RxHttpResult<InfoBean>> info(@Header("token") String token, @QueryMap Map<String, String> headers);

        /*********************************************订单取消********************************************/

        /**
         * 获取取消原因
         *
         * @param v2
         * @param type
         * @param isPay
         * @param headers
         * @return
         */
        @GET("ws/user/order_cancel_reason/{v2}/{type}/{isPay}")
        Observable<RxHttpResult<OrderCancelReasonBean>> orderCancelReasonTwo(@Path("v2") int v2, @Path("type") int type, @Path("isPay") int isPay, @QueryMap Map<String, String> headers);

        /**
         * 取消订单
         *
         * @param token
         * @param headers
         * @return
         */
        @GET("ws/user/order_cancel")
        Observable<String> orderCancel(@Header("token") String token, @QueryMap Map<String, String> headers);

        /**
         * 取消订单
         *
         * @param token
         * @param requestBody
         * @return
         */
        @PUT("ws/user/order")
        Observable<RxHttpResult<String>> cancelOrder(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 获取取消原因列表
         *
         * @param type    类型
         * @param headers
         * @return
         */
        @GET("ws/user/order_cancel_reason/{type}")
        Observable<RxHttpResult<List<OrderCancelReasonBean>>> orderCancelReason(@Path("type") int type, @QueryMap Map<String, String> headers);

        /*********************************************订单支付********************************************/

        @PUT("ws/user/order_pay")
        Observable<RxHttpResult<OrderPayBean>> orderPay(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 用户预约时间
         *
         * @param token
         * @param requestBody
         * @return
         */
        @PUT("ws/user/time_appointment")
        Observable<RxHttpResult<TimeAppointmentBean>> timeAppointment(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * 用户下单
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/order")
        Observable<RxHttpResult<OrderPayBean>> order(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 用户参加优惠活动
         *
         * @param token
         * @param skuId      产品id
         * @param type       优惠活动类型
         * @param activityId 优惠活动id
         * @param headers
         * @return
         */
        @GET("ws/user/user_activity_join/{skuId}/{type}/{activityId}")
        Observable<RxHttpResult<String>> userActivityJoin(@Header("token") String token, @Path("skuId") long skuId, @Path("type") int type, @Path("activityId") long activityId, @QueryMap Map<String, String> headers);

        /**
         * 根据产品id获取产品优惠活动
         *
         * @param skuId             产品id
         * @param type              类型
         * @param headers
         * @return
         */
        @GET("ws/user/sku_activity_info/{id}/{type}")
        Observable<RxHttpResult<SkuActivityInfoBean>> skuActivityInfo(@Path("id") long skuId, @Path("type") int type, @QueryMap Map<String, String> headers);


        /*********************************************优惠券模块********************************************/


        /**
         * 获取某一个单独优惠券的详情
         *
         * @param couponInfoId 优惠券id
         * @param headers
         * @return
         */
        @GET("ws/user/coupon_info/{couponId}")
        Observable<RxHttpResult<DiscountCouponBean>> couponInfo(@Path("couponId") long couponInfoId, @QueryMap Map<String, String> headers);


        /**
         * 用户领取优惠券
         *
         * @param token
         * @param code        优惠券码
         * @param requestBody
         * @return
         */
        @POST("ws/user/coupon_receive1/{code}")
        Observable<RxHttpResult<String>> couponReceive1(@Header("token") String token, @Path("code") String code, @Body RequestBody requestBody);

        /**
         * 获取商品可用的第一优惠券列表
         *
         * @param token
         * @param merchantId 商户Id
         * @param skuId      产品id
         * @param params
         * @return
         */
        @GET("ws/user/first_coupon_list/{merchantId}/{skuId}")
        Observable<RxHttpResult<List<DiscountCouponBean>>> firstCouponList(@Header("token") String token, @Path("merchantId") long merchantId, @Path("skuId") long skuId, @QueryMap Map<String, String> params);
        /**
         * 获取商品可用的第一优惠券列表
         *
         * @param token
         * @param merchantId 商户Id
         * @param skuId      产品id
         * @param params
         * @return
         */
        @GET("ws/user/first_coupon_list_less/{merchantId}/{skuId}")
        Observable<RxHttpResult<List<DiscountCouponBean>>> firstCouponListLess(@Header("token") String token, @Path("merchantId") long merchantId, @Path("skuId") long skuId, @QueryMap Map<String, String> params);

        /**
         * 获取第二优惠券
         *
         * @param token
         * @param orderId     订单id
         * @param headers
         * @return
         */
        @GET("ws/user/second_coupon_list/{orderId}")
        Observable<RxHttpResult<List<DiscountCouponBean>>> secondCouponList(@Header("token") String token, @Path("orderId") long orderId, @QueryMap Map<String, String> headers);
        /**
         * 获取第二优惠券
         *
         * @param token
         * @param orderId     订单id
         * @param headers
         * @return
         */
        @GET("ws/user/second_coupon_list_less/{orderId}")
        Observable<RxHttpResult<List<DiscountCouponBean>>> secondCouponListLess(@Header("token") String token, @Path("orderId") long orderId, @QueryMap Map<String, String> headers);

        /**
         * 获取我的优惠券列表
         *
         * @param token
         * @param type   优惠券类型
         * @param params
         * @return
         */
        @GET("ws/user/user_coupon_list/{type}")
        Observable<RxHttpResult<List<DiscountCouponBean>>> myCouponsList(@Header("token") String token, @Path("type") int type, @QueryMap Map<String, String> params);

        /**
         * 获取我的优惠券列表
         *
         * @param token
         * @param type   优惠券类型
         * @param params
         * @return
         */
        @GET("ws/user/user_coupon_list_less/{type}")
        Observable<RxHttpResult<List<DiscountCouponBean>>> myCouponsListLess(@Header("token") String token, @Path("type") int type, @QueryMap Map<String, String> params);

        /*********************************************我的发票模块********************************************/


        /**
         * 获取已开的发票
         *
         * @param token
         * @param headers
         * @param pageSize
         * @param currentPage
         * @return
         */
        @GET("ws/user/apply_invoices")
        Observable<RxHttpResult<List<InvoiceAlreadyBean>>> applyInvoices(@Header("token") String token, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);


        /**
         * 获取申请发票的详情
         *
         * @param token
         * @param invoiceId 发票id
         * @param headers
         * @return
         */
        @GET("ws/user/apply_invoice_detail/{id}")
        Observable<RxHttpResult<ApplyInvoicedetailBean>> applyInvoicedetail(@Header("token") String token, @Path("id") long invoiceId, @QueryMap Map<String, String> headers);


        /**
         * 根据类型查询可开发票的订单
         *
         * @param token
         * @param orderType 类型
         * @param headers
         * @param pageSize
         * @param currentPage
         * @return
         */
        @GET("ws/user/my_invoice_orders/{type}")
        Observable<RxHttpResult<List<InvoiceCanBean>>> myInvoiceOrders(@Header("token") String token, @Path("type") int orderType, @QueryMap Map<String, String> headers, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

        /**
         * 申请发票
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/apply_invoice")
        Observable<RxHttpResult<String>> applyInvoice(@Header("token") String token, @Body RequestBody requestBody);


        /*********************************************订单操作模块********************************************/


        /**
         * 提交用户评论订单信息
         *
         * @param token
         * @param requestBody 提交的请求参数
         * @return
         */
        @POST("ws/user/order_comment")
        Observable<RxHttpResult<String>> orderComment(@Header("token") String token, @Body RequestBody requestBody);


        /**
         * @param token
         * @param orderId 订单id
         * @param headers
         * @return
         */
        @GET("ws/user/order_comment/{orderId}")
        Observable<RxHttpResult<OrderCommentDetailsBean>> orderCommentDetail(@Header("token") String token, @Path("orderId") long orderId, @QueryMap Map<String, String> headers);

        /**
         * 结束服务
         *
         * @param token
         * @param orderId
         * @param requestBody
         * @return
         */
        @PUT("ws/user/end_order/{orderId}")
        Observable<RxHttpResult<String>> endOrder(@Header("token") String token, @Path("orderId") long orderId, @Body RequestBody requestBody);


        /*********************************************投诉模块********************************************/
        /**
         * 根据类型查询投诉
         *
         * @param token
         * @param orderStatus 类型
         * @param headers
         * @return
         */
        @GET("ws/user/orders_complaints/{type}")
        Observable<RxHttpResult<List<OrdersComplaintBean>>> ordersComplaints(@Header("token") String token, @Path("type") int orderStatus, @QueryMap Map<String, String> headers);

        /**
         * 提交用户的申诉信息
         *
         * @param token
         * @param requestBody
         * @return
         */
        @POST("ws/user/orders_complaints")
        Observable<RxHttpResult<String>> ordersComplaints(@Header("token") String token, @Body RequestBody requestBody);


        /*********************************************密码模块********************************************/



        /**
         * 修改用户信息
         *
         * @param token
         * @param requestBody
         * @return
         */
        @PUT("ws/user/user")
        Observable<RxHttpResult<String>> user(@Header("token") String token, @Body RequestBody requestBody);

        /**
         * 找回密码
         *
         * @param requestBody
         * @return
         */
        @POST("ws/user/password_retrieve")
        Observable<RxHttpResult<ChangePasswordBean>> passwordRetrieve(@Body RequestBody requestBody);

        /*********************************************版本更新模块********************************************/

        /**
         * 版本更新接口
         * @param type         类型
         * @param code         版本号
         * @param headers
         * @return
         */
        @GET("ws/xg/versions/{type}/{code}")
        Observable<RxHttpResult<VersionBean>> versions(@Path("type") int type, @Path("code") int code, @QueryMap Map<String, String> headers);

    }



}
