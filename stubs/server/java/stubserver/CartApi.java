// Stand-in for the app's backend server: carts of both malls (everyday rows and single-use
// "buy now", seckill and points rows), checkouts with coupons, points, balance and invoices,
// order creation, and the payment calls (outside payment services always answer unpaid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.*;

/**
 * Serves the cart, checkout, order and payment routes: the constructor binds handlers to paths on
 * the StubServer, and every handler reads and writes the server's shared tables (cart, goods,
 * orders, coupons, user_coupons, addresses, invoices, cards). Cart rows carry a user, a mall and a
 * cart_type; type "0" rows are the lasting cart, while the other types are single-use rows that a
 * new add of the same type replaces. Checkouts take rows named by a comma id list, price them with
 * price and split the sum into coupons, points, balance and payable through Quote; createOrder and
 * ownerCreate then call newOrder, which checks stock, writes the order lines, takes the goods out
 * of stock and drops the rows. Settlement and changeTotal store the chosen row ids on the user,
 * and userCoupons later reads them back.
 */
class CartApi {
    /**
     * Points-to-money scale used by Quote: 100 points are worth 1.00.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Server whose tables, lookups and responses every handler here uses.
     */
    private final StubServer s;

    /**
     * Where one handler serves two paths, it takes the mall from the request through r.mall(); the
     * /owner routes pass the "normal" mall themselves.
     */
    CartApi(StubServer s) {
        this.s = s;
        s.on(this::ownerAdd, "/owner/add_cart");
        s.on(r -> obj("total", obj("number", count(r.uid(), "normal"))), "/owner/get_cart_number");
        s.on(r -> obj("cartcount", count(r.uid(), "youpin")), "/Youpincart/getcartcount");
        s.on(this::ownerList, "/owner/get_cart_list");
        // An "act" of "inc" steps the number up by one; any other value, an empty one included,
        // steps it down by one.
        s.on(r -> setNumber(r, r.p("id"), "inc".equals(r.p("act")) ? 1 : -1, false), "/owner/update_cart_number");
        s.on(r -> check(r, r.p("id"), r.p("value")), "/owner/update_cart_checked");
        s.on(r -> delete(r, r.need("id", "缺少购物车商品")), "/owner/del_cart");
        s.on(r -> clear(r, "normal"), "/owner/clear_cart");
        s.on(this::addToCart, "/Cart/addToCart", "/Youpincart/addToCart");
        s.on(this::shopList, "/Cart/getlist", "/Youpincart/getList");
        // These routes send the new quantity itself, so setNumber is called with absolute set to
        // true.
        s.on(r -> setNumber(r, r.p("cart_id"), toInt(r.p("goods_number")), true), "/Cart/updateCartNumber", "/Youpincart/updateCartNumber");
        s.on(r -> check(r, r.p("cart_id"), r.p("status")), "/Cart/checkCartLabel", "/Youpincart/checkCartLabel");
        s.on(r -> delete(r, r.need("cart_id", "缺少购物车商品")), "/Cart/deleteCartGoods", "/Youpincart/deleteCartGoods");
        s.on(r -> clear(r, r.mall()), "/Cart/clearCart", "/Youpincart/clearCart");
        s.on(this::ownerSettlement, "/owner/settlement");
        s.on(this::ownerCreate, "/owner/create_order");
        s.on(this::settlement, "/Flow/settlement", "/Youpinflow/settlement");
        s.on(this::changeTotal, "/Flow/changeTotal", "/Youpinflow/changeTotal");
        s.on(this::createOrder, "/Order/createOrder", "/Youpinorder/createOrder");
        s.on(r -> obj("list", s.db.get("payments")), "/owner/get_payment_list");
        s.on(this::payOrder, "/Order/payOrder", "/YoupinOrder/payOrder");
        s.on(this::payConfirm, "/Order/AllinPayApplyConfirm", "/YoupinOrder/AllinPayApplyConfirm");
        // The order lookup only checks that the order exists and is the caller's; the transfer
        // text and phone come from the server config.
        s.on(r -> {
            order(r, r.p("order_id"));
            return obj("pay_desc", str(s.config(), "bank_pay_desc"), "pay_tel", str(s.config(), "bank_pay_tel"));
        }, "/Payment/getBanktransfer", "/YoupinPayment/getBanktransfer");
        s.on(this::couponList, "/Coupon/getlist");
        s.on(this::userCoupons, "/Coupon/getUserCouponList");
        s.on(this::getInvoice, "/User/getInvinfo", "/Youpinflow/getInvinfo");
        s.on(this::setInvoice, "/User/setInvinfo", "/Youpinflow/setInvinfo");
    }

    // ---------------------------------------------------------------- cart rows

    /** The user's everyday (cart_type 0) rows of a mall. */
    private List<JsonObject> cart(String uid, String mall) {
        // Only type "0" rows make up the cart, so buy-now, seckill and points rows never appear in
        // lists, counts or clears.
        return s.rows("cart", c -> str(c, "user_id").equals(uid) && str(c, "mall").equals(mall) && str(c, "cart_type").equals("0"));
    }

