// Stand-in for the app's backend servers (none can be had here): cities, categories, service items, FAQs, ads, versions, read from catalogue.json.
package com.galtalor.stub;

import com.galtalor.stub.BackendStub.Fail;
import com.galtalor.stub.BackendStub.Page;
import com.galtalor.stub.BackendStub.Raw;
import com.galtalor.stub.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static com.galtalor.stub.BackendStub.dec;
import static com.galtalor.stub.BackendStub.num;
import static com.galtalor.stub.BackendStub.obj;
import static com.galtalor.stub.BackendStub.pick;
import static com.galtalor.stub.BackendStub.pickAll;
import static com.galtalor.stub.BackendStub.str;

/** Stand-in backend: the service catalogue, cities, ads, FAQs, comments and the version row, from catalogue.json. */
class Catalogue {
    static final String SERVICE_TYPE = "id name logoUrl cityCode serviceTypeId";
    static final String SERVICE_ID = "id skuBaseId name logoUrl content price";
    static final String SKU_DETAILS = "id skuBaseId name imageUrl logoUrl contentImage content cityCode price";
    static final String SKU_SUPER = "id skuBaseId name spuName logoUrl content cityCode type orderType price prepayment unit";
    static final String SKU_INFO = "id type price prepayment";
    static final String ACTIVITY = "type price prepayment unit activityType preferentialModeCode preferentialValue limitedAmount";
    static final String RECOMMEND = "skuId name description logoUrl price oneLevelName twoLevelName";
    static final String AD = "imgUrl imgLink skuCityId status";
    static final String COMMENT = "userName avatar_url isAnonymous type creatTime content is_reply reply";
    static final String SKUS = "additionalCost additionalCostCode cityCode commissionMoney commissionType content creatTime "
            + "dealerCommission freezingDays id imageUrl insuranceType isEnable isShow laborCost laborCostCode level logoUrl "
            + "materialCost materialCostCode merchantCommission name parentId platformCommission prepayment price retentionTime "
            + "salesCount skuBaseId summary type uniqueCode unit updateTime warrantyDays xgCommission";
    static final String XG = "adcode avatarAddress bankCardName bankCardNo bankVerificationStatus birthYear bond creatTime "
            + "freezingAmount globalScoring gradeId id idVerificationStatus idcard incomeAccountAmount isEnable isFull jobNumber "
            + "joinTime latitude level levelName longitude name numberOfStars openAccountBranch openAccountCity password "
            + "postalCode punishmentCount pushId realName rechargeAccountAmount recommendId recommendName registerAdcode "
            + "registerAddress resident residentDetail rewardCount sex status tel updateTime";
    static final String WND = "name img url coefficient activity_price unit";

    private final BackendStub stub;
    private final JsonObject data;
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> products = new LinkedHashMap<>();
    private final Map<Long, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> districts = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();

