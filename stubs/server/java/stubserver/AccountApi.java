// Stand-in for the app's backend server: config, account (login, register, SMS codes, passwords,
// log-off), feedback, personal centre, help, study articles, sharing, referrals and customers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.StubServer.*;

class AccountApi {
    private final StubServer s;

    AccountApi(StubServer s) {
        this.s = s;
        s.on(this::config, "/api/getconfig");
        s.on(r -> obj("service_phone", str(s.config(), "service_phone"), "search_keywords", str(s.config(), "search_keywords"),
                "return_msg", str(s.config(), "return_msg")), "/Publicon/getSiteConfig");
        s.on(this::login, "/api/login");
        s.on(this::sendSms, "/api/sendsms");
        s.on(this::register, "/api/register");
        s.on(r -> reset(r.p("tel"), r.p("code"), r.p("pass")), "/api/forgot");
        s.on(r -> reset(r.p("mobile_phone"), r.p("code"), r.p("password")), "/User/resetPassword");
        s.on(this::updatePassword, "/User/updatePassword");
        s.on(this::logoff, "/public/applylogoff");
        s.on(r -> note(r, "opinions", r.need("msg", "请输入反馈内容")), "/owner/set_opinion");
        s.on(r -> note(r, "reports", r.need("content", "请输入内容")), "/User/adduserreport");
        s.on(r -> obj("application_msg", str(r.user(), "real_msg")), "/User/getuserreal");
        s.on(this::material, "/User/getUserMaterial");
        s.on(this::updateInfo, "/User/updateInfo");
        s.on(this::sts, "/Upload/getSts");
        s.on(r -> obj("list", s.db.get("help")), "/User/gethelplist");
        s.on(r -> obj("banner_list", s.db.get("banners"), "list", s.db.get("article_cats")), "/Article/getcatlist");
        s.on(this::articles, "/Article/getlist");
        s.on(r -> obj("code", str(r.user(), "invite_code"), "qrcode_url", "/img/qrcode_" + str(r.user(), "invite_code") + ".png"), "/User/getAffiliateQRCode");
        s.on(this::childList, "/User/getChildList");
        s.on(this::childDetail, "/User/getChildDetail");
        s.on(this::childOrders, "/User/getChildOrderList");
        s.on(r -> paged(orderRows(childOrders(r.uid(), null)), r), "/User/affiliate");
        s.on(this::customers, "/User/mycustomer");
        s.on(r -> paged(orderRows(paidOrders(child(r).get("user_id").getAsString())), r), "/User/cuorderlist");
        s.on(this::customerInfo, "/User/cuorderinfo");
        s.on(this::takes, "/Youpinflow/getTakes");
        s.on(this::takesLog, "/Youpinflow/getTakeslog");
    }

    private JsonObject config(StubServer.Req r) {
        JsonObject c = s.config();
        JsonObject info = new JsonObject();
        for (String k : new String[]{"service_tel", "agreement_url", "privacy_url", "agreement_brief", "app_version", "updage_msg", "app_down_url"}) {
            info.addProperty(k, str(c, k));
        }
        return obj("info", info);
    }

