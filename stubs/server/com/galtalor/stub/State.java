// Stand-in for the app's backend servers (none can be had here): the in-memory state.
package com.galtalor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.galtalor.stub.BackendStub.num;
import static com.galtalor.stub.BackendStub.obj;

/** Stand-in backend's in-memory state: users, tokens, SMS codes and the rows each service keeps. */
class State {
    private final BackendStub stub;
    private long nextId = 1000;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> carts = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    JsonObject version;

    State(BackendStub stub) {
        this.stub = stub;
        JsonObject v = stub.data.getAsJsonObject("version");
        setVersion(v.get("version").getAsInt(), v.get("name").getAsString(), null,
                v.get("isUpgrade").getAsInt() == 2, v.get("description").getAsString());
    }

    long id() {
        return ++nextId;
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** Rows of one user. */
    static List<JsonObject> mine(List<JsonObject> rows, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (num(row, "userId") == num(user, "id")) out.add(row);
        return out;
    }

    static JsonObject find(List<JsonObject> rows, JsonObject user, long id) {
        for (JsonObject row : mine(rows, user)) if (num(row, "id") == id) return row;
        throw new BackendStub.Fail(12, "记录不存在");
    }

    JsonObject order(long id) {
        for (JsonObject o : orders) if (num(o, "id") == id) return o;
        throw new BackendStub.Fail(12, "订单不存在");
    }

    /** Sets an order's status and appends a tracking record. */
    void advance(long orderId, int status, String record) {
        JsonObject o = order(orderId);
        o.addProperty("status", status);
        o.addProperty("statusName", statusName(status));
        if (num(o, "xgId") == 0 && (status >= 3 && status <= 7 || status == 15 || status >= 18))
            o.addProperty("xgId", num(stub.catalogue.workerFor(BackendStub.str(o, "cityArea")), "id"));
        if (record != null) track(o, record);
    }

    void track(JsonObject order, String content) {
        JsonArray records = order.getAsJsonArray("records");
        records.add(obj("type", num(order, "status"), "remarks", content, "creatTime", System.currentTimeMillis()));
    }

    void pay(long orderId) {
        JsonObject o = order(orderId);
        int status = o.get("status").getAsInt();
        if (status == 1) {
            o.addProperty("payStatus", 1);
            advance(orderId, 2, "订单已支付，等待师傅接单");
        } else if (status == 7) {
            o.addProperty("payStatus", 1);
            advance(orderId, 21, "服务费用已支付，等待确认完成");
        }
        for (JsonObject c : coupons)
            if (num(c, "id") == num(o, "couponId") || num(c, "id") == num(o, "secondCouponId")) c.addProperty("status", 3);
    }

    static String statusName(int status) {
        switch (status) {
            case 1: return "待支付";
            case 2: case 17: case 18: case 19: case 20: return "待接单";
            case 3: case 4: case 5: case 6: case 15: return "服务中";
            case 7: case 21: return "待确认";
            case 8: case 9: return "已完成";
            default: return "已取消";
        }
    }

    void setVersion(int code, String name, String url, boolean force, String content) {
        version = obj("version", code, "name", name, "description", content,
                "updateUrl", url != null ? url : stub.url() + "/ulb/apk/app-" + code + ".apk", "isUpgrade", force ? 2 : 1);
    }
}
