// Stand-in for the app's backend servers (none can be had here): users, SMS codes, profile, addresses, carts and image uploads.
package com.galtalor.stub;

import com.galtalor.stub.BackendStub.Fail;
import com.galtalor.stub.BackendStub.Page;
import com.galtalor.stub.BackendStub.Raw;
import com.galtalor.stub.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import static com.galtalor.stub.BackendStub.num;
import static com.galtalor.stub.BackendStub.obj;
import static com.galtalor.stub.BackendStub.pick;
import static com.galtalor.stub.BackendStub.str;
import static com.galtalor.stub.State.find;
import static com.galtalor.stub.State.mine;

/** Stand-in backend: users, SMS codes, profile, addresses, shopping carts and image uploads. */
class Accounts {
    static final String LOGIN = "token tel";
    static final String INFO = "name sex age avatarUrl tel";
    static final String ADDRESS = "id name tel sex region addressDetails isDefault longitude latitude cityCode regionCode";
    static final String CART = "id skuId name parentName logoUrl count type problemId skuType prepayment activityType "
            + "preferentialModeCode preferentialValue limitedAmount areaCode cityName areaName";

    private final BackendStub stub;
    private final State st;
    private final Random random = new Random();

    Accounts(BackendStub stub) {
        this.stub = stub;
        this.st = stub.state;
    }

    void register() {
        String u = "/platform/ws/user/";
        stub.on("POST", u + "sms", this::sms);
        stub.on("POST", u + "sms_check", this::smsCheck);
        stub.on("POST", u + "login", this::login);
        stub.on("POST", u + "register", this::registerUser);
        stub.on("POST", u + "fast_register", this::fastRegister);
        stub.on("POST", u + "logout", this::logout);
        stub.on("POST", u + "password_modify", this::passwordModify);
        stub.on("POST", u + "password_retrieve", this::passwordRetrieve);
        stub.on("GET", u + "info", r -> pick(r.user(), INFO));
        stub.on("PUT", u + "user", this::editUser);
        stub.on("POST", "/platform/ws/userinfo/last_login_time", this::lastLoginTime);
        stub.on("GET", u + "user_addresses", r -> addresses(r.user()));
        stub.on("GET", u + "user_default_address", this::defaultAddress);
        stub.on("POST", u + "user_address", this::addAddress);
        stub.on("PUT", u + "user_address", this::editAddress);
        stub.on("PUT", u + "user_address/del", r -> {
            st.addresses.remove(find(st.addresses, r.user(), r.l("id")));
            return "删除成功";
        });
        stub.on("PUT", u + "user_address_default", this::setDefaultAddress);
        stub.on("POST", u + "shopping_cart", this::addCart);
        stub.on("GET", u + "my_shopping_carts", r -> new Page(carts(r.user()), r.i("pageSize"), r.i("currentPage")));
        stub.on("PUT", u + "shopping_cart/del/{cartId}", r -> {
            st.carts.remove(find(st.carts, r.user(), r.l("cartId")));
            return "删除成功";
        });
        stub.on("PUT", u + "shopping_cart/{cartId}", this::editCart);
        stub.on("POST", "/ulb/object/storage/image", this::upload);
        stub.on("GET", "/ulb/object/storage/image/{name}", r -> {
            byte[] b = st.images.get(r.s("name"));
            if (b == null) throw new Fail(12, "图片不存在");
            return new Raw(b, "image/png");
        });
    }

    private Object sms(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(12, "手机号格式不正确");
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        st.sms.put(phone + "#" + r.i("type"), code.toString());
        st.lastSms.put(phone, code.toString());
        // Unlike a live SMS service, no message is sent. The code exists only in this log line, in
        // st.sms under "phone#type" (which checkCode uses up), and in st.lastSms under the phone
        // (which smsCheck and lastSmsCode read).
        System.out.println("[backend-stub] SMS code for " + phone + " (type " + r.i("type") + "): " + code);
        return "发送成功";
    }

    /** Checks and uses up an SMS code of one type. */
    private void checkCode(String phone, int type, String code) {
        if (code == null || !code.equals(st.sms.get(phone + "#" + type))) throw new Fail(12, "验证码错误");
        st.sms.remove(phone + "#" + type);
    }

    private Object smsCheck(Req r) {
        r.user();
        String phone = r.s("phone"), code = r.s("code");
        if (code == null || !code.equals(st.lastSms.get(phone))) throw new Fail(12, "验证码错误");
        return "验证成功";
    }

    private JsonObject loginOf(JsonObject user) {
        JsonObject o = pick(user, LOGIN);
        o.addProperty("token", st.newToken(user));
        return o;
    }

    private Object login(Req r) {
        JsonObject user = st.users.get(r.s("tel"));
        if (user == null) throw new Fail(12, "该手机号未注册");
        if (!String.valueOf(r.s("password")).equals(str(user, "password"))) throw new Fail(12, "密码错误");
        return loginOf(user);
    }

    private JsonObject newUser(String tel, String name, String sex, String password) {
        JsonObject user = obj("id", st.id(), "tel", tel, "name", name, "sex", sex, "age", "",
                "avatarUrl", "", "password", password);
        st.users.put(tel, user);
        return user;
    }

    private Object registerUser(Req r) {
        String tel = r.s("tel");
        if (st.users.containsKey(tel)) throw new Fail(12, "该手机号已注册");
        checkCode(tel, 1, r.s("code"));
        newUser(tel, r.s("name"), r.s("sex"), r.s("password"));
        return new JsonObject();
    }

