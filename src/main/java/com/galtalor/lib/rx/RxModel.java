/*
 * Builds and starts the app's HTTP requests as RxJava Observables by way of interfaces that
 * NetManager creates, with one process-wide instance reached through getInstance. Most methods
 * follow one path: join the request values into an "&key=value" string, pass it to
 * SignUtils.signParams, then either put the result into a request bean's signData and send the
 * bean as a JSON body, or wrap it with getMap and send it with the values as separate arguments. A
 * few calls (uploads, WeChat pay, wnd, order, addShoppingCart, lastLoginTime) compute no sign
 * value here. The instance keeps no per-request state, so calls need no order, though the
 * token-taking ones need a login token first.
 */
package com.galtalor.lib.rx;

import com.google.gson.Gson;
import com.galtalor.bean.request.AddNewAddressRequestBean;
import com.galtalor.bean.request.AddShopBean;
import com.galtalor.bean.request.AddressDefaultRequestBean;
import com.galtalor.bean.request.AddressDelRequesBean;
import com.galtalor.bean.request.AmendUserRequesBean;
import com.galtalor.bean.request.ApplyInvoiceRequesBean;
import com.galtalor.bean.request.BaseRequestBean;
import com.galtalor.bean.request.CancelOrderRequesBean;
import com.galtalor.bean.request.ChangeAppintmentRequestBean;
import com.galtalor.bean.request.ChangePasswodRequestBean;
import com.galtalor.bean.request.CouponReceiveRequestBean;
import com.galtalor.bean.request.LastLoginTimeRequestBean;
import com.galtalor.bean.request.LoginRequestBean;
import com.galtalor.bean.request.OrderCommentRequestBean;
import com.galtalor.bean.request.OrderEndRequestBean;
import com.galtalor.bean.request.OrderPayRequesBean;
import com.galtalor.bean.request.OrdersComplaintsPutRequesBean;
import com.galtalor.bean.request.PasswordModifyRequesBean;
import com.galtalor.bean.request.ProblemsRequestBean;
import com.galtalor.bean.request.RegisterRequesBean;
import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.request.SMSCheckRequesBean;
import com.galtalor.bean.request.SMSRequestBean;
import com.galtalor.bean.request.ShoppingBatchOrderRequestBean;
import com.galtalor.bean.request.ShoppingBatchOrderTwoRequestBean;
import com.galtalor.bean.request.ShoppingCartDelRequestBean;
import com.galtalor.bean.request.ShoppingCartEditRequestBean;
import com.galtalor.bean.request.SkusRequestBean;
import com.galtalor.bean.request.UserEditAddressRequestBean;
import com.galtalor.bean.request.WeChatBean;
import com.galtalor.bean.request.WndRequestBean;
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
import com.galtalor.lib.net.NetManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.SignUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Rxjava+Retrofit RxModel层
 */
public class RxModel {

    /**
     * Shared instance that getInstance creates on first use; every later call returns this same
     * object.
     */
    protected static RxModel rxModel;
    /**
     * Simple class name, used as the prefix for the debug log lines written by this class.
     */
    private final String TAG = getClass().getSimpleName();


    /**
     * Creates the shared instance only when the field is still null, so the first caller builds it
     * and the rest reuse it.
     */
    public static RxModel getInstance() {
        if (rxModel == null) {
            rxModel = new RxModel();
        }
        return rxModel;
    }