    Catalogue(BackendStub stub) {
        this.stub = stub;
        this.data = stub.data;
        for (JsonElement p : data.getAsJsonArray("provinces"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities"))
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                    JsonObject district = d.getAsJsonObject().deepCopy();
                    district.addProperty("cityName", str(c.getAsJsonObject(), "fullName"));
                    districts.put(str(district, "adcode"), district);
                }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject top = e.getAsJsonObject();
            categories.put(num(top, "id"), top);
            for (JsonElement child : top.getAsJsonArray("children")) {
                JsonObject c = child.getAsJsonObject();
                c.addProperty("parentId", num(top, "id"));
                categories.put(num(c, "id"), c);
            }
        }
        for (JsonElement e : data.getAsJsonArray("products")) indexProduct(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
    }

    /** One product and its items per area, each with the area's own id. */
    private void indexProduct(JsonObject p) {
        for (Map.Entry<String, JsonElement> area : p.getAsJsonObject("areas").entrySet()) {
            JsonObject v = obj("id", area.getValue().getAsLong(), "cityCode", area.getKey());
            for (String k : new String[]{"skuBaseId", "serviceId", "name", "logoUrl", "imageUrl", "contentImage", "content", "summary", "unit"})
                v.add(k, p.get(k));
            double min = 0;
            for (JsonElement ie : p.getAsJsonArray("items")) {
                JsonObject i = ie.getAsJsonObject();
                JsonElement itemId = i.getAsJsonObject("areas").get(area.getKey());
                if (itemId == null) continue;
                JsonObject iv = obj("id", itemId.getAsLong(), "cityCode", area.getKey(), "spuName", str(p, "name"),
                        "logoUrl", str(p, "logoUrl"), "orderType", 2, "productId", num(v, "id"), "productBaseId", num(p, "skuBaseId"),
                        "serviceId", num(p, "serviceId"));
                for (String k : new String[]{"skuBaseId", "name", "type", "price", "prepayment", "unit", "content", "activity"})
                    if (i.has(k)) iv.add(k, i.get(k));
                items.put(num(iv, "id"), iv);
                if (min == 0 || dec(iv, "price") < min) min = dec(iv, "price");
            }
            v.addProperty("price", min);
            products.put(num(v, "id"), v);
        }
    }

    void register() {
        String u = "/platform/ws/user/";
        stub.on("GET", u + "all_citys", r -> allCitys());
        stub.on("GET", u + "chenge_all_open_citys", r -> openCitys());
        stub.on("GET", u + "service_type/{cityCode}/{serviceId}", this::serviceType);
        stub.on("GET", u + "sku/service/{id}/{adcode}", this::serviceProducts);
        stub.on("GET", u + "sku/{id}", r -> pick(product(r.l("id")), SKU_DETAILS));
        stub.on("GET", u + "sku/super/{id}", this::productItems);
        stub.on("GET", u + "sku/info/{skuBaseId}/{adcode}/{type}", this::skuInfo);
        stub.on("POST", u + "skus", this::search);
        stub.on("GET", u + "skus/{id}/{cityCode}", this::problemSkus);
        stub.on("GET", u + "sku_comment/{id}", this::skuComments);
        stub.on("GET", u + "sku_comment_change/{id}", this::skuComments);
        stub.on("GET", u + "sku_activity_info/{id}/{type}", r -> activityInfo(item(r.l("id"))));
        stub.on("GET", u + "user_activity_join/{skuId}/{type}/{activityId}", this::activityJoin);
        stub.on("GET", u + "ad_info/{typeCode}/{cityCode}", this::ads);
        stub.on("GET", u + "recommends/{cityCode}/{type}", this::recommends);
        stub.on("POST", u + "problems", this::problems);
        stub.on("GET", u + "problem/{id}", r -> pick(problem(r.i("id")), "name details"));
        stub.on("GET", u + "app_popup/{typeCode}", r -> new Raw(BackendStub.answer(1, "请求成功",
                data.getAsJsonObject("popups").get(r.s("typeCode")))));
        stub.on("GET", u + "xg_info/{xgId}", r -> {
            r.user();
            return pick(worker(r.l("xgId")), XG);
        });
        stub.on("GET", "/platform/ws/xg/versions/{type}/{code}", r -> stub.state.version);
        stub.on("POST", "/api/api/get-shield", this::wnd);
        stub.on("GET", "/ulb/static/{name}", r -> new Raw(placeholderImage(r.s("name")), "image/png"));
        stub.on("GET", "/ulb/apk/{name}", r -> new Raw(apk(r.s("name")), "application/vnd.android.package-archive"));
    }

    private JsonArray allCitys() {
        JsonArray out = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("provinces"))
            for (JsonElement ignored : p.getAsJsonObject().getAsJsonArray("cities")) out.add(new JsonObject());
        return out;
    }