    private Object fastRegister(Req r) {
        String tel = r.s("tel");
        checkCode(tel, 23, r.s("code"));
        JsonObject user = st.users.get(tel);
        if (user == null) user = newUser(tel, "用户" + tel.substring(tel.length() - 4), "1", "");
        return loginOf(user);
    }

    private Object logout(Req r) {
        r.user();
        st.tokens.remove(r.token);
        return "退出成功";
    }

    private Object passwordModify(Req r) {
        JsonObject user = r.user();
        if (!String.valueOf(r.s("oldPassword")).equals(str(user, "password"))) throw new Fail(12, "原密码错误");
        user.addProperty("password", r.s("newPassword"));
        return "修改成功";
    }

    private Object passwordRetrieve(Req r) {
        JsonObject user = st.users.get(r.s("tel"));
        if (user == null) throw new Fail(12, "该手机号未注册");
        checkCode(r.s("tel"), 2, r.s("code"));
        user.addProperty("password", r.s("password"));
        return new JsonObject();
    }

    private Object editUser(Req r) {
        JsonObject user = r.user();
        for (String key : new String[]{"name", "sex", "age", "avatarUrl"})
            if (r.s(key) != null) user.addProperty(key, r.s(key));
        return "修改成功";
    }

    private Object lastLoginTime(Req r) {
        JsonObject user = r.user();
        user.addProperty("lastLoginTime", System.currentTimeMillis());
        user.addProperty("lastLoginArea", r.s("adcode"));
        return "";
    }

    private JsonArray addresses(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : mine(st.addresses, user)) out.add(pick(a, ADDRESS));
        return out;
    }

    private Object defaultAddress(Req r) {
        for (JsonObject a : mine(st.addresses, r.user())) if (num(a, "isDefault") == 2) return new JsonObject();
        return null;
    }

    private JsonObject fillAddress(Req r, JsonObject a) {
        for (String key : new String[]{"name", "tel", "region", "addressDetails", "longitude", "latitude", "cityCode", "regionCode"})
            a.addProperty(key, r.s(key));
        a.addProperty("sex", r.i("sex"));
        a.addProperty("isDefault", r.i("isDefault") == 2 ? 2 : 1);
        if (r.i("isDefault") == 2) makeDefault(r.user(), a);
        return a;
    }

    private void makeDefault(JsonObject user, JsonObject address) {
        for (JsonObject a : mine(st.addresses, user)) a.addProperty("isDefault", a == address ? 2 : 1);
    }

    private Object addAddress(Req r) {
        JsonObject a = obj("id", st.id(), "userId", num(r.user(), "id"));
        st.addresses.add(fillAddress(r, a));
        return new JsonObject();
    }

    private Object editAddress(Req r) {
        fillAddress(r, find(st.addresses, r.user(), r.l("id")));
        return "修改成功";
    }

    private Object setDefaultAddress(Req r) {
        JsonObject a = find(st.addresses, r.user(), r.l("id"));
        if (r.i("isDefault") == 2) makeDefault(r.user(), a);
        else a.addProperty("isDefault", 1);
        return "设置成功";
    }

    private JsonArray carts(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject c : mine(st.carts, user)) {
            JsonObject row = stub.catalogue.cartView(num(c, "skuId"), (int) num(c, "type"));
            row.add("id", c.get("id"));
            row.add("count", c.get("count"));
            row.add("type", c.get("type"));
            row.add("problemId", c.get("problemId"));
            out.add(pick(row, CART));
        }
        return out;
    }

    private Object addCart(Req r) {
        JsonObject user = r.user();
        long skuId = r.l("skuId");
        stub.catalogue.line(skuId, r.i("type"));
        if (r.i("count") < 1) throw new Fail(12, "数量最少为1");
        for (JsonObject c : mine(st.carts, user))
            if (num(c, "skuId") == skuId && num(c, "type") == r.i("type")) {
                c.addProperty("count", num(c, "count") + r.i("count"));
                return "添加成功";
            }
        st.carts.add(obj("id", st.id(), "userId", num(user, "id"), "skuId", skuId, "count", r.i("count"),
                "type", r.i("type"), "problemId", 0));
        return "添加成功";
    }

    private Object editCart(Req r) {
        JsonObject c = find(st.carts, r.user(), r.l("cartId"));
        if (r.i("count") < 1) throw new Fail(12, "数量最少为1");
        c.addProperty("count", r.i("count"));
        c.addProperty("problemId", r.l("problemId"));
        return "修改成功";
    }

    /** Multipart "image" parts; answers code 3000 with one URL per file (3001 none, 3003 too big, 3004 not an image). */
    private Object upload(Req r) {
        int code = r.files.isEmpty() ? 3001 : 3000;
        JsonArray urls = new JsonArray();
        for (byte[] f : r.files) {
            if (f.length > 10 * 1024 * 1024) code = 3003;
            else if (!isImage(f)) code = 3004;
        }
        if (code == 3000)
            for (byte[] f : r.files) {
                String name = st.id() + ".png";
                st.images.put(name, f);
                urls.add(stub.url() + "/ulb/object/storage/image/" + name);
            }
        return new Raw(obj("code", code, "urls", urls));
    }

    private static boolean isImage(byte[] f) {
        if (f.length < 4) return false;
        String head = new String(f, 0, 4, StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") || head.startsWith("\u00ff\u00d8") || head.startsWith("GIF8")
                || head.startsWith("RIFF") || head.startsWith("BM");
    }
}