    /**
     * Wraps an already serialized JSON string as an OkHttp body with a UTF-8 JSON media type;
     * every JSON-body method below sends its Gson output through here.
     */
    private RequestBody getBody(String JsonBody) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonBody);
    }

    /**
     * 封装网络请求参数(没有token)
     */
    public static Map<String, String> getMap(String str) {
        // Returns a fresh HashMap on every call, so callers such as orderCancel and
        // firstCouponList can add their own keys without touching any other request's map. The
        // sign string goes under signData, next to three fixed entries that are the same for every
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("encodingType", "1");
        map.put("origin", "7");
        map.put("signType", "1");
        map.put("signData", str);
        return map;
    }

    /**
     * //OtherInterface---------------------------------------------------------------------------------------------------------------
     */
    /**
     * 图片上传
     */
    public Observable<String> uploadPhoto(File file) {
        //创建 RequestBody，用于封装 请求RequestBody
        LogUtils.logDebug(TAG + "——图片上传—getPath—" + file.getPath());
        LogUtils.logDebug(TAG + "——图片上传—getName—" + file.getName());
        // Whatever the file's real format, the part is always sent as image/png, and the part's
        // file name is the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);

        //MultipartBody.Part  和后端约定好Key，这里的partName是用image
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        // The part's form field is "image", so the receiving interface gets exactly one file under
        // that key.
        return NetManager.getInstance().create(RxApiInterface.OtherInterface.class).uploadPhoto(part);
    }

    /**
     * 图片多张一起上传
     */
    public Observable<String> uploadPhotoMore(List<File> files) {
        //创建 RequestBody，用于封装 请求RequestBody
        for (int i = 0; i < files.size(); i++) {
            // This first loop only logs; it has no effect on the request, and an empty list logs
            // nothing.
            LogUtils.logDebug(TAG + "——图片上传—getPath—" + files.get(i).getPath());
            LogUtils.logDebug(TAG + "——图片上传—getName—" + files.get(i).getName());
        }

        // Every file becomes its own "image" part in list order, so the server sees several parts
        // sharing one key. An empty list sends an empty part list rather than failing here.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            parts.add(part);
        }
        return NetManager.getInstance().create(RxApiInterface.OtherInterface.class).uploadPhotoMore(parts);
    }

    /**
     * 微信支付
     */
    public Observable<String> wechatPay(OrderPayBean orderPayBean) {
        // Logs the whole payment bean through its toString before the amount is turned into cents
        // below.
        LogUtils.logDebug(TAG + "——订单支付——" + orderPayBean.toString());

        // 金额换算为分，四舍五入避免浮点误差
        WeChatBean bean = new WeChatBean(orderPayBean.getResultDesc(), orderPayBean.getPayNumber(), "APP", 2, (int) Math.round(orderPayBean.getMoney() * 100.0), orderPayBean.getType());

        // No sign value is computed for this call. The amount rounding above matters: 0.29 times
        // 100.0 is 28.999999999999996 in double arithmetic, so Math.round gives 29 where a plain
        // int cast would give 28.
        return NetManager.getInstance().create(RxApiInterface.OtherInterface.class).wechatPay(getBody(new Gson().toJson(bean)));
    }

    /**
     * 万能盾
     */
    public Observable<String> wnd(String id) {
        // Unlike the other calls, this one goes to PhpInterface and is never signed; the id is
        // only wrapped in a bean.
        WndRequestBean bean = new WndRequestBean(id);
        // Serializes the bean once for the log line and again for the body; both uses produce the
        // same JSON.
        LogUtils.logDebug(TAG + "——万能盾——" + new Gson().toJson(bean));
        return NetManager.getInstance().create(RxApiInterface.PhpInterface.class).wnd(getBody(new Gson().toJson(bean)));
    }

    /**
     * CommonInterface---------------------------------------------------------------------------------------------------------------
     */
    /**
     * 发送短信验证码
     */
    public Observable<RxHttpResult<String>> sms(String phone, int type) {
        // The sign string lists phone before type. For every signed call the string passed to
        // signParams is built by hand, so adding or reordering a field changes the value the
        // server receives.
        String sign = SignUtils.signParams("&phone=" + phone + "&type=" + type);
        SMSRequestBean smsRequestBean = new SMSRequestBean(phone, type);
        smsRequestBean.setSignData(sign);
        // The bean carries its fields plus the sign value, and the whole thing is serialized by
        // Gson as the request body.
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).sms(getBody(new Gson().toJson(smsRequestBean)));
    }

    /**
     * 广告信息
     */
    public Observable<RxHttpResult<List<AdInfoBean>>> adInfo(String typeCode, String cityCode) {
        // Query-style call: the same values used for the sign string are also passed to the
        // interface as their own arguments, with the sign carried in the getMap entries.
        String sign = SignUtils.signParams("&typeCode=" + typeCode + "&cityCode=" + cityCode);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).adInfo(typeCode, cityCode, getMap(sign));
    }

    /**
     * 运营城市（所有）
     */
    public Observable<RxHttpResult<List<AllCitysBean>>> allCitys() {
        // With no parameters to sign, the sign value comes from SignUtils.defaultSign instead of
        // signParams.
        String sign = SignUtils.defaultSign();
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).allCitys(getMap(sign));
    }

    /**
     * 变更后的开通城市
     */
    public Observable<RxHttpResult<List<OpenCitysBean>>> chengeAllOpenCitys() {
        // Same parameterless pattern as allCitys, using defaultSign and the fixed getMap entries.
        String sign = SignUtils.defaultSign();
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).chengeAllOpenCitys(getMap(sign));
    }

    /**
     * 注册
     */
    public Observable<RxHttpResult<RegisterBean>> register(String name, String sex, String tel, String code, String password) {

        // The password is replaced by its md5 result before anything else, so both the sign string
        // and the bean carry the hashed form, never the plain text.
        password = SignUtils.md5(password);
        // The sign string ends with a literal "&openid=0", while the bean constructor gets no
        // openid; the server-side check has to work with the literal value.
        String sign = SignUtils.signParams("&name=" + name + "&sex=" + sex + "&tel=" + tel + "&code=" + code + "&password=" + password + "&openid=" + "0");
        RegisterRequesBean registerRequesBean = new RegisterRequesBean(name, sex, tel, code, password);
        registerRequesBean.setSignData(sign);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).register(getBody(new Gson().toJson(registerRequesBean)));
    }

    /**
     * 登录
     */
    public Observable<RxHttpResult<LoginBean>> login(String tel, String password, String openid) {

        // Hashing happens before the sign line, so the signed password and the sent password are
        // the same hashed string.
        password = SignUtils.md5(password);
        // Only tel and password are signed; openid goes into the bean body but not into the sign
        // string.
        String sign = SignUtils.signParams("&tel=" + tel + "&password=" + password);

        LoginRequestBean loginRequestBean = new LoginRequestBean(tel, password, openid);
        loginRequestBean.setSignData(sign);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).login(getBody(new Gson().toJson(loginRequestBean)));
    }

    /**
     * 修改密码（找回密码）
     */
    public Observable<RxHttpResult<ChangePasswordBean>> passwordRetrieve(String tel, String code, String password) {

        // As in login, the hash must be computed before both the sign line and the bean, or the
        // two would hold different values.
        password = SignUtils.md5(password);
        String sign = SignUtils.signParams("&tel=" + tel + "&code=" + code + "&password=" + password);

        ChangePasswodRequestBean changePasswodRequestBean = new ChangePasswodRequestBean(tel, code, password);
        changePasswodRequestBean.setSignData(sign);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).passwordRetrieve(getBody(new Gson().toJson(changePasswodRequestBean)));
    }

    /**
     * 修改密码(账户设置)
     */
    public Observable<RxHttpResult<String>> passwordModify(String token, String oldPassword, String newPassword) {

        // Both passwords are hashed before signing; the token is signed but not put in the bean,
        // and it travels as its own interface argument instead.
        oldPassword = SignUtils.md5(oldPassword);
        newPassword = SignUtils.md5(newPassword);

        String sign = SignUtils.signParams("&token=" + token + "&oldPassword=" + oldPassword + "&newPassword=" + newPassword);

        PasswordModifyRequesBean passwordModifyRequesBean = new PasswordModifyRequesBean(oldPassword, newPassword);
        passwordModifyRequesBean.setSignData(sign);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).passwordModify(token, getBody(new Gson().toJson(passwordModifyRequesBean)));
    }

    /**
     * 常见问题 isHot是否为热门
     */
    public Observable<RxHttpResult<List<ProblemsBean>>> problems(String keyword, int isHot, int pageSize) {

        // The keyword is signed under the key "name", while the bean gets it as its first
        // constructor argument.
        String sign = SignUtils.signParams("&name=" + keyword + "&isHot=" + isHot + "&pageSize=" + pageSize);

        ProblemsRequestBean problemsRequestBean = new ProblemsRequestBean(keyword, isHot, pageSize);
        problemsRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).problems(getBody(new Gson().toJson(problemsRequestBean)));
    }

    /**
     * 获取一级问题详情
     */
    public Observable<RxHttpResult<ProblemIDBean>> problemsID(int id) {

        // Only the id is signed; it is sent both as its own argument and through the sign value in
        // the map.
        String sign = SignUtils.signParams("&id=" + id);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).problemsID(id, getMap(sign));
    }

    /**
     * 根据ID获取SKU列表
     */
    public Observable<RxHttpResult<List<SkusIDBean>>> skusID(int id, String cityCode) {

        // Both id and cityCode appear in the sign string and as separate interface arguments.
        String sign = SignUtils.signParams("&id=" + id + "&cityCode=" + cityCode);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).skusID(id, cityCode, getMap(sign));
    }

    /**
     * 获取一级商品分类列表
     */
    public Observable<RxHttpResult<List<SkusBean>>> skus(String adcode, String code) {

        // adcode is signed under "name" and code under "cityCode", so the sign keys differ from
        // the parameter names.
        String sign = SignUtils.signParams("&name=" + adcode + "&cityCode=" + code);
        SkusRequestBean skusRequestBean = new SkusRequestBean(adcode, code);
        skusRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).skus(getBody(new Gson().toJson(skusRequestBean)));
    }

    /**
     * 获取二级商品分类列表
     */
    public Observable<RxHttpResult<List<ServiceTypeBean>>> serviceType(String cityCode, long id) {

        // The long id is signed under the key "serviceId"; Java turns it into decimal text, for
        // example 42 becomes "42".
        String sign = SignUtils.signParams("&cityCode=" + cityCode + "&serviceId=" + id);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).serviceType(cityCode, id, getMap(sign));
    }

    /**
     * 通过二级商品分类ID获取详情
     */
    public Observable<RxHttpResult<List<ServiceIDBean>>> ServiceID(long id, String adcode) {

        // Signs id then adcode, and passes the same two values straight to the interface.
        String sign = SignUtils.signParams("&id=" + id + "&adcode=" + adcode);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).ServiceID(id, adcode, getMap(sign));
    }

    /**
     * 获取推荐列表
     */
    public Observable<RxHttpResult<List<RecommendsBean>>> recommends(String cityCode, int type) {

        // Signs cityCode and type in that order and passes both as arguments along with the map.
        String sign = SignUtils.signParams("&cityCode=" + cityCode + "&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).recommends(cityCode, type, getMap(sign));
    }

    /**
     * 下单接口
     */
    public Observable<RxHttpResult<OrderPayBean>> order(String token, RequestUserOrderVo bean) {

        // No sign value is computed for this call; the caller's bean is serialized with Gson
        // exactly as it was given.
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).order(token, getBody(new Gson().toJson(bean)));
    }

    /**
     * 查询默认地址
     */
    public Observable<RxHttpResult<DefaultAddressBean>> userDefaultAddress(final String token) {

        // The token is the only signed value, and it is also passed to the interface as a separate
        // argument.
        String sign = SignUtils.signParams("&token=" + token);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).userDefaultAddress(token, getMap(sign));
    }

    /**
     * 查询地址列表
     */
    public Observable<RxHttpResult<List<MyAddressBean>>> userAddresses(String token) {

        // Same token-only sign as userDefaultAddress; the two calls differ only in the interface
        // method and the result type.
        String sign = SignUtils.signParams("&token=" + token);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).userAddresses(token, getMap(sign));
    }

    /**
     * 添加新地址
     */
    public Observable<RxHttpResult<AddNewAddressBean>> addNewAddress(String token, String name, String tel, String region, String addressDetails, int isDefault, double longitude, double latitude, String cityCode, String regionCode, int sex) {

        // The doubles are turned into text by Java string concatenation, for example 121.47
        // becomes "121.47", while very small values such as 0.0001 become "1.0E-4". A null String
        // argument appears as the text "null" in the sign string.
        String sign = SignUtils.signParams("&token=" + token + "&name=" + name + "&tel=" + tel + "&region=" + region +
                "&addressDetails=" + addressDetails + "&isDefault=" + isDefault + "&longitude=" + longitude + "&latitude=" + latitude
                + "&cityCode=" + cityCode + "&regionCode=" + regionCode + "&sex=" + sex);

        // The token is signed but left out of the bean; it reaches the interface as its own
        // argument.
        AddNewAddressRequestBean bean = new AddNewAddressRequestBean(name, tel, region, addressDetails, isDefault, longitude, latitude, cityCode, regionCode, sex);
        bean.setSignData(sign);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).addNewAddress(token, getBody(new Gson().toJson(bean)));
    }

    /**
     * 修改地址
     */
    public Observable<RxHttpResult<String>> userEditAddress(String token, String name, String tel, String region, String
            addressDetails, int isDefault, String longitude, String latitude, String cityCode, long id, String regionCode, int sex) {

        // Unlike addNewAddress, longitude and latitude arrive here as Strings and are signed
        // exactly as given, and id is signed between cityCode and regionCode.
        String sign = SignUtils.signParams("&token=" + token + "&name=" + name + "&tel=" + tel + "&region=" + region +
                "&addressDetails=" + addressDetails + "&isDefault=" + isDefault + "&longitude=" + longitude + "&latitude=" + latitude
                + "&cityCode=" + cityCode + "&id=" + id + "&regionCode=" + regionCode + "&sex=" + sex);

        // The bean takes the same values in the same order as the sign string, plus the address
        // id.
        UserEditAddressRequestBean bean = new UserEditAddressRequestBean(name, tel, region, addressDetails, isDefault, longitude, latitude, cityCode, id, regionCode, sex);
        bean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).userEditAddress(token, getBody(new Gson().toJson(bean)));
    }

    /**
     * 删除地址
     */
    public Observable<RxHttpResult<String>> delAddress(String token, long id) {

        // Token and id are signed, and only the id goes into the body bean.
        String sign = SignUtils.signParams("&token=" + token + "&id=" + id);
        AddressDelRequesBean addressDelRequesBean = new AddressDelRequesBean(id);
        addressDelRequesBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).delAddress(token, getBody(new Gson().toJson(addressDelRequesBean)));
    }

    /**
     * 通过SKUID获取详情
     */
    public Observable<RxHttpResult<SKUDetailsBean>> skuIDDetail(long id) {

        // Only the SKU id is signed and passed, with no token.
        String sign = SignUtils.signParams("&id=" + id);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).skuIDDetail(id, getMap(sign));
    }

    /**
     * 获取可跳转的SKU列表
     */
    public Observable<RxHttpResult<List<SkuSuperIDBean>>> skuSuperID(long id) {

        // Same id-only sign as skuIDDetail, sent to a different interface method.
        String sign = SignUtils.signParams("&id=" + id);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).skuSuperID(id, getMap(sign));
    }

    /**
     * 评论列表（分页）
     */
    public Observable<String> sukComment(long useId, int pageSize, int userActivityId) {

        // The third argument is signed under "currentPage" and passed to the interface after the
        // map, while useId is signed under "id".
        String sign = SignUtils.signParams("&id=" + useId + "&pageSize=" + pageSize + "&currentPage=" + userActivityId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).sukComment(useId, getMap(sign), pageSize, userActivityId);
    }

    /**
     * 好评差评切换后的评论请求
     */
    public Observable<String> sukCommentChange(long useId, int pageSize, int userActivityId) {

        // Builds the same sign string as sukComment and differs only in the interface method it
        // calls.
        String sign = SignUtils.signParams("&id=" + useId + "&pageSize=" + pageSize + "&currentPage=" + userActivityId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).sukCommentChange(useId, getMap(sign), pageSize, userActivityId);
    }

    /**
     * （修改个人信息）
     */
    public Observable<RxHttpResult<String>> user(String token, String key, String value) {

        // The sign string signs the given key and value, whatever the key is, so it always matches
        // the single field being changed.
        String sign = SignUtils.signParams("&token=" + token + "&" + key + "=" + value);

        AmendUserRequesBean bean = new AmendUserRequesBean();

        // Only name, sex, age and avatarUrl set a bean field; any other key leaves the bean empty
        // except for signData. A null key makes the String switch throw NullPointerException.
        switch (key) {
            case "name":
                bean.setName(value);
                break;
            case "sex":
                bean.setSex(value);
                break;
            case "age":
                bean.setAge(value);
                break;
            case "avatarUrl":
                bean.setAvatarUrl(value);
                break;
        }

        // The sign value is set after the switch, so the bean is sent with one field, or none,
        // plus the sign value.
        bean.setSignData(sign);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).user(token, getBody(new Gson().toJson(bean)));
    }

    /**
     * 用户个人中心
     */
    public Observable<RxHttpResult<InfoBean>> info(String token) {

        // Token-only sign, with the token also passed as its own argument.
        String sign = SignUtils.signParams("&token=" + token);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).info(token, getMap(sign));
    }

    /**
     * 订单列表(status:订单状态)
     */
    public Observable<RxHttpResult<List<MyOrderBean>>> myOrders(String token, int status, int pageSize, int currentPage) {

        // Signs token, status, pageSize and currentPage; the page values are passed after the map
        // in the interface call.
        String sign = SignUtils.signParams("&token=" + token + "&status=" + status + "&pageSize=" + pageSize + "&currentPage=" + currentPage);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myOrders(token, status, getMap(sign), pageSize, currentPage);
    }

    /**
     * 订单列表
     */
    public Observable<String> myOrdersString(String token, int status, int pageSize, int currentPage) {

        // Builds the same sign string as myOrders but asks for the raw response String instead of
        // a parsed RxHttpResult.
        String sign = SignUtils.signParams("&token=" + token + "&status=" + status + "&pageSize=" + pageSize + "&currentPage=" + currentPage);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myOrdersString(token, status, getMap(sign), pageSize, currentPage);
    }


    /**
     * 根据ID查询订单详情
     */
    public Observable<RxHttpResult<OrderDetailsBean>> myOrderDetailsID(String token, long orderId) {

        // Token and orderId are both signed and both passed as arguments.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myOrderDetailsID(token, orderId, getMap(sign));
    }

    /**
     * 订单跟踪列表
     */
    public Observable<RxHttpResult<List<OrderTrackingBean>>> myOrdeOperateRecordID(String token, long orderId) {

        // Identical sign string to myOrderDetailsID, sent to the order tracking method.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myOrdeOperateRecordID(token, orderId, getMap(sign));
    }

    /**
     * 短信验证
     */
    public Observable<RxHttpResult<String>> smsCheck(String token, String phone, String code, long orderId) {

        // All four values are signed, while the token stays out of the bean and is passed
        // separately.
        String sign = SignUtils.signParams("&token=" + token + "&phone=" + phone + "&code=" + code + "&orderId=" + orderId);
        SMSCheckRequesBean smsCheckRequesBean = new SMSCheckRequesBean(phone, code, orderId);
        smsCheckRequesBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).smsCheck(token, getBody(new Gson().toJson(smsCheckRequesBean)));
    }

    /**
     * 订单取消
     */
    public Observable<RxHttpResult<String>> cancelOrder(String token, long id, int type, int reason, String remark, long orderId) {

        // Only token, id and type are signed; reason, remark and orderId go into the body bean
        // unsigned.
        String sign = SignUtils.signParams("&token=" + token + "&id=" + id + "&type=" + type);
        CancelOrderRequesBean cancelOrderRequesBean = new CancelOrderRequesBean(id, type, reason, remark, orderId);
        cancelOrderRequesBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).cancelOrder(token, getBody(new Gson().toJson(cancelOrderRequesBean)));
    }

    /**
     * 订单评价
     */
    public Observable<RxHttpResult<String>> orderComment(String token, long orderId, int speedGoodNumber, String content, int step, int speedAppearance, int speedAttitude, int speedExperience, int isAnonymous) {

        // Parameter names and sign keys differ: speedGoodNumber is signed as "type", step as
        // "speed", speedAppearance as "appearance", speedAttitude as "attitude" and
        // speedExperience as "profession".
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId + "&type=" + speedGoodNumber + "&content=" + content +
                "&speed=" + step + "&appearance=" + speedAppearance + "&attitude=" + speedAttitude + "&profession=" + speedExperience + "&isAnonymous=" + isAnonymous);

        // The bean's constructor takes the values in the same order as the sign string.
        OrderCommentRequestBean orderCommentRequestBean = new OrderCommentRequestBean(orderId, speedGoodNumber, content, step, speedAppearance, speedAttitude, speedExperience, isAnonymous);
        orderCommentRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).orderComment(token, getBody(new Gson().toJson(orderCommentRequestBean)));
    }

    /**
     * 订单支付
     */
    public Observable<RxHttpResult<OrderPayBean>> orderPay(String token, long id, long couponId, int payType) {

        // Only token and id are signed; couponId and payType are never part of the sign string.
        String sign = SignUtils.signParams("&token=" + token + "&id=" + id);
        OrderPayRequesBean orderPayRequesBean;
        // A couponId of 0 means no coupon: the shorter constructor is used, so the bean has no
        // coupon value set. Any non-zero id, even a negative one, goes through the three-argument
        // constructor.
        if (couponId == 0) {
            orderPayRequesBean = new OrderPayRequesBean(id, payType);
        } else {
            orderPayRequesBean = new OrderPayRequesBean(id, couponId, payType);
        }
        orderPayRequesBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).orderPay(token, getBody(new Gson().toJson(orderPayRequesBean)));
    }

    /**
     * 我的购物车列表
     */
    public Observable<RxHttpResult<List<ShoppingCartsBean>>> myShoppingCarts(String token, int pageSize, int currentPage) {

        // Signs token and the two page values, which are also passed after the map.
        String sign = SignUtils.signParams("&token=" + token + "&pageSize=" + pageSize + "&currentPage=" + currentPage);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myShoppingCarts(token, getMap(sign), pageSize, currentPage);
    }

    /**
     * 我的购物车列表
     */
    public Observable<String> myShoppingCartsToString(String token, int pageSize, int currentPage) {

        // Same sign string as myShoppingCarts, but the response is requested as a raw String.
        String sign = SignUtils.signParams("&token=" + token + "&pageSize=" + pageSize + "&currentPage=" + currentPage);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myShoppingCartsToString(token, getMap(sign), pageSize, currentPage);
    }

    /**
     * 添加购物车
     */
    public Observable<RxHttpResult<String>> addShoppingCart(String token, AddShopBean addShopBean) {

        // No sign value is computed; the caller's AddShopBean is serialized as it is.
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).addShoppingCart(token, getBody(new Gson().toJson(addShopBean)));
    }

    /**
     * 购物车删除
     */
    public Observable<RxHttpResult<String>> delShoppingCart(String token, long id) {

        // The cart id is signed under "cartId", placed in the body bean and also passed to the
        // interface as its own argument.
        String sign = SignUtils.signParams("&token=" + token + "&cartId=" + id);
        ShoppingCartDelRequestBean shoppingCartDelRequestBean = new ShoppingCartDelRequestBean(id);
        shoppingCartDelRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).delShoppingCart(token, id, getBody(new Gson().toJson(shoppingCartDelRequestBean)));
    }

    /**
     * 购物车编辑
     */
    public Observable<RxHttpResult<String>> editShoppingCart(String token, long id, int number, int type, long couponId) {

        // Only token, cartId and count are signed; type and couponId go into the body bean
        // unsigned.
        String sign = SignUtils.signParams("&token=" + token + "&cartId=" + id + "&count=" + number);
        ShoppingCartEditRequestBean shoppingCartEditRequestBean = new ShoppingCartEditRequestBean(id, number, type, couponId);
        shoppingCartEditRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).editShoppingCart(token, id, getBody(new Gson().toJson(shoppingCartEditRequestBean)));
    }

    /**
     * 我的发票订单列表
     */
    public Observable<RxHttpResult<List<InvoiceCanBean>>> myInvoiceOrders(String token, int type, int pageSize, int currentPage) {

        // Signs token, type and the page values, which are all passed again as separate arguments.
        String sign = SignUtils.signParams("&token=" + token + "&type=" + type + "&pageSize=" + pageSize + "&currentPage=" + currentPage);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myInvoiceOrders(token, type, getMap(sign), pageSize, currentPage);
    }

    /**
     * 申请发票
     */
    public Observable<RxHttpResult<String>> applyInvoice(String token, List<String> orderIds, String title, String identifyNumber, String remarks, String name,
                                                  String tel, String address, String addressDetails) {

        // The orderIds list is not part of the sign string; only the text fields after the token
        // are signed, in this order.
        String sign = SignUtils.signParams("&token=" + token + "&title=" + title + "&identifyNumber=" + identifyNumber + "&remarks=" + remarks +
                "&name=" + name + "&tel=" + tel + "&address=" + address + "&addressDetails=" + addressDetails);

        ApplyInvoiceRequesBean applyInvoiceRequesBean = new ApplyInvoiceRequesBean(orderIds, title, identifyNumber, remarks, name, tel, address, addressDetails);
        applyInvoiceRequesBean.setSignData(sign);

        // Logs the whole serialized request, including phone and address, before it is serialized
        // a second time for the body.
        LogUtils.logDebug(TAG + "——发票申请——请求数据——" + new Gson().toJson(applyInvoiceRequesBean));
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).applyInvoice(token, getBody(new Gson().toJson(applyInvoiceRequesBean)));
    }

    /**
     * 已开发票列表
     */
    public Observable<RxHttpResult<List<InvoiceAlreadyBean>>> applyInvoices(String token, int pageSize, int currentPage) {

        // Token and page values are signed, and the page values are passed after the map.
        String sign = SignUtils.signParams("&token=" + token + "&pageSize=" + pageSize + "&currentPage=" + currentPage);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).applyInvoices(token, getMap(sign), pageSize, currentPage);
    }

    /**
     * 通过发票ID，获取发票详情
     */
    public Observable<RxHttpResult<ApplyInvoicedetailBean>> applyInvoicedetail(String token, long id) {

        // Only the token is signed, although the invoice id is also passed to the interface.
        String sign = SignUtils.signParams("&token=" + token);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).applyInvoicedetail(token, id, getMap(sign));
    }

    /**
     * 订单投诉类别列表
     */
    public Observable<RxHttpResult<List<OrdersComplaintBean>>> ordersComplaints(String token, int type) {

        // This overload reads the complaint categories for a type; it shares its name with the
        // posting overload below, and Java picks between them by argument types.
        String sign = SignUtils.signParams("&token=" + token + "&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).ordersComplaints(token, type, getMap(sign));
    }

    /**
     * 订单投诉
     */
    public Observable<RxHttpResult<String>> ordersComplaints(String token, long orderId, String content) {

        // This overload sends a complaint: orderId and content are signed and put into the body
        // bean, while the token is passed separately.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId + "&content=" + content);

        OrdersComplaintsPutRequesBean ordersComplaintsPutRequesBean = new OrdersComplaintsPutRequesBean(orderId, content);
        ordersComplaintsPutRequesBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).ordersComplaints(token, getBody(new Gson().toJson(ordersComplaintsPutRequesBean)));
    }

    /**
     * 退出登录
     */
    public Observable<RxHttpResult<String>> logout(String token) {

        // Logout has no fields of its own, so a plain BaseRequestBean is used only to carry the
        // sign value in the body.
        String sign = SignUtils.signParams("&token=" + token);

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).logout(token, getBody(new Gson().toJson(baseRequestBean)));
    }

    /**
     * 用户地址设置默认
     */
    public Observable<RxHttpResult<String>> userAddressDefault(String token, int isDefault, long id) {

        // Signs isDefault before id, which is the reverse of the bean constructor's argument
        // order.
        String sign = SignUtils.signParams("&token=" + token + "&isDefault=" + isDefault + "&id=" + id);

        AddressDefaultRequestBean addressDefaultRequestBean = new AddressDefaultRequestBean(isDefault, id);
        addressDefaultRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).userAddressDefault(token, getBody(new Gson().toJson(addressDefaultRequestBean)));
    }

    /**
     * 购物车批量下单
     */
    public Observable<RxHttpResult<OrderPayBean>> batchOrder(String token, List<ShoppingBatchOrderTwoRequestBean> batchOrderTwoRequestBeans) {

        // Only the token is signed; the list of cart entries goes into the body without being part
        // of the sign string.
        String sign = SignUtils.signParams("&token=" + token);

        ShoppingBatchOrderRequestBean shoppingBatchOrderRequestBean = new ShoppingBatchOrderRequestBean(batchOrderTwoRequestBeans);
        shoppingBatchOrderRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).batchOrder(token, getBody(new Gson().toJson(shoppingBatchOrderRequestBean)));
    }

    /**
     * 获取是否开启虚拟号
     */
    public Observable<RxHttpResult<String>> axb(String token, long orderId) {

        // Token and orderId are signed and both also passed as arguments.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).axb(token, orderId, getMap(sign));
    }

    /**
     * 订单待确认结束订单
     */
    public Observable<RxHttpResult<String>> endOrder(String token, long orderId) {

        // orderId is signed, placed in the body bean and passed to the interface as its own
        // argument.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId);
        OrderEndRequestBean orderEndRequestBean = new OrderEndRequestBean(orderId);
        orderEndRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).endOrder(token, orderId, getBody(new Gson().toJson(orderEndRequestBean)));
    }

    /**
     * 获取要升单信息
     */
    public Observable<RxHttpResult<XGInfoBean>> xgInfo(String token, long orderId) {

        // The orderId argument is signed under the key "xgId".
        String sign = SignUtils.signParams("&token=" + token + "&xgId=" + orderId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).xgInfo(token, orderId, getMap(sign));
    }

    /**
     * 获取订单评论信息
     */
    public Observable<RxHttpResult<OrderCommentDetailsBean>> orderCommentDetail(String token, long orderId) {

        // Same token and orderId sign string as endOrder, sent as a query-style request.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + orderId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).orderCommentDetail(token, orderId, getMap(sign));
    }

    /**
     * 是否有新的SKU可升级
     */
    public Observable<RxHttpResult<SkuInfoBean>> skuInfo(long id, String adcode, int type) {

        // The id is signed under "skuBaseId"; adcode and type follow in that order.
        String sign = SignUtils.signParams("&skuBaseId=" + id + "&adcode=" + adcode + "&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).skuInfo(id, adcode, type, getMap(sign));
    }

    /**
     * 订单取消
     */
    public Observable<String> orderCancel(String token, long id) {

        // Token and id are signed and then wrapped with the usual getMap entries.
        String sign = SignUtils.signParams("&token=" + token + "&id=" + id);
        Map<String, String> map = getMap(sign);

        // The id is also added to the map; this works because getMap returns a new map that no
        // other request shares.
        map.put("id", String.valueOf(id));

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).orderCancel(token, map);
    }

    /**
     * 根据SKUID和类型获取活动信息
     */
    public Observable<RxHttpResult<SkuActivityInfoBean>> skuActivityInfo(long id, int type) {

        // Signs id and type, then passes them with the map; no token is needed.
        String sign = SignUtils.signParams("&id=" + id + "&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).skuActivityInfo(id, type, getMap(sign));
    }

    /**
     * 优惠卷详情
     */
    public Observable<RxHttpResult<DiscountCouponBean>> couponInfo(long id) {

        // The coupon id is signed under "couponId".
        String sign = SignUtils.signParams("&couponId=" + id);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).couponInfo(id, getMap(sign));
    }

    /**
     * 我的优惠卷
     */
    public Observable<RxHttpResult<List<DiscountCouponBean>>> myCouponsList(String token, int type) {

        // Token and type are signed; the method returns the parsed list.
        String sign = SignUtils.signParams("&token=" + token + "&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myCouponsList(token, type, getMap(sign));
    }

    /**
     * Builds the same sign string as myCouponsList but calls the separate myCouponsListLess
     * interface method.
     */
    public Observable<RxHttpResult<List<DiscountCouponBean>>> myCouponsListLess(String token, int type) {

        String sign = SignUtils.signParams("&token=" + token + "&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).myCouponsListLess(token, type, getMap(sign));
    }

    /**
     * 当前商品可用优惠券(首页购物车)
     */
    public Observable<RxHttpResult<List<DiscountCouponBean>>> firstCouponList(String token, long num, long num2, int count) {

        // num is signed as "merchantId" and num2 as "skuId"; count is not signed.
        String sign = SignUtils.signParams("&token=" + token + "&merchantId=" + num + "&skuId=" + num2);
        Map<String, String> map = getMap(sign);
        // count is added to the map after the sign value is built, so it reaches the request
        // without being part of the signed string.
        map.put("count", String.valueOf(count));
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).firstCouponList(token, num, num2, map);
    }

    /**
     * 当前商品可用优惠券(首页购物车)
     */
    public Observable<RxHttpResult<List<DiscountCouponBean>>> firstCouponListLess(String token, long num, long num2, int count) {

        // Same sign string and extra count entry as firstCouponList, sent to the Less variant of
        // the interface method.
        String sign = SignUtils.signParams("&token=" + token + "&merchantId=" + num + "&skuId=" + num2);
        Map<String, String> map = getMap(sign);
        map.put("count", String.valueOf(count));
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).firstCouponListLess(token, num, num2, map);
    }

    /**
     * 当前商品可用优惠券（订单）
     */
    public Observable<RxHttpResult<List<DiscountCouponBean>>> secondCouponList(String token, long id) {

        // The order id is signed under "orderId" together with the token.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + id);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).secondCouponList(token, id, getMap(sign));
    }

    /**
     * 当前商品可用优惠券（订单）
     */
    public Observable<RxHttpResult<List<DiscountCouponBean>>> secondCouponListLess(String token, long id) {

        // Same sign string as secondCouponList, sent to the Less variant of the interface method.
        String sign = SignUtils.signParams("&token=" + token + "&orderId=" + id);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).secondCouponListLess(token, id, getMap(sign));
    }

    /**
     * 参加运营活动
     */
    public Observable<RxHttpResult<String>> userActivityJoin(String token, long skuId, int type, long activityId) {

        // All four values are signed in the order token, skuId, type, activityId and passed to the
        // interface in that same order.
        String sign = SignUtils.signParams("&token=" + token + "&skuId=" + skuId + "&type=" + type + "&activityId=" + activityId);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).userActivityJoin(token, skuId, type, activityId, getMap(sign));
    }

    /**
     * 一键登录注册
     */
    public Observable<RxHttpResult<LoginBean>> fastRegister(String tel, String code, String openId, String nickName, String avatarUrl) {

        // Only tel and code are signed; openId, nickName and avatarUrl go into the body bean
        // unsigned.
        String sign = SignUtils.signParams("&tel=" + tel + "&code=" + code);

        // Uses the five-argument LoginRequestBean constructor, and the code is not hashed here,
        // unlike the password in login.
        LoginRequestBean loginRequestBean = new LoginRequestBean(tel, code, openId, nickName, avatarUrl);
        loginRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).fastRegister(getBody(new Gson().toJson(loginRequestBean)));
    }

    /**
     * 获取取消原因
     */
    public Observable<RxHttpResult<List<OrderCancelReasonBean>>> orderCancelReason(int type) {

        // Signs only type, with no token.
        String sign = SignUtils.signParams("&type=" + type);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).orderCancelReason(type, getMap(sign));
    }

    /**
     * 获取取消原因
     */
    public Observable<RxHttpResult<OrderCancelReasonBean>> orderCancelReasonTwo(int v2, int type, int isPay) {

        // Signs v2, type and isPay in that order and passes the same three values as arguments.
        String sign = SignUtils.signParams("&v2=" + v2 + "&type=" + type + "&isPay=" + isPay);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).orderCancelReasonTwo(v2, type, isPay, getMap(sign));
    }

    /**
     * 通过优惠卷码获取优惠卷
     */
    public Observable<RxHttpResult<String>> couponReceive1(String token, String code) {

        // The code is signed, put into the body bean and also passed as its own interface
        // argument.
        String sign = SignUtils.signParams("&token=" + token + "&code=" + code);

        CouponReceiveRequestBean couponReceiveRequestBean = new CouponReceiveRequestBean(code);
        couponReceiveRequestBean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).couponReceive1(token, code, getBody(new Gson().toJson(couponReceiveRequestBean)));
    }

    /**
     * 最后一次登录时间
     */
    public Observable<RxHttpResult<String>> lastLoginTime(String token, String tel) {

        // No sign value is computed here; only the phone number is wrapped in the bean, with the
        // token passed separately.
        LastLoginTimeRequestBean bean = new LastLoginTimeRequestBean(tel);
        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).lastLoginTime(token, getBody(new Gson().toJson(bean)));
    }

    /**
     * 更改预约时间获得价格
     */
    public Observable<RxHttpResult<TimeAppointmentBean>> timeAppointment(String token, long id, long time) {

        // Only token and id are signed; the time value goes into the bean unsigned.
        String sign = SignUtils.signParams("&token=" + token + "&id=" + id);

        ChangeAppintmentRequestBean bean = new ChangeAppintmentRequestBean(id, time);
        bean.setSignData(sign);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).timeAppointment(token, getBody(new Gson().toJson(bean)));
    }

    /**
     * 检查版本
     */
    public Observable<RxHttpResult<VersionBean>> versions(int type, int pt) {

        // Uses defaultSign, so neither type nor pt is part of the sign value, though both are
        // passed as arguments.
        String sign = SignUtils.defaultSign();

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).versions(type, pt, getMap(sign));
    }

    /**
     * App弹窗信息
     */
    public Observable<String> appPopup(String typeCode) {

        // The typeCode is signed, and the response comes back as a raw String rather than a parsed
        // RxHttpResult.
        String sign = SignUtils.signParams("&typeCode=" + typeCode);

        return NetManager.getInstance().create(RxApiInterface.CommonInterface.class).appPopup(typeCode, getMap(sign));
    }
}