    private JsonObject login(StubServer.Req r) {
        String phone = r.need("user_name", "请输入手机号");
        String pass = r.need("user_pass", "请输入密码");
        JsonObject u = s.find("users", "phone", phone);
        if (u == null || !str(u, "password").equals(pass)) throw fail("手机号或密码错误");
        if (str(u, "logoff").equals("1")) throw fail("该账号已注销");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, str(u, "user_id"));
        return obj("token", token, "usernick", str(u, "nick_name"), "userlevel", str(u, "userlevel"));
    }

    private JsonObject sendSms(StubServer.Req r) {
        String phone = r.need("mobile", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        String type = r.p("type").isEmpty() ? "1" : r.p("type");
        JsonObject u = s.find("users", "phone", phone);
        if (type.equals("1") && u != null) throw fail("该手机号已注册");
        if (type.equals("2") && u == null) throw fail("该手机号未注册");
        s.issueCode(phone, type);
        return obj();
    }

    private JsonObject register(StubServer.Req r) {
        String phone = r.need("tel", "请输入手机号");
        String pass = r.need("pass", "请输入密码");
        if (s.find("users", "phone", phone) != null) throw fail("该手机号已注册");
        s.takeCode(phone, "1", r.p("code"));
        String id = s.nextId();
        s.add("users", obj("user_id", id, "phone", phone, "password", pass, "nick_name", "用户" + phone.substring(phone.length() - 4),
                "userlevel", "4", "user_picture", "", "reg_time", now(), "user_money", "0.00", "frozen_money", "0.00", "pay_points", "0",
                "gold", "0", "parent_id", "0", "invite_code", "SH" + id, "shop_name", "", "shop_phone", phone, "address", "",
                "mentou_img", "", "gongzuo_img", "", "zhizhao_img", "", "real_msg", "未认证", "material_msg", "未提交"));
        return obj();
    }

    private JsonObject reset(String phone, String code, String pass) {
        if (phone.isEmpty() || pass.isEmpty()) throw fail("请填写手机号和新密码");
        JsonObject u = s.find("users", "phone", phone);
        if (u == null) throw fail("该手机号未注册");
        s.takeCode(phone, "2", code);
        u.addProperty("password", pass);
        return obj();
    }

    private JsonObject updatePassword(StubServer.Req r) {
        JsonObject u = r.user();
        if (!str(u, "password").equals(r.p("oldpassword"))) throw fail("原密码错误");
        u.addProperty("password", r.need("newpassword", "请输入新密码"));
        return obj();
    }

    private JsonObject logoff(StubServer.Req r) {
        String uid = r.uid();
        s.find("users", "user_id", uid).addProperty("logoff", "1");
        s.tokens.values().removeIf(uid::equals);
        return obj();
    }

    private JsonObject note(StubServer.Req r, String coll, String text) {
        s.add(coll, obj("user_id", r.uid(), "content", text, "add_time", now()));
        return obj();
    }

    private JsonObject material(StubServer.Req r) {
        JsonObject u = r.user();
        return obj("application_msg", str(u, "material_msg"), "nick_name", str(u, "shop_name"), "mentou_img", str(u, "mentou_img"),
                "gongzuo_img", str(u, "gongzuo_img"), "zhizhao_img", str(u, "zhizhao_img"));
    }

    private JsonObject updateInfo(StubServer.Req r) {
        JsonObject u = r.user();
        u.addProperty("user_picture", r.need("user_picture", "请上传头像"));
        return obj("user_picture", str(u, "user_picture"));
    }

    /**
     * STS answer naming this server as the OSS endpoint, by host name: for an IP endpoint the OSS SDK
     * sends the Host header that only ClientConfiguration.setIpWithHeader fills, which the app leaves unset.
     */
    private JsonObject sts(StubServer.Req r) {
        // The keys and token here are fixed strings, whereas an STS service issues fresh temporary
        // credentials that expire.
        JsonObject auth = obj("AccessKeyId", "STS.stub", "AccessKeySecret", "stub-secret", "SecurityToken", "stub-token",
                "accessKeyId", "STS.stub", "accessKeySecret", "stub-secret", "securityToken", "stub-token");
        return obj("endpoint", "http://localhost:" + s.port(), "bucket", BUCKET, "auth", auth);
    }

    private JsonObject articles(StubServer.Req r) {
        List<JsonObject> list = s.rows("articles", a -> r.p("cat_id").isEmpty() || str(a, "cat_id").equals(r.p("cat_id")));
        list.sort((a, b) -> Long.compare(Long.parseLong(str(b, "add_time")), Long.parseLong(str(a, "add_time"))));
        return paged(list, r);
    }

    // ---------------------------------------------------------------- referrals and customers

    private List<JsonObject> children(String uid) {
        return s.rows("users", u -> str(u, "parent_id").equals(uid));
    }

    /** The referred user named by user_id; only the current user's own referrals. */
    private JsonObject child(StubServer.Req r) {
        String uid = r.uid();
        JsonObject c = s.find("users", "user_id", r.need("user_id", "缺少用户"));
        if (c == null || !str(c, "parent_id").equals(uid)) throw fail("该用户不是您推荐的用户");
        return c;
    }

    private List<JsonObject> paidOrders(String uid) {
        List<JsonObject> list = s.rows("orders", o -> str(o, "user_id").equals(uid) && str(o, "pay_status").equals("1") && !str(o, "status").equals("-1"));
        Collections.reverse(list);
        return list;
    }

    /** Paid orders of the user's referrals, newest first; mall null = both malls. */
    private List<JsonObject> childOrders(String uid, String mall) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(uid)) {
            for (JsonObject o : paidOrders(str(c, "user_id"))) if (mall == null || str(o, "mall").equals(mall)) out.add(o);
        }
        out.sort((a, b) -> str(b, "add_time").compareTo(str(a, "add_time")));
        return out;
    }

    private static BigDecimal sum(List<JsonObject> orders, String key) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : orders) t = t.add(dec(o, key));
        return t;
    }

    private List<JsonObject> orderRows(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement l : o.getAsJsonArray("lines")) {
                goods.add(obj("goods_name", str(l.getAsJsonObject(), "goods_name"), "goods_number", str(l.getAsJsonObject(), "number")));
            }
            String paid = money(dec(o, "order_amount").add(dec(o, "surplus")));
            out.add(obj("order_sn", str(o, "order_sn"), "nick_name", str(s.find("users", "user_id", str(o, "user_id")), "nick_name"),
                    "add_time", time(str(o, "add_time")), "goods_amount", str(o, "goods_amount"), "integral_money", str(o, "integral_money"),
                    "coupons", str(o, "coupons"), "discount", str(o, "discount"), "order_amount", paid, "order_pay_amount", paid,
                    "ticheng", money(dec(paid).multiply(new BigDecimal("0.05"))), "goods", arr(goods), "goods_list", arr(goods)));
        }
        return out;
    }

    private JsonObject childList(StubServer.Req r) {
        String kw = r.p("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(r.uid())) {
            if (!kw.isEmpty() && !str(c, "nick_name").contains(kw) && !str(c, "phone").contains(kw) && !str(c, "shop_name").contains(kw)) continue;
            List<JsonObject> orders = paidOrders(str(c, "user_id"));
            out.add(obj("user_id", str(c, "user_id"), "user_picture", str(c, "user_picture"), "nick_name", str(c, "nick_name"),
                    "child_count", children(str(c, "user_id")).size(), "reg_time", fmt(str(c, "reg_time"), "yyyy-MM-dd"),
                    "child_amount", sum(orders, "goods_amount")));
        }
        return paged(out, r);
    }

    private JsonObject childDetail(StubServer.Req r) {
        JsonObject c = child(r);
        return obj("shop_name", str(c, "shop_name"), "shop_phone", str(c, "shop_phone"), "address", str(c, "address"),
                "reg_time", fmt(str(c, "reg_time"), "yyyy-MM-dd"), "mentou_img", str(c, "mentou_img"));
    }

    private JsonObject childOrders(StubServer.Req r) {
        JsonObject c = child(r);
        String from = r.p("start_date"), to = r.p("end_date");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : paidOrders(str(c, "user_id"))) {
            String day = fmt(str(o, "add_time"), "yyyy-MM-dd");
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) orders.add(o);
        }
        JsonObject out = paged(orderRows(orders), r);
        out.addProperty("total", String.valueOf(orders.size()));
        out.addProperty("sumPrice", money(sum(orders, "goods_amount")));
        return out;
    }

    private JsonObject customers(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(r.uid())) {
            List<JsonObject> orders = paidOrders(str(c, "user_id"));
            if (orders.isEmpty()) continue;
            out.add(obj("user_id", str(c, "user_id"), "user_picture", str(c, "user_picture"), "nick_name", str(c, "nick_name"),
                    "last_order_time", time(str(orders.get(0), "add_time")), "order_number", orders.size()));
        }
        return paged(out, r);
    }

    private JsonObject customerInfo(StubServer.Req r) {
        JsonObject c = child(r);
        JsonObject a = s.defaultAddress(str(c, "user_id"));
        return obj("nick_name", str(c, "shop_name").isEmpty() ? str(c, "nick_name") : str(c, "shop_name"),
                "mobile_phone", str(c, "phone"), "address", a == null ? str(c, "address") : s.fullAddress(a));
    }

    /** Commissions (5%) on the bestitem orders of the user's referrals in the month holding datetime. */
    private JsonObject takes(StubServer.Req r) {
        String day = r.p("datetime").isEmpty() ? fmt(String.valueOf(now()), "yyyy-MM-dd") : r.p("datetime");
        String month = day.length() >= 7 ? day.substring(0, 7) : day;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : childOrders(r.uid(), "youpin")) if (fmt(str(o, "add_time"), "yyyy-MM").equals(month)) orders.add(o);
        List<JsonObject> rows = orderRows(orders);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) total = total.add(dec(row, "ticheng"));
        JsonObject out = paged(rows, r);
        out.addProperty("number", String.valueOf(rows.size()));
        out.addProperty("tctotal", money(total));
        return out;
    }

    private JsonObject takesLog(StubServer.Req r) {
        Map<String, BigDecimal[]> months = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject row : orderRowsWithMonth(r.uid())) {
            BigDecimal[] t = months.computeIfAbsent(str(row, "month"), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            t[0] = t[0].add(BigDecimal.ONE);
            t[1] = t[1].add(dec(row, "ticheng"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : months.entrySet()) {
            out.add(obj("date", e.getKey(), "number", e.getValue()[0].intValue(), "money", e.getValue()[1]));
        }
        return obj("list", arr(out));
    }

    private List<JsonObject> orderRowsWithMonth(String uid) {
        List<JsonObject> orders = childOrders(uid, "youpin");
        List<JsonObject> rows = orderRows(orders);
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("month", fmt(str(orders.get(i), "add_time"), "yyyy-MM"));
        return rows;
    }
}