    /** Province, city, district tree holding only open districts. */
    private JsonArray openCitys() {
        JsonArray out = new JsonArray();
        for (JsonElement pe : data.getAsJsonArray("provinces")) {
            JsonArray cities = new JsonArray();
            for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cities")) {
                JsonArray ds = new JsonArray();
                for (JsonElement d : ce.getAsJsonObject().getAsJsonArray("districts"))
                    if (d.getAsJsonObject().get("open").getAsBoolean()) ds.add(pick(d.getAsJsonObject(), "id fullName adcode"));
                if (ds.size() > 0) cities.add(obj("id", num(ce.getAsJsonObject(), "id"), "fullName", str(ce.getAsJsonObject(), "fullName"), "childrenList", ds));
            }
            if (cities.size() > 0) out.add(obj("id", num(pe.getAsJsonObject(), "id"), "fullName", str(pe.getAsJsonObject(), "fullName"), "childrenList", cities));
        }
        return out;
    }

    boolean isOpen(String adcode) {
        JsonObject d = districts.get(adcode);
        return d != null && d.get("open").getAsBoolean();
    }

    /** Top-level categories (serviceId 0) or one category's children, for an open area. */
    private JsonArray serviceType(Req r) {
        JsonArray out = new JsonArray();
        if (!isOpen(r.s("cityCode"))) return out;
        for (JsonObject c : categories.values())
            if (num(c, "parentId") == r.l("serviceId"))
                out.add(pick(obj("id", num(c, "id"), "name", str(c, "name"), "logoUrl", str(c, "logoUrl"),
                        "cityCode", r.s("cityCode"), "serviceTypeId", num(c, "id")), SERVICE_TYPE));
        return out;
    }

    private JsonArray serviceProducts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values())
            if (num(p, "serviceId") == r.l("id") && r.s("adcode").equals(str(p, "cityCode"))) out.add(pick(p, SERVICE_ID));
        return out;
    }

    JsonObject product(long id) {
        JsonObject p = products.get(id);
        if (p == null) throw new Fail(12, "服务不存在");
        return p;
    }

    JsonObject item(long id) {
        JsonObject i = items.get(id);
        if (i == null) throw new Fail(12, "服务项不存在");
        return i;
    }

    private JsonArray productItems(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject i : items.values()) if (num(i, "productId") == r.l("id")) out.add(pick(i, SKU_SUPER));
        return out;
    }

    /** The item (or product) with this base in another area; code 12 when the area does not offer it. */
    private Object skuInfo(Req r) {
        List<JsonObject> skus = new ArrayList<>(items.values());
        skus.addAll(products.values());
        for (JsonObject i : skus)
            if (num(i, "skuBaseId") == r.l("skuBaseId") && r.s("adcode").equals(str(i, "cityCode"))) return pick(i, SKU_INFO);
        throw new Fail(12, "该区域暂无此服务");
    }

    private JsonObject activityInfo(JsonObject item) {
        JsonObject a = item.has("activity") ? item.getAsJsonObject("activity").deepCopy()
                : obj("activityType", "", "preferentialModeCode", 0, "preferentialValue", 0, "limitedAmount", 0);
        for (String k : new String[]{"type", "price", "prepayment", "unit"}) a.add(k, item.get(k));
        return pick(a, ACTIVITY);
    }

    private Object activityJoin(Req r) {
        r.user();
        JsonObject item = item(r.l("skuId"));
        if (!item.has("activity") || !str(item.getAsJsonObject("activity"), "activityType").contains(r.s("type")))
            throw new Fail(12, "该服务暂无活动");
        return "参加成功";
    }

    /** What an order or cart line of this type refers to: 1 a category (quick order), 3 a product ("其它"), else an item. */
    JsonObject line(long skuId, int type) {
        JsonObject l;
        if (type == 1) {
            JsonObject c = categories.get(skuId);
            if (c == null) throw new Fail(12, "服务不存在");
            double pre = data.get("quickPrepayment").getAsDouble();
            l = obj("name", str(c, "name"), "spuName", str(c, "name"), "logoUrl", str(c, "logoUrl"), "type", 3, "price", pre,
                    "prepayment", pre, "unit", "次", "serviceId", skuId, "cityCode", "", "productBaseId", 0);
        } else if (type == 3) {
            JsonObject p = product(skuId);
            double pre = data.get("otherPrepayment").getAsDouble();
            l = obj("name", "其它", "spuName", str(p, "name"), "logoUrl", str(p, "logoUrl"), "type", 3, "price", pre,
                    "prepayment", pre, "unit", str(p, "unit"), "serviceId", num(p, "serviceId"), "cityCode", str(p, "cityCode"),
                    "productBaseId", num(p, "skuBaseId"));
        } else {
            l = item(skuId).deepCopy();
        }
        l.addProperty("skuId", skuId);
        JsonObject service = categories.get(num(l, "serviceId"));
        l.addProperty("serviceTypeName", service == null ? "" : str(service, "name"));
        l.addProperty("serviceLogoUrl", service == null ? "" : str(service, "logoUrl"));
        JsonObject district = districts.get(str(l, "cityCode"));
        l.addProperty("cityName", district == null ? "" : str(district, "cityName"));
        l.addProperty("areaName", district == null ? "" : str(district, "fullName"));
        return l;
    }

    /** Amount of a line: 维修型 (1) price × count with its activity, 劳务型 (2) prepayment × count, else the prepayment. */
    static double amount(JsonObject line, int count) {
        int type = (int) num(line, "type");
        if (type == 2) return dec(line, "prepayment") * count;
        if (type != 1) return dec(line, "prepayment");
        double total = dec(line, "price") * count;
        JsonObject a = line.getAsJsonObject("activity");
        if (a == null || !str(a, "activityType").contains("1")) return total;
        double value = dec(a, "preferentialValue");
        switch ((int) num(a, "preferentialModeCode")) {
            case 1: return total * value / 100;
            case 2: return total >= dec(a, "limitedAmount") ? total - value : total;
            case 3: return (dec(line, "price") - value) * count;
            default: return total;
        }
    }

    /** A cart row's catalogue part (ShoppingCartsBean keys other than id, count, type, problemId). */
    JsonObject cartView(long skuId, int type) {
        JsonObject l = line(skuId, type);
        JsonObject a = l.has("activity") ? l.getAsJsonObject("activity")
                : obj("activityType", "", "preferentialModeCode", 0, "preferentialValue", 0, "limitedAmount", 0);
        return obj("skuId", skuId, "name", str(l, "name"), "parentName", str(l, "spuName"), "logoUrl", str(l, "logoUrl"),
                "skuType", num(l, "type"), "prepayment", num(l, "type") == 1 ? dec(l, "price") : dec(l, "prepayment"),
                "activityType", str(a, "activityType"), "preferentialModeCode", num(a, "preferentialModeCode"),
                "preferentialValue", dec(a, "preferentialValue"), "limitedAmount", dec(a, "limitedAmount"),
                "areaCode", str(l, "cityCode"), "cityName", str(l, "cityName"), "areaName", str(l, "areaName"));
    }

    private JsonObject skusRow(JsonObject p) {
        long sales = 0;
        for (JsonObject o : stub.state.orders) if (num(o, "productId") == num(p, "id")) sales += num(o, "count");
        JsonObject row = p.deepCopy();
        row.addProperty("price", String.valueOf(dec(p, "price")));
        row.addProperty("prepayment", "0");
        row.addProperty("salesCount", sales);
        row.addProperty("parentId", num(p, "serviceId"));
        row.addProperty("level", 3);
        row.addProperty("isEnable", "1");
        row.addProperty("isShow", "1");
        row.addProperty("insuranceType", "0");
        for (String k : new String[]{"additionalCost", "laborCost", "materialCost", "creatTime", "updateTime"}) row.addProperty(k, 0);
        return pick(row, SKUS);
    }

    /** Products of an area whose name or item names hold the keyword. */
    private JsonArray search(Req r) {
        String name = r.s("name") == null ? "" : r.s("name");
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            if (!str(p, "cityCode").equals(r.s("cityCode"))) continue;
            boolean hit = str(p, "name").contains(name);
            for (JsonObject i : items.values()) if (num(i, "productId") == num(p, "id") && str(i, "name").contains(name)) hit = true;
            if (hit) out.add(skusRow(p));
        }
        return out;
    }

    private JsonArray problemSkus(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement base : problem(r.i("id")).getAsJsonArray("skuBaseIds"))
            for (JsonObject p : products.values())
                if (num(p, "skuBaseId") == base.getAsLong() && str(p, "cityCode").equals(r.s("cityCode"))) out.add(skusRow(p));
        return out;
    }

    /** Comments of a product base, newest first, paged; answered as a plain string. */
    private Object skuComments(Req r) {
        JsonArray all = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--)
            if (num(comments.get(i), "skuBaseId") == r.l("id")) all.add(pick(comments.get(i), COMMENT));
        return new Raw(BackendStub.ok(new Page(all, r.i("pageSize"), r.i("currentPage"))));
    }

    private Object ads(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (!r.s("typeCode").equals(str(ad, "typeCode"))) continue;
            ad.addProperty("skuCityId", 0);
            if (ad.has("skuBaseId")) {
                JsonObject p = productIn(num(ad, "skuBaseId"), r.s("cityCode"));
                if (p == null) continue;
                ad.addProperty("skuCityId", num(p, "id"));
            }
            out.add(pick(ad, AD));
        }
        return out;
    }

    private JsonObject productIn(long skuBaseId, String adcode) {
        for (JsonObject p : products.values())
            if (num(p, "skuBaseId") == skuBaseId && str(p, "cityCode").equals(adcode)) return p;
        return null;
    }

    private Object recommends(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("recommends")) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            JsonObject p = productIn(num(rec, "skuBaseId"), r.s("cityCode"));
            if (num(rec, "type") != r.l("type") || p == null) continue;
            rec.addProperty("skuId", num(p, "id"));
            rec.add("name", p.get("name"));
            rec.add("logoUrl", p.get("logoUrl"));
            rec.add("price", p.get("price"));
            out.add(pick(rec, RECOMMEND));
        }
        return out;
    }

    /** isHot 2: problems tagged with name; 1: problems whose name holds name; else all. At most pageSize. */
    private Object problems(Req r) {
        List<JsonElement> hits = new ArrayList<>();
        String name = r.s("name") == null ? "" : r.s("name");
        for (JsonElement e : data.getAsJsonArray("problems")) {
            JsonObject p = e.getAsJsonObject();
            boolean hit = r.i("isHot") == 2 ? p.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(name))
                    : r.i("isHot") != 1 || str(p, "name").contains(name);
            if (hit && (r.i("pageSize") <= 0 || hits.size() < r.i("pageSize"))) hits.add(p);
        }
        return pickAll(hits, "id name");
    }

    private JsonObject problem(int id) {
        for (JsonElement e : data.getAsJsonArray("problems"))
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Fail(12, "问题不存在");
    }

    JsonObject worker(long id) {
        for (JsonElement e : data.getAsJsonArray("workers"))
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Fail(12, "师傅不存在");
    }

    /** A worker for an area (the first one of that area, else the first one). */
    JsonObject workerFor(String adcode) {
        JsonArray all = data.getAsJsonArray("workers");
        for (JsonElement e : all) if (str(e.getAsJsonObject(), "adcode").equals(adcode)) return e.getAsJsonObject();
        return all.get(0).getAsJsonObject();
    }

    /** Value-added services of a city (the body's adcode holds the city name): code 100, or 101 when none. */
    private Object wnd(Req r) {
        JsonObject w = data.getAsJsonObject("wnd");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("items"))
            if (str(e.getAsJsonObject(), "city").equals(r.s("adcode"))) hits.add(e);
        if (hits.isEmpty()) return new Raw(obj("code", 101, "msg", "当前城市暂无服务", "all_url", "", "data", new JsonArray()));
        return new Raw(obj("code", 100, "msg", "OK", "all_url", str(w, "all_url"), "data", pickAll(hits, WND)));
    }

    /** A 48×48 PNG whose colour comes from the name. */
    private static byte[] placeholderImage(String name) throws IOException {
        // Any requested name, whatever its extension, gets a solid-colour 48×48 PNG whose colour
        // comes from the name's hash, where a real static file server would send the stored file's
        // own bytes.
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small zip standing in for the update package. */
    private byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // Every name gets the same zip, with one entry called AndroidManifest.xml that holds
            // the version row as JSON text; a real Android package has a binary manifest and
            // compiled code, so this file cannot be installed or parsed as an app.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(BackendStub.GSON.toJson(stub.state.version).getBytes("UTF-8"));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