    /**
     * Sums quantities rather than counting rows: rows holding 2 and 3 give "5".
     */
    private String count(String uid, String mall) {
        int n = 0;
        for (JsonObject c : cart(uid, mall)) n += num(c, "goods_number");
        return String.valueOf(n);
    }

    private JsonObject row(StubServer.Req r, String id) {
        JsonObject c = s.find("cart", "id", id);
        // Another user's row is reported with the same message as a missing one.
        if (c == null || !str(c, "user_id").equals(r.uid())) throw fail("购物车商品不存在");
        return c;
    }

    /** The user's rows named by a comma list, in that order. */
    private List<JsonObject> rows(StubServer.Req r, String idList) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(idList)) out.add(row(r, id));
        // A bad id has already thrown inside row, so this only catches an id list that names
        // nothing.
        if (out.isEmpty()) throw fail("请选择商品");
        return out;
    }

    /** Adds to the cart: cart_type 0 adds to the everyday row, others make a fresh single-use row. */
    private JsonObject add(StubServer.Req r, String goodsId, int qty, String type, String mall, String seckillId) {
        String uid = r.uid();
        JsonObject g = s.goods(goodsId);
        // The goods lookup comes first, so the quantity and sale checks apply to goods that
        // s.goods could find.
        if (qty < 1) throw fail("购买数量有误");
        if (str(g, "is_on_sale").equals("0")) throw fail("商品已下架");
        // The purchase limit is checked against this request's quantity only, not against what is
        // already in the row.
        if (str(g, "is_xiangou").equals("1") && qty > num(g, "xiangou_num")) throw fail("该商品限购" + str(g, "xiangou_num") + "件");
        JsonObject existing = null;
        // If several everyday rows hold the same goods, the last one found is the one merged into.
        if (type.equals("0")) for (JsonObject c : cart(uid, mall)) if (str(c, "goods_id").equals(goodsId)) existing = c;
        // The stock check below uses this total, so the merged row as a whole must fit in stock.
        int total = qty + (existing == null ? 0 : num(existing, "goods_number"));
        if (type.equals("7")) {
            JsonObject k = s.catalog.seckill(seckillId);
            if (!str(k, "goods_id").equals(goodsId)) throw fail("秒杀商品不符");
            String error = str(s.catalog.seckillStatus(k), "error");
            // Status code "6" gives the sold-out message, "1" the not-yet-started one, and any
            // other non-zero code the ended one.
            if (!error.equals("0")) throw fail(error.equals("6") ? "已抢光" : error.equals("1") ? "秒杀尚未开始" : "秒杀已结束");
            // The per-person seckill limit counts what this user already ordered: with a limit of
            // 2, one unit in an uncancelled order and a request for 2, 1 + 2 = 3 > 2 fails.
            if (qty + seckillBought(uid, seckillId) > num(k, "sec_limit")) throw fail("每人限购" + str(k, "sec_limit") + "件");
            // Seckill stock left is sec_num minus sold; this is separate from the goods stock
            // checked below.
            if (qty > num(k, "sec_num") - num(k, "sold")) throw fail("秒杀库存不足");
        } else if (type.equals("4") && num(g, "exchange_integral") <= 0) {
            throw fail("该商品不可兑换");
        }
        if (total > num(g, "number")) throw fail("库存不足");
        // Merging keeps the row's id and its checked flag; only the quantity changes.
        if (existing != null) {
            existing.addProperty("goods_number", String.valueOf(total));
            return existing;
        }
        // Any earlier single-use row of the same type and mall is dropped, so the user holds at
        // most one pending row per type and mall.
        if (!type.equals("0")) {
            s.remove("cart", c -> str(c, "user_id").equals(uid) && str(c, "cart_type").equals(type) && str(c, "mall").equals(mall));
        }
        // New rows start checked, so they count in list totals at once.
        JsonObject c = obj("id", s.nextId(), "user_id", uid, "goods_id", goodsId, "goods_number", qty, "is_checked", "1",
                "cart_type", type, "mall", mall, "seckill_goods_id", seckillId);
        s.add("cart", c);
        return c;
    }

    /**
     * Sums line quantities over all the user's orders for this seckill, skipping orders whose
     * status is "-1".
     */
    private int seckillBought(String uid, String seckillId) {
        int n = 0;
        for (JsonObject o : s.rows("orders", o -> str(o, "user_id").equals(uid) && str(o, "seckill_goods_id").equals(seckillId) && !str(o, "status").equals("-1"))) {
            for (JsonElement l : o.getAsJsonArray("lines")) n += num(l.getAsJsonObject(), "number");
        }
        return n;
    }

    private JsonObject ownerAdd(StubServer.Req r) {
        // An empty goods_number means one unit.
        add(r, r.need("id", "缺少商品"), toInt(r.p("goods_number").isEmpty() ? "1" : r.p("goods_number")), "0", "normal", "");
        return obj();
    }

    private JsonObject addToCart(StubServer.Req r) {
        // An empty cart_type means the everyday cart.
        String type = r.p("cart_type").isEmpty() ? "0" : r.p("cart_type");
        int qty = toInt(r.p("goods_number").isEmpty() ? "1" : r.p("goods_number"));
        JsonObject c = add(r, r.need("id", "缺少商品"), qty, type, r.mall(), r.p("seckill_goods_id"));
        return obj("id", str(c, "id"), "goods_id", str(c, "goods_id"), "number", str(c, "goods_number"));
    }

    /** Line price: seckill price for cart_type 7, points for 4, else the goods price or a cheaper volume tier. */
    private BigDecimal price(JsonObject c) {
        // The volume loop keeps the lowest tier price the quantity reaches, whatever the tier
        // order: with price 10.00 and tiers of 5 at 9.00 and 10 at 8.50, 12 units cost 8.50 each
        // and 6 units 9.00.
        JsonObject g = s.goods(str(c, "goods_id"));
        if (str(c, "cart_type").equals("7")) return dec(s.catalog.seckill(str(c, "seckill_goods_id")), "sec_price");
        if (str(c, "cart_type").equals("4")) return dec(g, "exchange_integral");
        BigDecimal p = dec(g, "price");
        if (g.has("volume_list")) {
            for (JsonElement t : g.getAsJsonArray("volume_list")) {
                JsonObject tier = t.getAsJsonObject();
                if (num(c, "goods_number") >= num(tier, "number") && dec(tier, "price").compareTo(p) < 0) p = dec(tier, "price");
            }
        }
        return p;
    }

    /**
     * Points prices are point counts, so they are printed as plain numbers rather than as money.
     */
    private String priceText(JsonObject c) {
        return str(c, "cart_type").equals("4") ? price(c).toPlainString() : money(price(c));
    }

    /**
     * Every row is listed, but only checked rows add to the amount and number.
     */
    private JsonObject ownerList(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        int number = 0;
        for (JsonObject c : cart(r.uid(), "normal")) {
            JsonObject g = s.goods(str(c, "goods_id"));
            list.add(obj("id", str(c, "id"), "goods_id", str(g, "id"), "goods_name", str(g, "title"), "goods_price", money(price(c)),
                    "goods_number", str(c, "goods_number"), "image", str(g, "image"), "is_checked", str(c, "is_checked")));
            if (str(c, "is_checked").equals("1")) {
                amount = amount.add(price(c).multiply(dec(c, "goods_number")));
                number += num(c, "goods_number");
            }
        }
        return obj("total", obj("amount", amount, "number", number), "list", arr(list));
    }

    private JsonObject shopList(StubServer.Req r) {
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        // Groups rows by shop name; the LinkedHashMap keeps the shops in the order their first row
        // was met.
        for (JsonObject c : cart(r.uid(), r.mall())) byShop.computeIfAbsent(str(s.goods(str(c, "goods_id")), "shop_name"), k -> new ArrayList<>()).add(c);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            List<JsonObject> goods = new ArrayList<>();
            BigDecimal sub = BigDecimal.ZERO;
            int n = 0;
            for (JsonObject c : e.getValue()) {
                JsonObject g = s.goods(str(c, "goods_id"));
                goods.add(obj("cart_id", str(c, "id"), "goods_id", str(g, "id"), "goods_name", str(g, "title"), "goods_img", str(g, "image"),
                        "goods_price", money(price(c)), "goods_number", str(c, "goods_number"), "is_checked", str(c, "is_checked"), "is_gift", "0"));
                if (str(c, "is_checked").equals("1")) {
                    sub = sub.add(price(c).multiply(dec(c, "goods_number")));
                    n += num(c, "goods_number");
                }
            }
            out.add(obj("shop_name", e.getKey(), "checked_count", n, "checked_sub_total", sub, "goods_list", arr(goods)));
        }
        return obj("list", arr(out));
    }

    /** Sets a row's number: a step of +1/-1, or an absolute number. Not below 1, not above stock. */
    private JsonObject setNumber(StubServer.Req r, String id, int value, boolean absolute) {
        JsonObject c = row(r, id);
        // A step of -1 on a row of 1 gives 0 and throws below, leaving the row unchanged.
        int n = absolute ? value : num(c, "goods_number") + value;
        if (n < 1) throw fail("数量不能少于1");
        if (n > num(s.goods(str(c, "goods_id")), "number")) throw fail("库存不足");
        c.addProperty("goods_number", String.valueOf(n));
        return obj();
    }

    private JsonObject check(StubServer.Req r, String idList, String value) {
        // Any value other than "1" unchecks the row.
        for (String id : ids(idList)) row(r, id).addProperty("is_checked", "1".equals(value) ? "1" : "0");
        return obj();
    }

    private JsonObject delete(StubServer.Req r, String idList) {
        // Each id is checked and removed in turn, so an invalid id part way through the list
        // leaves the earlier rows already deleted.
        for (String id : ids(idList)) {
            JsonObject c = row(r, id);
            // Removal compares by identity, so only this exact row object goes.
            s.remove("cart", x -> x == c);
        }
        return obj();
    }

    private JsonObject clear(StubServer.Req r, String mall) {
        String uid = r.uid();
        // Only everyday rows go; single-use rows of the mall stay.
        s.remove("cart", c -> str(c, "user_id").equals(uid) && str(c, "mall").equals(mall) && str(c, "cart_type").equals("0"));
        return obj();
    }

    // ---------------------------------------------------------------- service ("owner") checkout

    private JsonObject ownerSettlement(StubServer.Req r) {
        // Quotes the rows as they are, with no stock check and no coupons, points or balance.
        List<JsonObject> rows = rows(r, r.p("ids"));
        JsonObject a = s.defaultAddress(r.uid());
        // A user with no default address gets a blank address with id "0".
        JsonObject address = a == null ? obj("id", "0", "consignee", "", "phone", "", "province", "", "city", "", "area", "",
                "province_name", "", "city_name", "", "area_name", "", "address", "") : s.addressOut(a);
        List<JsonObject> list = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject c : rows) {
            JsonObject g = s.goods(str(c, "goods_id"));
            list.add(obj("goods_id", str(g, "id"), "image", str(g, "image"), "goods_name", str(g, "title"), "goods_price", money(price(c)),
                    "goods_number", str(c, "goods_number")));
            amount = amount.add(price(c).multiply(dec(c, "goods_number")));
        }
        return obj("total", obj("amount", amount), "address", address, "list", arr(list));
    }

    private JsonObject ownerCreate(StubServer.Req r) {
        JsonObject user = r.user();
        List<JsonObject> rows = rows(r, r.p("ids"));
        // City and area may be empty; the other address fields are required and share one error
        // message.
        JsonObject addr = obj("consignee", r.need("consignee", "请选择服务地址"), "phone", r.need("phone", "请选择服务地址"),
                "province", r.need("province", "请选择服务地址"), "city", r.p("city"), "area", r.p("area"), "address", r.need("address", "请选择服务地址"));
        String time = r.need("service_time", "请选择服务时间");
        BigDecimal amount = BigDecimal.ZERO;
        // Service orders take no coupons, points or balance, so the order amount equals the goods
        // amount.
        for (JsonObject c : rows) amount = amount.add(price(c).multiply(dec(c, "goods_number")));
        JsonObject o = newOrder(user, rows, addr, "normal", "owner");
        o.addProperty("service_time", time);
        o.addProperty("msg", r.p("msg"));
        o.addProperty("goods_amount", money(amount));
        o.addProperty("order_amount", money(amount));
        // Every service order is given the same fixed service station.
        o.addProperty("fws_id", "1");
        o.addProperty("fws_name", "示例服务站");
        return obj("order_id", str(o, "id"), "order_sn", str(o, "order_sn"), "amount", money(amount));
    }

    /** Makes an unpaid order from the rows (copying the address), takes the rows out of the cart and the goods out of stock. */
    private JsonObject newOrder(JsonObject user, List<JsonObject> rows, JsonObject addr, String mall, String kind) {
        JsonArray lines = new JsonArray();
        // Stock is checked for every row before anything changes, so one short line fails the
        // order with no stock taken and the rows left in the cart.
        for (JsonObject c : rows) {
            JsonObject g = s.goods(str(c, "goods_id"));
            if (num(c, "goods_number") > num(g, "number")) throw fail(str(g, "title") + " 库存不足");
        }
        for (JsonObject c : rows) {
            JsonObject g = s.goods(str(c, "goods_id"));
            lines.add(obj("rec_id", s.nextId(), "goods_id", str(g, "id"), "goods_name", str(g, "title"), "image", str(g, "image"),
                    "number", str(c, "goods_number"), "price", priceText(c), "ret_id", "0", "reviewed", "0"));
            // Stock and the sold count move when the order is created, not when it is paid.
            g.addProperty("number", String.valueOf(num(g, "number") - num(c, "goods_number")));
            g.addProperty("sold", String.valueOf(num(g, "sold") + num(c, "goods_number")));
            s.remove("cart", x -> x == c);
        }
        String id = s.nextId();
        // The order number is the creation time followed by the new id. Cart type and seckill id
        // come from the first row only. The order starts unpaid (status "1", pay_status "0") with
        // zero totals for the caller to fill in.
        JsonObject o = obj("id", id, "order_sn", fmt(String.valueOf(now()), "yyyyMMddHHmmss") + id, "user_id", str(user, "user_id"),
                "mall", mall, "kind", kind, "cart_type", str(rows.get(0), "cart_type"), "seckill_goods_id", str(rows.get(0), "seckill_goods_id"),
                "status", "1", "pay_status", "0", "add_time", now(), "pay_time", "", "done_time", "", "refuse_reason", "",
                "consignee", str(addr, "consignee"), "phone", str(addr, "phone"), "province", str(addr, "province"), "city", str(addr, "city"),
                "area", str(addr, "area"), "address", str(addr, "address"), "service_time", "", "msg", "",
                "goods_amount", "0.00", "integral_money", "0.00", "points_used", "0", "coupons", "0.00", "uc_id", "0", "discount", "0.00",
                "surplus", "0.00", "order_amount", "0.00", "fws_id", "0", "fws_name", "", "lines", lines);
        s.add("orders", o);
        return o;
    }

    // ---------------------------------------------------------------- goods checkout

    /** The amounts of a checkout with the given choices (ucIds null = the best usable coupon). */
    private final class Quote {
        final String type;
        final BigDecimal goods;
        final List<JsonObject> usable = new ArrayList<>();
        final List<JsonObject> applied = new ArrayList<>();
        int pointsAvailable, points;
        BigDecimal integralMoney = BigDecimal.ZERO, coupons = BigDecimal.ZERO, surplus = BigDecimal.ZERO, payable;

        /**
         * Sums the rows' prices, then takes off coupons, points and balance in that order; each
         * step works only on what the steps before it left.
         */
        Quote(JsonObject user, List<JsonObject> rows, boolean useIntegral, boolean useSurplus, List<String> ucIds) {
            type = str(rows.get(0), "cart_type");
            BigDecimal sum = BigDecimal.ZERO;
            int cap = 0;
            for (JsonObject c : rows) {
                sum = sum.add(price(c).multiply(dec(c, "goods_number")));
                // cap is the most points the goods accept: pay_integral per unit times quantity,
                // summed over the rows.
                cap += num(s.goods(str(c, "goods_id")), "pay_integral") * num(c, "goods_number");
            }
            goods = sum;
            // A points order pays its whole goods total in points, with no coupon, points discount
            // or balance.
            if (type.equals("4")) {
                payable = goods;
                return;
            }
            // Seckill orders skip coupons and points but may still use balance below.
            if (!type.equals("7")) {
                usable.addAll(usableCoupons(user, rows));
                JsonObject best = null;
                for (JsonObject uc : usable) {
                    // Coupon ids the caller named that are not usable are dropped here;
                    // createOrder catches this by comparing counts.
                    if (ucIds != null && ucIds.contains(str(uc, "uc_id"))) applied.add(uc);
                    if (best == null || coupon(uc).compareTo(coupon(best)) > 0) best = uc;
                }
                // With no choice given, only the single most valuable usable coupon applies.
                if (ucIds == null && best != null) applied.add(best);
                for (JsonObject uc : applied) coupons = coupons.add(coupon(uc));
                // Coupons never bring the amount below zero.
                coupons = coupons.min(goods);
                // What is left after coupons, in points: goods 50.00 with coupons 10.00 gives
                // 4000; intValue drops any fraction of a point.
                int byRest = goods.subtract(coupons).multiply(HUNDRED).intValue();
                // Points usable are the least of the user's points, the goods cap and the rest:
                // 3000 owned, cap 2000 and rest 4000 allow 2000 points, worth 20.00.
                pointsAvailable = Math.min(Math.min(num(user, "pay_points"), cap), byRest);
                if (useIntegral) {
                    points = pointsAvailable;
                    // Rounds down, so points never count for more money than they are worth.
                    integralMoney = new BigDecimal(points).divide(HUNDRED, 2, RoundingMode.DOWN);
                }
            }
            BigDecimal rest = goods.subtract(coupons).subtract(integralMoney);
            // Balance is clamped to zero or more and to what is left: a rest of 30.00 and a
            // balance of 12.50 use 12.50 and leave 17.50 payable.
            if (useSurplus) surplus = dec(user, "user_money").max(BigDecimal.ZERO).min(rest);
            payable = rest.subtract(surplus);
        }

        String appliedIds() {
            List<String> ids = new ArrayList<>();
            for (JsonObject uc : applied) ids.add(str(uc, "uc_id"));
            // "0" stands for no coupon applied.
            return ids.isEmpty() ? "0" : String.join(",", ids);
        }

        JsonObject totals() {
            // Points orders print their totals as plain point counts; discount is always "0.00".
            return obj("goods_amount", type.equals("4") ? goods.toPlainString() : money(goods), "integral_money", integralMoney,
                    "coupons", coupons, "discount", "0.00", "order_amount", type.equals("4") ? payable.toPlainString() : money(payable),
                    "surplus", surplus);
        }
    }

    private BigDecimal coupon(JsonObject uc) {
        // A user coupon is worth the cou_money of the coupon it points to by cou_id.
        return dec(s.find("coupons", "cou_id", str(uc, "cou_id")), "cou_money");
    }

    /** The user's coupons that are unused and running now (null rows: all of them). */
    private List<JsonObject> liveCoupons(JsonObject user) {
        // A coupon is live when unused and its start time is at or before now and its end time
        // after now.
        long n = now();
        return s.rows("user_coupons", uc -> {
            JsonObject c = s.find("coupons", "cou_id", str(uc, "cou_id"));
            return str(uc, "user_id").equals(str(user, "user_id")) && str(uc, "used").equals("0")
                    && Long.parseLong(str(c, "cou_start_time")) <= n && Long.parseLong(str(c, "cou_end_time")) > n;
        });
    }

    /** Live coupons whose threshold the rows reach and that apply to one of their goods. */
    private List<JsonObject> usableCoupons(JsonObject user, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        // Only rows of cart_type "0" or "10" can take coupons; matches tests the whole string.
        if (rows.isEmpty() || !str(rows.get(0), "cart_type").matches("0|10")) return out;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : rows) sum = sum.add(price(c).multiply(dec(c, "goods_number")));
        for (JsonObject uc : liveCoupons(user)) {
            JsonObject c = s.find("coupons", "cou_id", str(uc, "cou_id"));
            // A coupon with no goods list fits any rows; otherwise one matching goods among the
            // rows is enough.
            boolean fits = strings(c, "goods").isEmpty();
            for (JsonObject row : rows) fits |= strings(c, "goods").contains(str(row, "goods_id"));
            // The threshold is tested against the sum of all rows, not only the matching goods:
            // cou_man 100 and rows worth 120 make the coupon usable.
            if (fits && dec(c, "cou_man").compareTo(sum) <= 0) out.add(uc);
        }
        return out;
    }

    private List<JsonObject> checkoutRows(StubServer.Req r) {
        List<JsonObject> rows = rows(r, r.p("dataCart"));
        // Stores the chosen ids on the user so that userCoupons can find the same rows later.
        r.user().addProperty("last_checkout", r.p("dataCart"));
        return rows;
    }

    private JsonObject settlement(StubServer.Req r) {
        JsonObject user = r.user();
        List<JsonObject> rows = checkoutRows(r);
        String type = str(rows.get(0), "cart_type");
        // A first quote with no points or balance shows whether any points could apply; its result
        // decides the switches.
        Quote base = new Quote(user, rows, false, false, null);
        boolean integral = base.pointsAvailable > 0;
        // Balance is offered only for non-points orders and only when the balance is above zero.
        boolean balance = !type.equals("4") && dec(user, "user_money").signum() > 0;
        // The shown totals apply the best coupon and turn on every discount that is available.
        Quote q = new Quote(user, rows, integral, balance, null);
        JsonObject a = s.defaultAddress(str(user, "user_id"));
        JsonObject address = a == null ? obj("id", "0", "consignee", "", "mobile", "", "desc", "")
                : obj("id", str(a, "id"), "consignee", str(a, "consignee"), "mobile", str(a, "phone"), "desc", s.fullAddress(a));
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject c : rows) byShop.computeIfAbsent(str(s.goods(str(c, "goods_id")), "shop_name"), k -> new ArrayList<>()).add(c);
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            List<JsonObject> goods = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            int n = 0;
            for (JsonObject c : e.getValue()) {
                JsonObject g = s.goods(str(c, "goods_id"));
                goods.add(obj("goods_id", str(g, "id"), "goods_img", str(g, "image"), "goods_name", str(g, "title"), "goods_price", priceText(c),
                        "goods_number", str(c, "goods_number"), "is_gift", "0"));
                // Shop totals are plain line sums, with no discounts taken off.
                total = total.add(price(c).multiply(dec(c, "goods_number")));
                n += num(c, "goods_number");
            }
            groups.add(obj("shopNmae", e.getKey(), "number", n, "total", type.equals("4") ? total.toPlainString() : money(total), "shopGoods", arr(goods)));
        }
        String ucId = q.appliedIds();
        return obj("address", address, "goods", arr(groups), "invoice", obj("is_invoice", "1"),
                "coupon", obj("switch", q.usable.isEmpty() ? "0" : "1", "number", q.usable.size(), "id", ucId, "money", q.coupons),
                "integral", obj("switch", integral ? "1" : "0", "your_integral", str(user, "pay_points")),
                "balance", obj("switch", balance ? "1" : "0", "money", str(user, "user_money")),
                "total", q.totals());
    }

    private static List<String> chosen(String ucId) {
        // A "0" in the list means no coupon and is removed before matching.
        List<String> out = ids(ucId);
        out.remove("0");
        return out;
    }

    private JsonObject changeTotal(StubServer.Req r) {
        // Recomputes the totals with the caller's choices; the rows are also stored again for
        // userCoupons.
        Quote q = new Quote(r.user(), checkoutRows(r), "1".equals(r.p("is_integral")), "1".equals(r.p("is_surplus")), chosen(r.p("uc_id")));
        JsonObject out = q.totals();
        out.addProperty("uc_id", q.appliedIds());
        return out;
    }

    private JsonObject createOrder(StubServer.Req r) {
        JsonObject user = r.user();
        // Reads rows directly rather than through checkoutRows, so the stored checkout ids are not
        // updated here.
        List<JsonObject> rows = rows(r, r.p("dataCart"));
        String type = str(rows.get(0), "cart_type");
        JsonObject addr = s.find("addresses", "id", r.need("address_id", "请选择收货地址"));
        if (addr == null || !str(addr, "user_id").equals(str(user, "user_id"))) throw fail("收货地址不存在");
        JsonObject invoice = null;
        // An empty or "0" invoice_id means no VAT invoice; any other id must be the user's own and
        // approved (audit_status "1").
        if (!r.p("invoice_id").isEmpty() && !r.p("invoice_id").equals("0")) {
            invoice = s.find("invoices", "id", r.p("invoice_id"));
            if (invoice == null || !str(invoice, "user_id").equals(str(user, "user_id")) || !str(invoice, "audit_status").equals("1")) {
                throw fail("增值税发票信息不可用");
            }
        }
        Quote q = new Quote(user, rows, "1".equals(r.p("is_integral")), "1".equals(r.p("is_surplus")), chosen(r.p("uc_id")));
        // If any named coupon was not applied by the quote, the whole order fails.
        if (!chosen(r.p("uc_id")).isEmpty() && q.applied.size() != chosen(r.p("uc_id")).size()) throw fail("优惠券不可用");
        // Points orders need at least the goods point total; intValue drops any fraction.
        if (type.equals("4") && num(user, "pay_points") < q.goods.intValue()) throw fail("积分不足");
        JsonObject k = null;
        int qty = 0;
        // Seckill status and stock are checked again here, since they may have changed since the
        // row was added.
        if (type.equals("7")) {
            k = s.catalog.seckill(str(rows.get(0), "seckill_goods_id"));
            for (JsonObject c : rows) qty += num(c, "goods_number");
            if (!str(s.catalog.seckillStatus(k), "error").equals("0")) throw fail("秒杀已结束或已抢光");
            if (qty > num(k, "sec_num") - num(k, "sold")) throw fail("秒杀库存不足");
        }
        // The address fields are copied into the order, so later edits to the saved address do not
        // change it.
        JsonObject o = newOrder(user, rows, obj("consignee", str(addr, "consignee"), "phone", str(addr, "phone"), "province", str(addr, "province"),
                "city", str(addr, "city"), "area", str(addr, "area"), "address", str(addr, "address")), r.mall(), "flow");
        // Seckill sold count rises only after newOrder has succeeded.
        if (k != null) k.addProperty("sold", String.valueOf(num(k, "sold") + qty));
        o.addProperty("msg", r.p("postscript"));
        o.addProperty("inv_payee", invoice != null ? str(invoice, "company_name") : r.p("inv_payee"));
        o.addProperty("inv_content", invoice != null ? "增值税专用发票" : r.p("inv_content"));
        o.addProperty("invoice_id", invoice != null ? str(invoice, "id") : "0");
        // Copies the quote totals into the order, over the zero defaults newOrder wrote.
        for (Map.Entry<String, JsonElement> e : q.totals().entrySet()) o.add(e.getKey(), e.getValue());
        if (type.equals("4")) {
            o.addProperty("points_used", q.goods.intValue());
            // A points order owes no money; its points are taken through account with a zero money
            // change.
            o.addProperty("order_amount", "0.00");
            s.account(user, "积分兑换 订单" + str(o, "order_sn"), BigDecimal.ZERO, -q.goods.intValue());
        } else {
            o.addProperty("points_used", q.points);
            o.addProperty("uc_id", q.appliedIds());
            // Applied coupons are marked used as soon as the order exists, before any payment.
            for (JsonObject uc : q.applied) uc.addProperty("used", "1");
            // Takes the used balance and points off the user through account.
            s.account(user, "订单" + str(o, "order_sn") + " 抵扣", q.surplus.negate(), -q.points);
        }
        // An order owing nothing counts as paid: a points order, or one that coupons, points and
        // balance covered, moves to status "2" at once.
        boolean paid = dec(o, "order_amount").signum() == 0;
        if (paid) {
            o.addProperty("pay_status", "1");
            o.addProperty("status", "2");
            o.addProperty("pay_time", String.valueOf(now()));
        }
        return obj("order_id", str(o, "id"), "order_sn", str(o, "order_sn"), "order_amount", str(o, "order_amount"), "is_balance_pay", paid ? "1" : "0");
    }

    // ---------------------------------------------------------------- payment

    /** One of the user's orders. */
    private JsonObject order(StubServer.Req r, String id) {
        JsonObject o = s.find("orders", "id", id);
        // A deleted order is reported as missing.
        if (o == null || !str(o, "user_id").equals(r.uid()) || str(o, "deleted").equals("1")) throw fail("订单不存在");
        return o;
    }

    private JsonObject payOrder(StubServer.Req r) {
        JsonObject o = order(r, r.p("order_id"));
        JsonObject card = s.find("cards", "agreeid", r.p("agreeid"));
        // Already paid or cancelled orders answer ret_status "0" with a message instead of
        // throwing.
        if (!str(o, "pay_status").equals("0") || str(o, "status").equals("-1")) return obj("ret_status", "0", "thpinfo", "", "ret_msg", "订单无需支付");
        // The card must belong to the caller; the code goes to the card's mobile, and thpinfo is a
        // fresh random token.
        if (card == null || !str(card, "user_id").equals(r.uid())) return obj("ret_status", "0", "thpinfo", "", "ret_msg", "请选择银行卡");
        s.issueCode(str(card, "mobile"), "pay");
        return obj("ret_status", "1", "thpinfo", UUID.randomUUID().toString(), "ret_msg", "验证码已发送");
    }

    /** The bank-card payment service cannot be reached from here: the order stays unpaid. */
    private JsonObject payConfirm(StubServer.Req r) {
        // Only checks that the order is the caller's; nothing about it changes.
        order(r, r.p("order_id"));
        return obj("ret_status", "0", "ret_msg", "银行卡支付服务不可用，订单未支付");
    }

    // ---------------------------------------------------------------- coupons and invoices

    private JsonObject couponRow(JsonObject uc) {
        JsonObject c = s.find("coupons", "cou_id", str(uc, "cou_id"));
        return obj("uc_id", str(uc, "uc_id"), "cou_id", str(c, "cou_id"), "cou_money", str(c, "cou_money"), "cou_title", str(c, "cou_title"),
                "cou_man", str(c, "cou_man"), "shop_name_txt", str(c, "shop_name_txt"), "cou_start_time", str(c, "cou_start_time"),
                "cou_end_time", str(c, "cou_end_time"));
    }

    private JsonObject couponList(StubServer.Req r) {
        String uid = r.uid();
        long n = now();
        List<JsonObject> unused = new ArrayList<>(), used = new ArrayList<>(), expired = new ArrayList<>();
        for (JsonObject uc : s.rows("user_coupons", uc -> str(uc, "user_id").equals(uid))) {
            // Expired means the end time is at or before now, so a coupon that has not started yet
            // sorts under unused.
            boolean over = Long.parseLong(str(s.find("coupons", "cou_id", str(uc, "cou_id")), "cou_end_time")) <= n;
            (str(uc, "used").equals("1") ? used : over ? expired : unused).add(couponRow(uc));
        }
        // is_use wins over is_expired; with neither set the unused list is returned, while the
        // counts always cover all three groups.
        List<JsonObject> list = "1".equals(r.p("is_use")) ? used : "1".equals(r.p("is_expired")) ? expired : unused;
        return obj("count", obj("not_use", unused.size(), "is_use", used.size(), "expired", expired.size()), "list", arr(list));
    }

    private JsonObject userCoupons(StubServer.Req r) {
        JsonObject user = r.user();
        List<JsonObject> pending = new ArrayList<>();
        // Rows from the last settlement are used again, skipping any that are gone or belong to
        // someone else.
        for (String id : ids(str(user, "last_checkout"))) {
            JsonObject c = s.find("cart", "id", id);
            if (c != null && str(c, "user_id").equals(str(user, "user_id"))) pending.add(c);
        }
        // With none left, falls back to the user's rows of the requested cart_type, and for type
        // "0" only the checked ones.
        if (pending.isEmpty()) pending = s.rows("cart", c -> str(c, "user_id").equals(str(user, "user_id"))
                && str(c, "cart_type").equals(r.p("cart_type")) && (!r.p("cart_type").equals("0") || str(c, "is_checked").equals("1")));
        List<JsonObject> usable = usableCoupons(user, pending);
        List<String> chosen = chosen(r.p("uc_id"));
        List<JsonObject> list = new ArrayList<>();
        // Lists every live coupon; is_select marks those usable for the pending rows, is_checked
        // those the caller has chosen.
        for (JsonObject uc : liveCoupons(user)) {
            JsonObject row = couponRow(uc);
            row.addProperty("is_select", usable.contains(uc) ? "1" : "0");
            row.addProperty("is_checked", chosen.contains(str(uc, "uc_id")) ? "1" : "0");
            list.add(row);
        }
        return obj("list", obj("list", arr(list)));
    }

    /**
     * Invoice fields written from the request and returned by getInvoice.
     */
    private static final String[] INVOICE_KEYS = {"company_name", "tax_id", "company_address", "company_telephone", "bank_of_deposit",
            "bank_account", "consignee_name", "consignee_mobile_phone", "consignee_address", "province", "city", "district"};

    private JsonObject getInvoice(StubServer.Req r) {
        String uid = r.uid();
        // Only the first invoice of the user's mall is returned.
        List<JsonObject> mine = s.rows("invoices", i -> str(i, "user_id").equals(uid) && str(i, "mall").equals(r.mall()));
        JsonObject out = obj("id", "", "audit_status", "");
        for (String k : INVOICE_KEYS) out.addProperty(k, "");
        // Copies every key, id and audit_status included, from the stored invoice over the empty
        // defaults.
        if (!mine.isEmpty()) for (String k : out.keySet().toArray(new String[0])) out.addProperty(k, str(mine.get(0), k));
        return out;
    }

    private JsonObject setInvoice(StubServer.Req r) {
        String uid = r.uid();
        r.need("company_name", "请输入单位名称");
        r.need("tax_id", "请输入纳税人识别号");
        JsonObject inv;
        // Without an id, any invoice the user has in this mall is replaced by a new one.
        if (r.p("inv_id").isEmpty() || r.p("inv_id").equals("0")) {
            s.remove("invoices", i -> str(i, "user_id").equals(uid) && str(i, "mall").equals(r.mall()));
            inv = obj("id", s.nextId(), "user_id", uid, "mall", r.mall());
            s.add("invoices", inv);
        } else {
            // With an id, the invoice must be the caller's; its mall is not checked.
            inv = s.find("invoices", "id", r.p("inv_id"));
            if (inv == null || !str(inv, "user_id").equals(uid)) throw fail("发票信息不存在");
        }
        // Every field is overwritten from the request, so fields the request leaves out take
        // whatever r.p returns for them.
        for (String k : INVOICE_KEYS) inv.addProperty(k, r.p(k));
        // New and edited invoices are approved at once, so createOrder accepts them straight away.
        inv.addProperty("audit_status", "1");
        return obj();
    }
}
