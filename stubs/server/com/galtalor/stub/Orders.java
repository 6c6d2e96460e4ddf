// Stand-in for the app's backend servers (none can be had here): orders through their statuses, payment, coupons, invoices and complaints.
package com.galtalor.stub;

import com.galtalor.stub.BackendStub.Fail;
import com.galtalor.stub.BackendStub.Page;
import com.galtalor.stub.BackendStub.Raw;
import com.galtalor.stub.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.galtalor.stub.BackendStub.dec;
import static com.galtalor.stub.BackendStub.num;
import static com.galtalor.stub.BackendStub.obj;
import static com.galtalor.stub.BackendStub.pick;
import static com.galtalor.stub.BackendStub.pickAll;
import static com.galtalor.stub.BackendStub.str;
import static com.galtalor.stub.State.find;
import static com.galtalor.stub.State.mine;

/** Stand-in backend: orders through their statuses, payment requests, cancelling, comments, complaints, coupons and invoices. */
class Orders {
    static final String ORDER = "additionalCost addressDetails appointedTime cityCode complaintsStatus creatTime downTime id "
            + "imageUrlService imageUrlSpu isEnable laborCost materialCost orderNo prepayment repairAddress serviceTypeId "
            + "serviceTypeName skuId skuImageUrl skuItemName skuName skuType status statusName type userId";
    static final String DETAILS = "id orderNo status statusName serviceTypeName skuItemId skuItemName skuName skuType count "
            + "userName tel repairAddress latitude longitude cityArea appointedTime remarks repairRemarks prepayment laborCost "
            + "materialCost materialCostDetails additionalCost additionalCostDetails couponId couponMoney isActivity activityType "
            + "activityMoney xgId orderCancel orderOperateRecord orderImage";
    static final String PAY = "resultDesc payNumber money type";
    static final String COUPON = "id couponId name type amount limitedAmount startDate endDate status usableRange cityList skuList";
    static final String COMMENT = "type content speed appearance attitude profession";
    static final List<Integer> UNPAID = Arrays.asList(1, 7);

    private final BackendStub stub;
    private final State st;
    private long payCount;

    Orders(BackendStub stub) {
        this.stub = stub;
        this.st = stub.state;
    }

