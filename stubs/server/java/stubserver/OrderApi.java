// Stand-in for the app's backend server: the one order store (counts, lists, details, cancel,
// delete, reviews), regions and addresses, and after-sale applications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.*;

class OrderApi {
    private final StubServer s;

    OrderApi(StubServer s) {
        this.s = s;
        for (JsonObject o : s.rows("orders")) {
            for (String k : new String[]{"pay_time", "done_time", "refuse_reason", "cart_type", "seckill_goods_id", "msg", "service_time"}) {
                if (!o.has(k)) o.addProperty(k, "");
            }
            for (String k : new String[]{"uc_id", "points_used"}) if (!o.has(k)) o.addProperty(k, "0");
            for (JsonElement l : o.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject g = s.goods(str(line, "goods_id"));
                if (!line.has("goods_name")) line.addProperty("goods_name", str(g, "title"));
                if (!line.has("image")) line.addProperty("image", str(g, "image"));
                if (!line.has("ret_id")) line.addProperty("ret_id", "0");
                if (!line.has("reviewed")) line.addProperty("reviewed", "0");
            }
        }
        s.on(this::orderTotal, "/owner/get_order_total");
        s.on(this::orderList, "/owner/get_order_list");
        s.on(this::orderInfo, "/owner/get_order_info");
        s.on(this::cancel, "/owner/cancel_order");
        s.on(this::delete, "/owner/del_order");
        s.on(this::orderComment, "/owner/set_order_comment");
        s.on(this::payInfo, "/Order/getOrderInfo", "/YoupinOrder/getOrderInfo");
        s.on(r -> obj("list", regions()), "/owner/get_region_list", "/User/getRegion");
        s.on(this::addressList, "/owner/get_address_list");
        s.on(this::saveAddress, "/owner/add_address", "/owner/update_address");
        s.on(this::deleteAddress, "/owner/del_address");
        s.on(this::reviewable, "/User/getCommentList", "/Youpinorder/getCommentList");
        s.on(this::addComment, "/User/addComment", "/Youpinorder/addComment");
        s.on(this::returnable, "/Order/getlist", "/Youpinorder/getlist");
        s.on(this::returnApplyData, "/Order/getOrderReturnApplyData", "/Youpinorder/getOrderReturnApplyData");
        s.on(this::createReturn, "/Order/createApplyReturn", "/Youpinorder/createApplyReturn");
        s.on(this::returnList, "/Order/getRefoundprogList", "/Youpinorder/getRefoundprogList");
        s.on(this::returnInfo, "/Order/getorderreturn", "/Youpinorder/getorderreturn");
    }

    /** One of the user's orders (not deleted). */
    private JsonObject order(StubServer.Req r, String id) {
        String uid = r.uid();
        JsonObject o = s.find("orders", "id", id);
        if (o == null || !str(o, "user_id").equals(uid) || str(o, "deleted").equals("1")) throw fail("订单不存在");
        return o;
    }