    void register() {
        String u = "/platform/ws/user/";
        stub.on("POST", u + "order", r -> createOrders(r.user(), single(r.body)));
        stub.on("POST", u + "batch_order", r -> createOrders(r.user(), r.body.getAsJsonArray("orderList")));
        stub.on("GET", u + "my_orders/{status}", this::myOrders);
        stub.on("GET", u + "my_order_details/{orderId}", r -> details(order(r, r.l("orderId"))));
        stub.on("GET", u + "my_order_operate_record/{orderId}", r -> {
            JsonArray records = pickAll(order(r, r.l("orderId")).getAsJsonArray("records"), "type remarks creatTime");
            JsonArray newestFirst = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) newestFirst.add(records.get(i));
            return newestFirst;
        });
        stub.on("GET", u + "order_cancel_reason/{type}", r -> {
            JsonObject reasons = stub.data.getAsJsonObject("cancelReasons");
            JsonArray out = new JsonArray();
            out.add(obj("reasonList", pickAll(reasons.getAsJsonArray(r.i("type") == 1 ? "paid" : "unpaid"), "id dataName dataValue")));
            out.add(obj("reasonList", pickAll(reasons.getAsJsonArray("xg"), "id dataName dataValue")));
            return out;
        });
        stub.on("GET", u + "order_cancel_reason/{v2}/{type}/{isPay}", r -> obj("reasonList", pickAll(stub.data
                .getAsJsonObject("cancelReasons").getAsJsonArray(r.i("isPay") == 1 ? "paid" : "unpaid"), "id dataName dataValue")));
        stub.on("GET", u + "order_cancel", r -> {
            JsonObject rule = cancelRule(order(r, r.l("id")));
            return new Raw(rule);
        });
        stub.on("PUT", u + "order", this::cancel);
        stub.on("PUT", u + "order_pay", this::orderPay);
        stub.on("PUT", u + "time_appointment", this::reschedule);
        stub.on("PUT", u + "end_order/{orderId}", this::endOrder);
        stub.on("POST", u + "order_comment", this::comment);
        stub.on("GET", u + "order_comment/{orderId}", r -> {
            JsonObject o = order(r, r.l("orderId"));
            if (!o.has("comment")) throw new Fail(12, "该订单暂无评价");
            return pick(o.getAsJsonObject("comment"), COMMENT);
        });
        stub.on("GET", u + "orders_complaints/{type}", this::complaints);
        stub.on("POST", u + "orders_complaints", this::complain);
        stub.on("GET", u + "axb/{orderId}", r -> {
            JsonObject o = order(r, r.l("orderId"));
            if (num(o, "xgId") == 0) throw new Fail(12, "师傅尚未接单");
            return str(stub.catalogue.worker(num(o, "xgId")), "tel");
        });
        stub.on("POST", "/ulb/pay/wechat/unifiedorder", this::wechatPay);
        stub.on("GET", u + "coupon_info/{couponId}", r -> pick(couponRow(template(r.l("couponId"))), COUPON));
        stub.on("POST", u + "coupon_receive1/{code}", this::receiveCoupon);
        stub.on("GET", u + "user_coupon_list/{type}", this::myCoupons);
        stub.on("GET", u + "user_coupon_list_less/{type}", this::myCoupons);
        stub.on("GET", u + "first_coupon_list/{merchantId}/{skuId}", this::firstCoupons);
        stub.on("GET", u + "first_coupon_list_less/{merchantId}/{skuId}", this::firstCoupons);
        stub.on("GET", u + "second_coupon_list/{orderId}", this::secondCoupons);
        stub.on("GET", u + "second_coupon_list_less/{orderId}", this::secondCoupons);
        stub.on("GET", u + "my_invoice_orders/{type}", r -> new Page(invoiceable(r.user()), r.i("pageSize"), r.i("currentPage")));
        stub.on("POST", u + "apply_invoice", this::applyInvoice);
        stub.on("GET", u + "apply_invoices", r -> {
            List<JsonObject> rows = mine(st.invoices, r.user());
            JsonArray out = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) out.add(pick(rows.get(i), "id status creatTime money"));
            return new Page(out, r.i("pageSize"), r.i("currentPage"));
        });
        stub.on("GET", u + "apply_invoice_detail/{id}", this::invoiceDetail);
    }

    private JsonObject order(Req r, long id) {
        return find(st.orders, r.user(), id);
    }

    private static JsonArray single(JsonObject body) {
        JsonArray a = new JsonArray();
        a.add(body);
        return a;
    }

    /** Creates one order per request row under one pay number; rows are all checked before any is kept. */
    private Object createOrders(JsonObject user, JsonArray rows) {
        String payNumber = payNumber();
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement row : rows) made.add(prepare(user, row.getAsJsonObject(), payNumber));
        double money = 0;
        for (JsonObject o : made) {
            st.orders.add(o);
            if (num(o, "couponId") != 0) freezeCoupon(user, o);
            st.track(o, "订单已提交，等待支付");
            money += due(o);
            JsonObject req = o.getAsJsonObject("request");
            if (req.has("cartId")) st.carts.removeIf(c -> num(c, "id") == num(req, "cartId") && num(c, "userId") == num(user, "id"));
        }
        for (JsonObject o : made) if (due(o) <= 0) st.pay(num(o, "id"));
        return pick(obj("resultDesc", made.size() == 1 ? str(made.get(0), "skuItemName") : "服务订单", "payNumber", payNumber,
                "money", money, "type", 1), PAY);
    }

    private JsonObject prepare(JsonObject user, JsonObject q, String payNumber) {
        int type = (int) num(q, "type"), count = (int) num(q, "count");
        if (count < 1) throw new Fail(12, "数量最少为1");
        if (num(q, "appointedTime") <= 0) throw new Fail(12, "请选择上门时间");
        JsonObject address = find(st.addresses, user, num(q, "addressId"));
        JsonObject line = stub.catalogue.line(num(q, "skuId"), type);
        if (!str(line, "cityCode").isEmpty() && !str(line, "cityCode").equals(str(address, "regionCode")))
            throw new Fail(12, "您的上门区域暂无" + str(line, "spuName"));
        double amount = Math.round(Catalogue.amount(line, count) * 100) / 100.0;
        double full = num(line, "type") == 1 ? dec(line, "price") * count : amount;
        long id = st.id();
        long now = System.currentTimeMillis();
        JsonArray images = new JsonArray();
        for (String k : new String[]{"imageUrl1", "imageUrl2", "imageUrl3"})
            if (str(q, k) != null && !str(q, k).isEmpty()) images.add(obj("type", 1, "imageUrl", str(q, k)));
        JsonObject activity = line.getAsJsonObject("activity");
        boolean discounted = full > amount;
        JsonObject o = obj("id", id, "userId", num(user, "id"), "orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id,
                "status", 1, "statusName", State.statusName(1), "type", type, "skuId", num(q, "skuId"), "skuItemId", num(line, "productBaseId"),
                "skuItemName", str(line, "name"), "skuName", str(line, "spuName"), "skuType", num(line, "type"), "count", count,
                "productId", num(line, "productId"), "productBaseId", num(line, "productBaseId"),
                "serviceTypeId", num(line, "serviceId"), "serviceTypeName", str(line, "serviceTypeName"),
                "imageUrlService", str(line, "serviceLogoUrl"), "imageUrlSpu", str(line, "logoUrl"), "skuImageUrl", str(line, "logoUrl"),
                "cityCode", str(address, "regionCode"), "cityArea", str(address, "regionCode"),
                "addressDetails", str(address, "addressDetails"), "repairAddress", str(address, "region") + str(address, "addressDetails"),
                "userName", str(address, "name"), "tel", str(address, "tel"),
                "latitude", parse(str(address, "latitude")), "longitude", parse(str(address, "longitude")),
                "appointedTime", num(q, "appointedTime"), "remarks", str(q, "problemDescrition") == null ? "" : str(q, "problemDescrition"),
                "repairRemarks", "", "prepayment", amount, "laborCost", full, "materialCost", 0, "materialCostDetails", "[]",
                "additionalCost", 0, "additionalCostDetails", "[]", "couponId", 0, "couponMoney", 0,
                "isActivity", discounted ? 2 : 1, "activityType", discounted ? num(activity, "preferentialModeCode") : 0,
                "activityMoney", !discounted ? 0 : num(activity, "preferentialModeCode") == 1 ? dec(activity, "preferentialValue")
                        : Math.round((full - amount) * 100) / 100.0, "xgId", 0, "orderImage", images, "records", new JsonArray(),
                "creatTime", now, "downTime", now, "isEnable", "1", "complaintsStatus", 0, "payNumber", payNumber, "request", q);
        if (num(q, "couponId") != 0) {
            JsonObject c = usableCoupon(user, num(q, "couponId"), amount, str(line, "spuName"));
            o.addProperty("couponId", num(c, "id"));
            o.addProperty("couponMoney", Math.min(amount, dec(c, "amount")));
        }
        return o;
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String payNumber() {
        return "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++payCount);
    }

    /** What is still to pay: the prepayment before service, the costs above it once the worker has priced the job. */
    static double due(JsonObject o) {
        double d = num(o, "status") == 7
                ? dec(o, "laborCost") + dec(o, "materialCost") + dec(o, "additionalCost") - dec(o, "prepayment") - dec(o, "secondCouponMoney")
                : dec(o, "prepayment") - dec(o, "couponMoney");
        return Math.max(0, Math.round(d * 100) / 100.0);
    }

    /** Tab codes of the order lists: 1/11 all, 2/12 unpaid, 3 in progress, 13 waiting, 14 in service, 15 to confirm, 4/16 done, 5 to rate. */
    static boolean inTab(int tab, int status) {
        switch (tab) {
            case 2: case 12: return status == 1;
            case 3: return status >= 2 && status <= 7 || status == 15 || status >= 17;
            case 13: return status == 2 || status >= 17 && status <= 20;
            case 14: return status >= 3 && status <= 6 || status == 15;
            case 15: return status == 7 || status == 21;
            case 4: case 16: return status == 8 || status == 9;
            case 5: return status == 8;
            default: return true;
        }
    }

    private Object myOrders(Req r) {
        List<JsonObject> rows = mine(st.orders, r.user());
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--)
            if (inTab(r.i("status"), (int) num(rows.get(i), "status"))) out.add(pick(rows.get(i), ORDER));
        return new Page(out, r.i("pageSize"), r.i("currentPage"));
    }

    private JsonObject details(JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonArray records = o.getAsJsonArray("records");
        JsonObject last = records.size() == 0 ? obj("creatTime", num(o, "creatTime"), "remarks", "")
                : records.get(records.size() - 1).getAsJsonObject();
        d.add("orderOperateRecord", pick(last, "creatTime remarks"));
        return pick(d, DETAILS);
    }

    /** The fee rule: 12 free to cancel, 13 cancel with the visit fee, 16 too late to cancel. */
    private JsonObject cancelRule(JsonObject o) {
        int s = (int) num(o, "status");
        if (s == 1 || s == 2 || s >= 17 && s <= 20) return obj("result", 12, "desc", "确定要取消该订单吗？");
        if (s == 3 || s == 4)
            return obj("result", 13, "desc", "师傅已接单，取消订单将扣除上门费" + stub.data.get("cancelFee").getAsInt() + "元，确定要取消吗？");
        return obj("result", 16, "desc", s == 13 || s == 14 ? "订单已取消" : "服务已开始或已结束，无法取消订单，如有疑问请联系客服");
    }

    private Object cancel(Req r) {
        JsonObject o = order(r, r.l("id"));
        JsonObject rule = cancelRule(o);
        int code = rule.get("result").getAsInt();
        if (code == 16) throw new Fail(12, str(rule, "desc"));
        String reason = r.s("cancelReason");
        if (reason == null || reason.isEmpty()) {
            reason = "";
            for (Map.Entry<String, JsonElement> e : stub.data.getAsJsonObject("cancelReasons").entrySet())
                for (JsonElement x : e.getValue().getAsJsonArray())
                    if (num(x.getAsJsonObject(), "id") == r.l("cancelReasonId")) reason = str(x.getAsJsonObject(), "dataName");
        }
        if (num(o, "status") == 1 && num(o, "couponId") != 0) find(st.coupons, r.user(), num(o, "couponId")).addProperty("status", 1);
        if (code == 13) o.addProperty("cancelFee", stub.data.get("cancelFee").getAsInt());
        o.add("orderCancel", obj("typeName", "用户取消", "content", reason));
        st.advance(num(o, "id"), 13, code == 13 ? "用户取消订单，扣除上门费" + num(o, "cancelFee") + "元" : "用户取消订单");
        return "取消成功";
    }

    private Object orderPay(Req r) {
        JsonObject user = r.user();
        JsonObject o = order(r, r.l("id"));
        int s = (int) num(o, "status");
        if (!UNPAID.contains(s)) throw new Fail(12, "该订单无需支付");
        long couponId = r.l("couponId");
        if (s == 1 && couponId != 0 && couponId != num(o, "couponId")) {
            JsonObject c = usableCoupon(user, couponId, dec(o, "prepayment"), str(o, "skuName"));
            if (num(o, "couponId") != 0) find(st.coupons, user, num(o, "couponId")).addProperty("status", 1);
            o.addProperty("couponId", couponId);
            o.addProperty("couponMoney", Math.min(dec(o, "prepayment"), dec(c, "amount")));
            freezeCoupon(user, o);
        } else if (s == 7 && couponId != 0 && couponId != num(o, "secondCouponId")) {
            double before = due(o) + dec(o, "secondCouponMoney");
            JsonObject c = usableCoupon(user, couponId, before, str(o, "skuName"));
            o.addProperty("secondCouponId", couponId);
            o.addProperty("secondCouponMoney", Math.min(before, dec(c, "amount")));
            c.addProperty("status", 2);
        }
        o.addProperty("payNumber", payNumber());
        JsonObject pay = obj("resultDesc", str(o, "skuItemName"), "payNumber", str(o, "payNumber"), "money", due(o), "type", 1);
        if (due(o) <= 0) st.pay(num(o, "id"));
        return pick(pay, PAY);
    }

    /** WeChat prepay stand-in: answers the fields PayWayActivity hands to the WeChat SDK; nothing is paid here. */
    private Object wechatPay(Req r) throws Exception {
        String tradeNo = r.s("outTradeNo");
        double money = 0;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : st.orders)
            if (tradeNo != null && tradeNo.equals(str(o, "payNumber")) && UNPAID.contains((int) num(o, "status"))) {
                hits.add(o);
                money += due(o);
            }
        if (hits.isEmpty()) return new Raw(obj("msg", "订单不存在或已支付"));
        if (Math.round(money * 100) != r.l("fee")) return new Raw(obj("msg", "支付金额与订单不符"));
        JsonObject w = stub.data.getAsJsonObject("wechat");
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        for (JsonObject o : hits) o.addProperty("prepayId", prepayId);
        String toSign = "appid=" + str(w, "appid") + "&noncestr=" + nonce + "&package=" + str(w, "package") + "&partnerid="
                + str(w, "partnerid") + "&prepayid=" + prepayId + "&timestamp=" + time;
        String sign = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(toSign.getBytes(StandardCharsets.UTF_8))));
        return new Raw(obj("msg", "OK", "param", obj("appid", str(w, "appid"), "partnerid", str(w, "partnerid"), "prepayid", prepayId,
                "package", str(w, "package"), "noncestr", nonce, "timestamp", time, "paySign", sign)));
    }

    private Object reschedule(Req r) {
        JsonObject user = r.user();
        JsonObject o = order(r, r.l("id"));
        int s = (int) num(o, "status");
        if (!(s >= 1 && s <= 4 || s >= 17 && s <= 20)) throw new Fail(12, "当前订单状态不能修改预约时间");
        if (r.l("appointedTime") <= 0) throw new Fail(12, "请选择上门时间");
        o.addProperty("appointedTime", r.l("appointedTime"));
        st.track(o, "预约时间修改为" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.l("appointedTime"))));
        return obj("name", str(user, "name"), "overTime", r.l("appointedTime"), "tel", str(user, "tel"), "userId", num(user, "id"), "userType", "1");
    }

    private Object endOrder(Req r) {
        JsonObject o = order(r, r.l("orderId"));
        if (num(o, "status") != 21) throw new Fail(12, "当前订单状态不能确认完成");
        st.advance(num(o, "id"), 8, "用户确认服务完成");
        return "操作成功";
    }

    private Object comment(Req r) {
        JsonObject user = r.user();
        JsonObject o = order(r, r.l("orderId"));
        if (num(o, "status") != 8) throw new Fail(12, "该订单不能评价");
        JsonObject c = obj("type", r.i("type"), "content", r.s("content"), "speed", r.i("speed"), "appearance", r.i("appearance"),
                "attitude", r.i("attitude"), "profession", r.i("profession"), "isAnonymous", r.i("isAnonymous"));
        o.add("comment", c);
        if (num(o, "productBaseId") != 0) {
            boolean anonymous = r.i("isAnonymous") == 2;
            String name = str(user, "name") == null ? "" : str(user, "name");
            stub.catalogue.comments.add(obj("skuBaseId", num(o, "productBaseId"), "userName", anonymous ? "匿名用户" : name,
                    "avatar_url", str(user, "avatarUrl"), "isAnonymous", anonymous ? 2 : 1, "type", r.i("type"),
                    "creatTime", System.currentTimeMillis(), "content", r.s("content"), "is_reply", 1, "reply", ""));
        }
        st.advance(num(o, "id"), 9, "用户已评价");
        return "评价成功";
    }

    private static boolean complainable(JsonObject o) {
        int s = (int) num(o, "status");
        return num(o, "complaintsStatus") == 0 && (s >= 3 && s <= 9 || s == 15 || s == 21);
    }

    /** Type 1: orders that can be complained about; type 2: orders complained about. */
    private Object complaints(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : mine(st.orders, r.user()))
            if (r.i("type") == 1 ? complainable(o) : num(o, "complaintsStatus") > 0) out.add(pick(o, ORDER));
        return out;
    }

    private Object complain(Req r) {
        JsonObject o = order(r, r.l("orderId"));
        if (!complainable(o)) throw new Fail(12, "该订单不能投诉");
        if (r.s("content") == null || r.s("content").trim().isEmpty()) throw new Fail(12, "请填写投诉内容");
        o.addProperty("complaintsStatus", 1);
        st.complaints.add(obj("id", st.id(), "userId", num(o, "userId"), "orderId", num(o, "id"), "content", r.s("content"),
                "creatTime", System.currentTimeMillis()));
        st.track(o, "用户提交投诉");
        return "投诉成功";
    }

    private JsonObject template(long couponId) {
        for (JsonElement e : stub.data.getAsJsonArray("coupons"))
            if (num(e.getAsJsonObject(), "couponId") == couponId) return e.getAsJsonObject();
        throw new Fail(12, "优惠券不存在");
    }

    /** A coupon row from its template, valid from now for the template's days. */
    private JsonObject couponRow(JsonObject t) {
        long now = System.currentTimeMillis();
        JsonArray skus = new JsonArray();
        for (JsonElement n : t.getAsJsonArray("skuNames")) skus.add(obj("name", n.getAsString()));
        return obj("id", num(t, "couponId"), "couponId", num(t, "couponId"), "name", str(t, "name"), "type", num(t, "type"),
                "amount", dec(t, "amount"), "limitedAmount", dec(t, "limitedAmount"), "startDate", now,
                "endDate", now + num(t, "days") * 86400000L, "status", 1, "usableRange", str(t, "usableRange"),
                "cityList", t.getAsJsonArray("cities"), "skuList", skus);
    }

    private Object receiveCoupon(Req r) {
        JsonObject user = r.user();
        String code = r.s("code") == null ? "" : r.s("code").trim();
        for (JsonElement e : stub.data.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "code").equalsIgnoreCase(code)) continue;
            for (JsonObject c : mine(st.coupons, user))
                if (num(c, "couponId") == num(t, "couponId")) throw new Fail(12, "您已兑换过该优惠券");
            JsonObject row = couponRow(t);
            row.addProperty("id", st.id());
            row.addProperty("userId", num(user, "id"));
            st.coupons.add(row);
            return "兑换成功";
        }
        throw new Fail(12, "兑换码无效，请核对后重新输入");
    }

    /** A user's coupons with the expiry applied (status 4 once past the end date while unused). */
    private List<JsonObject> coupons(JsonObject user) {
        List<JsonObject> rows = mine(st.coupons, user);
        for (JsonObject c : rows)
            if (num(c, "status") == 1 && num(c, "endDate") < System.currentTimeMillis()) c.addProperty("status", 4);
        return rows;
    }

    /** Type 1: used or expired; type 2: unused (frozen ones included). */
    private Object myCoupons(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons(r.user()))
            if (r.i("type") == 1 ? num(c, "status") >= 3 : num(c, "status") <= 2) out.add(pick(c, COUPON));
        return out;
    }

    private boolean fits(JsonObject c, double amount, String spuName) {
        if (num(c, "status") != 1 || !Arrays.asList(str(c, "usableRange").split("、")).contains("1")) return false;
        if (num(c, "type") == 1 && amount < dec(c, "limitedAmount")) return false;
        JsonArray skus = c.getAsJsonArray("skuList");
        return skus.size() == 0 || skus.contains(obj("name", spuName));
    }

    private JsonObject usableCoupon(JsonObject user, long id, double amount, String spuName) {
        for (JsonObject c : coupons(user)) if (num(c, "id") == id && fits(c, amount, spuName)) return c;
        throw new Fail(12, "该优惠券不可用");
    }

    private void freezeCoupon(JsonObject user, JsonObject order) {
        JsonObject c = find(st.coupons, user, num(order, "couponId"));
        c.addProperty("status", 2);
        c.addProperty("orderId", num(order, "id"));
    }

    private JsonArray fitting(JsonObject user, double amount, String spuName) {
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons(user)) if (fits(c, amount, spuName)) out.add(pick(c, COUPON));
        return out;
    }

    /** Coupons for an item (or a product's "其它" line) and a count. */
    private Object firstCoupons(Req r) {
        JsonObject line;
        try {
            line = stub.catalogue.line(r.l("skuId"), 2);
        } catch (Fail f) {
            line = stub.catalogue.line(r.l("skuId"), 3);
        }
        return fitting(r.user(), Catalogue.amount(line, Math.max(1, r.i("count"))), str(line, "spuName"));
    }

    /** Coupons for what is left to pay on an order. */
    private Object secondCoupons(Req r) {
        JsonObject o = order(r, r.l("orderId"));
        return fitting(r.user(), due(o) + dec(o, "secondCouponMoney"), str(o, "skuName"));
    }

    private JsonArray invoiceable(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : mine(st.orders, user))
            if (inTab(16, (int) num(o, "status")) && !o.has("invoiceId")) out.add(pick(o, ORDER));
        return out;
    }

    private Object applyInvoice(Req r) {
        JsonObject user = r.user();
        JsonArray ids = r.body.getAsJsonArray("orderIds");
        if (ids == null || ids.size() == 0) throw new Fail(12, "请选择开票订单");
        if (r.s("title") == null || r.s("title").trim().isEmpty()) throw new Fail(12, "请填写发票抬头");
        List<JsonObject> picked = new ArrayList<>();
        double money = 0;
        for (JsonElement id : ids) {
            JsonObject o = find(st.orders, user, Long.parseLong(id.getAsString()));
            if (!inTab(16, (int) num(o, "status")) || o.has("invoiceId")) throw new Fail(12, "订单" + str(o, "orderNo") + "不能开票");
            picked.add(o);
            money += dec(o, "laborCost") + dec(o, "additionalCost") + (num(o, "skuType") == 1 ? dec(o, "materialCost") : 0);
        }
        JsonObject invoice = obj("id", st.id(), "userId", num(user, "id"), "status", 1, "creatTime", System.currentTimeMillis(),
                "money", Math.round(money * 100) / 100.0, "orderIds", ids);
        for (String k : new String[]{"title", "identifyNumber", "remarks", "name", "tel", "address", "addressDetails"})
            invoice.addProperty(k, r.s(k));
        for (JsonObject o : picked) o.addProperty("invoiceId", num(invoice, "id"));
        st.invoices.add(invoice);
        return "申请成功";
    }

    private Object invoiceDetail(Req r) {
        JsonObject user = r.user();
        JsonObject invoice = find(st.invoices, user, r.l("id"));
        JsonArray list = new JsonArray();
        for (JsonElement id : invoice.getAsJsonArray("orderIds"))
            list.add(pick(find(st.orders, user, Long.parseLong(id.getAsString())),
                    "orderNo skuName skuImageUrl serviceTypeName skuType laborCost materialCost additionalCost"));
        return obj("orderList", list);
    }
}