    /** The user's orders, newest first. */
    private List<JsonObject> orders(String uid) {
        List<JsonObject> list = s.rows("orders", o -> str(o, "user_id").equals(uid) && !str(o, "deleted").equals("1"));
        list.sort((a, b) -> Long.compare(Long.parseLong(str(b, "add_time")), Long.parseLong(str(a, "add_time"))));
        return list;
    }

    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement l : o.getAsJsonArray("lines")) out.add(l.getAsJsonObject());
        return out;
    }

    /** What the order costs after coupons and points: the part still to pay plus the balance used. */
    private static String cost(JsonObject o) {
        return money(dec(o, "order_amount").add(dec(o, "surplus")));
    }

    private static boolean paid(JsonObject o) {
        return str(o, "pay_status").equals("1") && !str(o, "status").equals("-1");
    }

    private JsonArray goodsOf(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines(o)) {
            out.add(obj("goods_id", str(l, "goods_id"), "image", str(l, "image"), "goods_name", str(l, "goods_name"),
                    "goods_price", str(l, "price"), "goods_number", str(l, "number")));
        }
        return arr(out);
    }

    // ---------------------------------------------------------------- service orders

    private JsonObject orderTotal(StubServer.Req r) {
        int[] n = new int[5];
        for (JsonObject o : orders(r.uid())) {
            int st = num(o, "status");
            if (st >= 1 && st <= 4) n[st]++;
        }
        return obj("total", obj("dfkNum", n[1], "dqrNum", n[2], "dfwNum", n[3], "dpjNum", n[4]));
    }

    private JsonObject orderList(StubServer.Req r) {
        String status = r.p("status").isEmpty() ? "0" : r.p("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(r.uid())) {
            if (!status.equals("0") && !str(o, "status").equals(status)) continue;
            rows.add(obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "add_time", time(str(o, "add_time")), "amount", cost(o),
                    "status", str(o, "status"), "pay_status", str(o, "pay_status"), "statusTxt", statusTxt(str(o, "status")), "goods", goodsOf(o)));
        }
        return paged(rows, r);
    }

    private JsonObject orderInfo(StubServer.Req r) {
        JsonObject o = order(r, r.need("id", "缺少订单"));
        return obj("info", obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "add_time", time(str(o, "add_time")),
                "consignee", str(o, "consignee"), "phone", str(o, "phone"), "province_name", s.regionName(str(o, "province")),
                "city_name", s.regionName(str(o, "city")), "area_name", s.regionName(str(o, "area")), "address", str(o, "address"),
                "status", str(o, "status"), "pay_status", str(o, "pay_status"), "statusTxt", statusTxt(str(o, "status")), "msg", str(o, "msg"),
                "amount", cost(o), "service_time", str(o, "service_time"), "refuse_reason", str(o, "refuse_reason"),
                "done_time", time(str(o, "done_time")), "pay_time", time(str(o, "pay_time")), "fws_id", str(o, "fws_id"),
                "fws_name", str(o, "fws_name"), "goods", goodsOf(o)));
    }

    /** Cancels an unpaid order, or a paid one not yet served: stock, coupons, points and balance go back. */
    private JsonObject cancel(StubServer.Req r) {
        JsonObject o = order(r, r.need("id", "缺少订单"));
        String st = str(o, "status");
        if (st.equals("-1")) throw fail("订单已取消");
        if (!str(o, "pay_status").equals("0") && !st.equals("3")) throw fail("当前状态不能取消订单");
        for (JsonObject l : lines(o)) {
            JsonObject g = s.goods(str(l, "goods_id"));
            g.addProperty("number", String.valueOf(num(g, "number") + num(l, "number")));
            g.addProperty("sold", String.valueOf(Math.max(0, num(g, "sold") - num(l, "number"))));
            if (!str(o, "seckill_goods_id").isEmpty()) {
                JsonObject k = s.find("seckill", "id", str(o, "seckill_goods_id"));
                if (k != null) k.addProperty("sold", String.valueOf(Math.max(0, num(k, "sold") - num(l, "number"))));
            }
        }
        for (String uc : ids(str(o, "uc_id"))) {
            JsonObject c = s.find("user_coupons", "uc_id", uc);
            if (c != null) c.addProperty("used", "0");
        }
        BigDecimal back = dec(o, "surplus").add(str(o, "pay_status").equals("1") ? dec(o, "order_amount") : BigDecimal.ZERO);
        s.account(r.user(), "取消订单" + str(o, "order_sn") + " 退回", back, num(o, "points_used"));
        o.addProperty("status", "-1");
        return obj();
    }

    private JsonObject delete(StubServer.Req r) {
        JsonObject o = order(r, r.need("id", "缺少订单"));
        if (!str(o, "status").equals("-1")) throw fail("只能删除已取消的订单");
        o.addProperty("deleted", "1");
        return obj();
    }

    /** Collects every JSON object of a parsed comment, at any depth. */
    private static void objects(JsonElement e, List<JsonObject> out) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) objects(x, out);
        if (!e.isJsonObject()) return;
        out.add(e.getAsJsonObject());
        for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) objects(en.getValue(), out);
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    /** Stores the goods reviews and the service rating of a served order, which is then done. */
    private JsonObject orderComment(StubServer.Req r) {
        JsonObject o = order(r, r.need("orderid", "缺少订单"));
        if (!str(o, "status").equals("4")) throw fail("该订单暂不能评价");
        List<JsonObject> parts = new ArrayList<>();
        try {
            objects(JsonParser.parseString(r.need("comment", "请填写评价")), parts);
        } catch (JsonParseException e) {
            throw fail("评价内容格式有误");
        }
        List<JsonObject> reviews = new ArrayList<>();
        JsonObject service = null;
        for (JsonObject p : parts) {
            int rating = toInt(first(p, "rating", "rank", "score", "star"));
            if (!first(p, "goods_id", "goodsId").isEmpty()) {
                if (rating < 1 || rating > 5) throw fail("请为商品评分");
                reviews.add(obj("goods_id", first(p, "goods_id", "goodsId"), "rating", rating, "content", first(p, "content", "msg")));
            } else if (!first(p, "fws_id", "fwsId").isEmpty()) {
                if (rating < 1 || rating > 5) throw fail("请为服务评分");
                service = obj("rating", rating, "content", first(p, "content", "msg"));
            }
        }
        if (reviews.isEmpty()) throw fail("请填写评价");
        for (JsonObject v : reviews) {
            boolean inOrder = false;
            for (JsonObject l : lines(o)) if (str(l, "goods_id").equals(str(v, "goods_id"))) {
                inOrder = true;
                l.addProperty("reviewed", "1");
            }
            if (!inOrder) throw fail("商品不在该订单中");
            s.add("comments", obj("id", s.nextId(), "goods_id", str(v, "goods_id"), "user_id", str(o, "user_id"), "rating", str(v, "rating"),
                    "content", str(v, "content").isEmpty() ? "好评" : str(v, "content"), "images", new JsonArray(), "add_time", now(), "order_id", str(o, "id")));
        }
        if (service != null) {
            o.addProperty("fws_rating", str(service, "rating"));
            o.addProperty("fws_content", str(service, "content"));
        }
        o.addProperty("status", "5");
        o.addProperty("done_time", String.valueOf(now()));
        return obj();
    }

    /** The pay-success summary of an order. */
    private JsonObject payInfo(StubServer.Req r) {
        JsonObject o = order(r, r.need("order_id", "缺少订单"));
        boolean lottery = paid(o) && dec(o, "goods_amount").compareTo(new BigDecimal("50")) >= 0;
        return obj("order_id", str(o, "id"), "order_sn", str(o, "order_sn"), "goods_amount", str(o, "goods_amount"), "surplus", str(o, "surplus"),
                "integral_money", str(o, "integral_money"), "coupons", str(o, "coupons"), "discount", str(o, "discount"),
                "order_amount", str(o, "order_amount"), "pay_status", str(o, "pay_status"),
                "lottery", obj("is_choujiang", lottery ? "1" : "0", "title", lottery ? "恭喜获得一次抽奖机会" : "",
                        "url", lottery ? "/page/lottery?order_sn=" + str(o, "order_sn") : ""));
    }

    // ---------------------------------------------------------------- regions and addresses

    private JsonArray regions() {
        List<JsonObject> provinces = new ArrayList<>();
        for (JsonObject p : s.rows("regions")) {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement c : p.getAsJsonArray("children")) {
                List<JsonObject> areas = new ArrayList<>();
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("children")) areas.add(region(a.getAsJsonObject()));
                JsonObject city = region(c.getAsJsonObject());
                city.add("area", arr(areas));
                cities.add(city);
            }
            JsonObject province = region(p);
            province.add("city", arr(cities));
            provinces.add(province);
        }
        return arr(provinces);
    }

    private static JsonObject region(JsonObject x) {
        return obj("region_id", str(x, "id"), "name", str(x, "name"), "region_name", str(x, "name"));
    }

    private JsonObject addressList(StubServer.Req r) {
        String uid = r.uid();
        List<JsonObject> mine = s.rows("addresses", a -> str(a, "user_id").equals(uid));
        Collections.reverse(mine);
        mine.sort((a, b) -> str(b, "is_default").compareTo(str(a, "is_default")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : mine) rows.add(s.addressOut(a));
        return paged(rows, r);
    }

    private JsonObject saveAddress(StubServer.Req r) {
        String uid = r.uid();
        boolean update = r.path.toLowerCase().endsWith("update_address");
        JsonObject a;
        if (update) {
            a = s.find("addresses", "id", r.need("id", "缺少地址"));
            if (a == null || !str(a, "user_id").equals(uid)) throw fail("地址不存在");
        } else {
            a = obj("id", s.nextId(), "user_id", uid);
        }
        String consignee = r.need("consignee", "请输入收货人"), phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        String province = r.need("province", "请选择地区"), city = r.need("city", "请选择地区"), area = r.need("area", "请选择地区");
        if (s.regionName(province).isEmpty() || s.regionName(city).isEmpty() || s.regionName(area).isEmpty()) throw fail("地区有误");
        String detail = r.need("address", "请输入详细地址");
        boolean first = s.rows("addresses", x -> str(x, "user_id").equals(uid)).isEmpty();
        boolean makeDefault = "1".equals(r.p("is_default")) || first;
        if (makeDefault) for (JsonObject x : s.rows("addresses", x -> str(x, "user_id").equals(uid))) x.addProperty("is_default", "0");
        for (String[] kv : new String[][]{{"consignee", consignee}, {"phone", phone}, {"province", province}, {"city", city}, {"area", area},
                {"address", detail}, {"is_default", makeDefault ? "1" : "0"}}) a.addProperty(kv[0], kv[1]);
        if (!update) s.add("addresses", a);
        return obj("id", str(a, "id"));
    }

    private JsonObject deleteAddress(StubServer.Req r) {
        String uid = r.uid();
        JsonObject a = s.find("addresses", "id", r.need("id", "缺少地址"));
        if (a == null || !str(a, "user_id").equals(uid)) throw fail("地址不存在");
        s.remove("addresses", x -> x == a);
        List<JsonObject> rest = s.rows("addresses", x -> str(x, "user_id").equals(uid));
        if (str(a, "is_default").equals("1") && !rest.isEmpty()) rest.get(rest.size() - 1).addProperty("is_default", "1");
        return obj();
    }

    // ---------------------------------------------------------------- older reviews

    /** A line of one of the user's orders of the request's mall, as [order, line]. */
    private JsonObject[] line(StubServer.Req r, String recId) {
        for (JsonObject o : orders(r.uid())) {
            if (!str(o, "mall").equals(r.mall())) continue;
            for (JsonObject l : lines(o)) if (str(l, "rec_id").equals(recId)) return new JsonObject[]{o, l};
        }
        throw fail("订单商品不存在");
    }

    private JsonObject reviewable(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(r.uid())) {
            if (!str(o, "mall").equals(r.mall()) || !paid(o) || (!r.p("order_id").isEmpty() && !str(o, "id").equals(r.p("order_id")))) continue;
            for (JsonObject l : lines(o)) {
                if (str(l, "reviewed").equals("1")) continue;
                rows.add(obj("order_id", str(o, "id"), "goods_id", str(l, "goods_id"), "rec_id", str(l, "rec_id"),
                        "goods_thumb", str(l, "image"), "goods_name", str(l, "goods_name")));
            }
        }
        return obj("list", arr(rows));
    }

    private JsonObject addComment(StubServer.Req r) {
        JsonObject[] ol = line(r, r.need("rec_id", "缺少订单商品"));
        int rank = toInt(r.p("comment_rank"));
        if (rank < 1 || rank > 5) throw fail("请评分");
        String content = r.need("content", "请输入评价内容");
        if (!paid(ol[0])) throw fail("该订单暂不能评价");
        if (str(ol[1], "reviewed").equals("1")) throw fail("该商品已评价");
        JsonArray images = new JsonArray();
        for (String url : ids(r.p("comment_img"))) images.add(url);
        s.add("comments", obj("id", s.nextId(), "goods_id", str(ol[1], "goods_id"), "user_id", r.uid(), "rating", rank, "content", content,
                "images", images, "add_time", now(), "order_id", str(ol[0], "id")));
        ol[1].addProperty("reviewed", "1");
        boolean all = true;
        for (JsonObject l : lines(ol[0])) all &= str(l, "reviewed").equals("1");
        if (all && str(ol[0], "status").equals("4")) ol[0].addProperty("status", "5");
        return obj();
    }

    // ---------------------------------------------------------------- after-sale

    private JsonObject returnable(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(r.uid())) {
            if (!str(o, "mall").equals(r.mall()) || !paid(o) || (!r.p("order_id").isEmpty() && !str(o, "id").equals(r.p("order_id")))) continue;
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject l : lines(o)) {
                goods.add(obj("rec_id", str(l, "rec_id"), "ret_id", str(l, "ret_id"), "goods_id", str(l, "goods_id"), "goods_img", str(l, "image"),
                        "goods_name", str(l, "goods_name"), "goods_number", str(l, "number")));
            }
            rows.add(obj("order_id", str(o, "id"), "order_sn", str(o, "order_sn"), "add_time", time(str(o, "add_time")), "order_goods", arr(goods)));
        }
        return paged(rows, r);
    }

    private JsonObject returnApplyData(StubServer.Req r) {
        JsonObject[] ol = line(r, r.need("rec_id", "缺少订单商品"));
        JsonObject l = ol[1];
        return obj("order_goods", obj("goods_img", str(l, "image"), "goods_name", str(l, "goods_name"), "goods_price", str(l, "price"),
                "goods_number", str(l, "number"), "shop_name", str(s.goods(str(l, "goods_id")), "shop_name")),
                "servicelist", s.db.get("return_services"), "causelist", s.db.get("return_causes"));
    }

    private String causeName(String coll, String id) {
        JsonObject c = s.find(coll, "cause_id", id);
        return c == null ? "" : str(c, "cause_name");
    }

    private JsonObject createReturn(StubServer.Req r) {
        JsonObject[] ol = line(r, r.need("rec_id", "缺少订单商品"));
        String type = r.need("return_type", "请选择服务类型"), cause = r.need("cause_id", "请选择退款原因");
        if (causeName("return_services", type).isEmpty()) throw fail("服务类型有误");
        if (causeName("return_causes", cause).isEmpty()) throw fail("退款原因有误");
        if (!paid(ol[0])) throw fail("订单未支付，不能申请售后");
        if (!str(ol[1], "ret_id").equals("0")) throw fail("该商品已申请售后");
        int n = type.equals("3") ? num(ol[1], "number") : toInt(r.p("goods_number"));
        if (n < 1 || n > num(ol[1], "number")) throw fail("退货数量有误");
        String id = s.nextId();
        s.add("returns", obj("ret_id", id, "user_id", r.uid(), "order_id", str(ol[0], "id"), "rec_id", str(ol[1], "rec_id"), "mall", r.mall(),
                "return_sn", "R" + fmt(String.valueOf(now()), "yyyyMMddHHmmss") + id, "apply_time", now(), "return_type", type, "cause_id", cause,
                "goods_number", n, "return_brief", r.p("return_brief"), "img_url", r.p("img_url"),
                "actual_return", dec(ol[1], "price").multiply(new BigDecimal(n))));
        ol[1].addProperty("ret_id", id);
        return obj("ret_id", id);
    }

    private JsonObject returnList(StubServer.Req r) {
        String uid = r.uid();
        List<JsonObject> mine = s.rows("returns", x -> str(x, "user_id").equals(uid) && str(x, "mall").equals(r.mall()));
        Collections.reverse(mine);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : mine) {
            JsonObject l = line(r, str(x, "rec_id"))[1];
            rows.add(obj("ret_id", str(x, "ret_id"), "return_sn", str(x, "return_sn"), "apply_time", str(x, "apply_time"),
                    "agree_apply_text", "待审核", "refound_status_text", "未退款", "goods_thumb", str(l, "image"),
                    "goods_name", str(l, "goods_name"), "return_number", str(x, "goods_number")));
        }
        return paged(rows, r);
    }

    private JsonObject returnInfo(StubServer.Req r) {
        JsonObject x = s.find("returns", "ret_id", r.need("ret_id", "缺少售后单"));
        if (x == null || !str(x, "user_id").equals(r.uid())) throw fail("售后单不存在");
        JsonObject[] ol = line(r, str(x, "rec_id"));
        JsonObject o = ol[0], l = ol[1];
        return obj("order_goods", obj("goods_img", str(l, "image"), "goods_name", str(l, "goods_name"), "goods_price", str(l, "price"),
                "goods_number", str(x, "goods_number")), "consignee", str(o, "consignee"), "phone", str(o, "phone"),
                "address", s.fullAddress(o), "return_sn", str(x, "return_sn"), "apply_time", time(str(x, "apply_time")),
                "return_type_text", causeName("return_services", str(x, "return_type")), "return_found_text", "未退款",
                "return_brief", str(x, "return_brief"), "cause_id_text", causeName("return_causes", str(x, "cause_id")),
                "actual_return", str(x, "actual_return"), "agree_apply_text", "待审核");
    }
}
