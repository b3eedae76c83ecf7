// Stand-in for the app's backend server: catalogue (categories, goods lists and details of both
// malls), comments, brands, favourites, browsing history, seckill buckets and the points shop.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.StubServer.*;

class CatalogApi {
    private final StubServer s;
    private long seckillAnchor = now();

    CatalogApi(StubServer s) {
        this.s = s;
        s.on(r -> obj("list", s.db.get("categories")), "/owner/get_cat_list");
        s.on(this::ownerGoods, "/owner/get_goods_list");
        s.on(this::ownerGoodsInfo, "/owner/get_goods_info");
        s.on(this::goodsList, "/Product/getlist", "/Youpinproduct/getPorList");
        s.on(this::detailInfo, "/Youpinproduct/getDetailInfo");
        s.on(r -> obj("list", arr(map(goodsOf("youpin"), g -> obj("goods_id", str(g, "id"), "goods_img", str(g, "image"),
                "goods_name", str(g, "title"), "price", str(g, "price"))))), "/Youpinproduct/getGuessYouLikeList");
        s.on(this::ownerComments, "/owner/get_comment_list");
        s.on(r -> commentNum(r.p("id")), "/owner/get_comment_num");
        s.on(this::comments, "/Youpinproduct/getGoodsComment");
        s.on(this::commentNumYoupin, "/Youpinproduct/getGoodsCommentNum");
        s.on(this::collect, "/Product/addCollection");
        s.on(this::collections, "/User/getCollectionList");
        s.on(this::history, "/User/getHistoryList");
        s.on(r -> dropHistory(r, r.need("goods_id", "缺少商品")), "/User/delHistoryList");
        s.on(r -> dropHistory(r, null), "/User/cleanHistoryList");
        s.on(this::brandList, "/Product/getBrandList");
        s.on(this::brandDetail, "/Product/getBrandDetail");
        s.on(this::brandGoods, "/Product/getBrandGoods");
        s.on(this::buckets, "/Seckill/getTimeBucketList");
        s.on(this::seckillInfo, "/Seckill/getSeckillGoodsInfo");
        s.on(this::exchangeList, "/Product/getGoodsExchange");
        s.on(this::exchangeDetail, "/Product/getGoodsExchangeDetail");
    }

    interface Fn {
        JsonObject apply(JsonObject o);
    }

    static List<JsonObject> map(List<JsonObject> in, Fn f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) out.add(f.apply(o));
        return out;
    }

    private List<JsonObject> goodsOf(String mall) {
        return s.rows("goods", g -> str(g, "mall").equals(mall));
    }

    private static JsonObject price(JsonObject g) {
        return obj("price", str(g, "price"), "market_price", str(g, "market_price"));
    }

    /** The category with that id and every category below it. */
    private Set<String> catAndBelow(String id) {
        Set<String> out = new HashSet<>();
        collectCats(s.db.getAsJsonArray("categories"), id, false, out);
        return out;
    }

    private static void collectCats(JsonArray cats, String id, boolean inside, Set<String> out) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || str(c, "id").equals(id);
            if (in) out.add(str(c, "id"));
            if (c.has("childs")) collectCats(c.getAsJsonArray("childs"), id, in, out);
        }
    }

    /** The level-1 category that holds a goods. */
    private JsonObject topCat(JsonObject g) {
        for (JsonObject c : s.rows("categories")) if (catAndBelow(str(c, "id")).contains(str(g, "cat_id"))) return c;
        return null;
    }

    /** Quantity of a goods in the user's everyday cart of that mall ("0" without a user). */
    String cartNumber(JsonObject user, String goodsId, String mall) {
        int n = 0;
        if (user != null) {
            for (JsonObject c : s.rows("cart")) {
                if (str(c, "user_id").equals(str(user, "user_id")) && str(c, "mall").equals(mall) && str(c, "cart_type").equals("0")
                        && str(c, "goods_id").equals(goodsId)) n += num(c, "goods_number");
            }
        }
        return String.valueOf(n);
    }

    private void viewed(StubServer.Req r, String goodsId) {
        JsonObject u = r.userOrNull();
        if (u == null) return;
        JsonArray h = u.has("history") ? u.getAsJsonArray("history") : new JsonArray();
        JsonArray next = new JsonArray();
        next.add(goodsId);
        for (JsonElement e : h) if (!e.getAsString().equals(goodsId)) next.add(e);
        u.add("history", next);
    }

    // ---------------------------------------------------------------- goods

    private JsonObject ownerGoods(StubServer.Req r) {
        List<JsonObject> list = goodsOf("normal");
        if (r.p("page").isEmpty()) {
            list.removeIf(g -> !str(g, "recommend").equals("1"));
        } else {
            String cat = r.p("catid"), kw = r.p("keywords");
            Set<String> cats = catAndBelow(cat);
            list.removeIf(g -> (!cat.isEmpty() && !cats.contains(str(g, "cat_id"))) || !str(g, "title").contains(kw));
        }
        List<JsonObject> rows = map(list, g -> obj("id", str(g, "id"), "image", str(g, "image"), "title", str(g, "title"), "price", str(g, "price")));
        return r.p("page").isEmpty() ? obj("list", arr(rows)) : paged(rows, r);
    }

    private JsonObject ownerGoodsInfo(StubServer.Req r) {
        JsonObject g = s.goods(r.need("id", "缺少商品"));
        viewed(r, str(g, "id"));
        return obj("info", obj("id", str(g, "id"), "image", str(g, "image"), "title", str(g, "title"), "price", str(g, "price"),
                "number", str(g, "number"), "sold_number", str(g, "sold"), "content", str(g, "content")));
    }

    private JsonObject goodsList(StubServer.Req r) {
        String mall = r.mall();
        String cat = r.p("cat_id"), kw = r.p("keyword"), cou = r.p("cou_id");
        Set<String> cats = catAndBelow(cat);
        JsonObject coupon = cou.isEmpty() ? null : s.find("coupons", "cou_id", cou);
        List<JsonObject> list = goodsOf(mall);
        list.removeIf(g -> (!cat.isEmpty() && !cats.contains(str(g, "cat_id"))) || !str(g, "title").contains(kw)
                || (coupon != null && !strings(coupon, "goods").isEmpty() && !strings(coupon, "goods").contains(str(g, "id"))));
        sort(list, r.p("order"));
        JsonObject u = r.userOrNull();
        return paged(map(list, g -> obj("goods_id", str(g, "id"), "goods_thumb", str(g, "image"), "goods_name", str(g, "title"),
                "give_integral", str(g, "give_integral"), "cart_number", cartNumber(u, str(g, "id"), mall), "price", price(g))), r);
    }

    /** Sorts by "goods_id|last_update|sales_volume|shop_price|eid|exchange_integral asc|desc". */
    private static void sort(List<JsonObject> list, String order) {
        String[] p = order.trim().toLowerCase().split("\\s+");
        String key;
        switch (p[0]) {
            case "last_update": key = "last_update"; break;
            case "sales_volume": key = "sold"; break;
            case "shop_price": key = "price"; break;
            case "exchange_integral": key = "exchange_integral"; break;
            default: key = "id";
        }
        Comparator<JsonObject> c = Comparator.comparing(g -> dec(g, key));
        list.sort(p.length > 1 && p[1].equals("asc") ? c : c.reversed());
    }

    private JsonObject detailInfo(StubServer.Req r) {
        JsonObject g = s.goods(r.need("id", "缺少商品"));
        viewed(r, str(g, "id"));
        List<JsonObject> pics = new ArrayList<>();
        for (String p : strings(g, "pictures")) pics.add(obj("img_url", p, "thumb_url", p));
        List<JsonObject> cs = commentsOf(str(g, "id"), "all");
        int good = commentsOf(str(g, "id"), "good").size();
        List<JsonObject> first = map(cs.subList(0, Math.min(2, cs.size())), this::youpinComment);
        for (JsonObject c : first) c.add("thumb", c.get("comment_img"));
        JsonObject u = r.userOrNull();
        boolean collected = u != null && strings(u, "collects").contains(str(g, "id"));
        return obj("goods_id", str(g, "id"), "goods_name", str(g, "title"), "goods_img", str(g, "image"), "goods_thumb", str(g, "image"),
                "goods_number", str(g, "number"), "sales_volume", str(g, "sold"), "market_price", str(g, "market_price"), "shop_price", str(g, "price"),
                "suppliers_id", "0", "pay_integral", str(g, "pay_integral"), "give_integral", str(g, "give_integral"),
                "is_on_sale", str(g, "is_on_sale").isEmpty() ? "1" : str(g, "is_on_sale"), "is_xiangou", str(g, "is_xiangou").isEmpty() ? "0" : str(g, "is_xiangou"),
                "xiangou_num", str(g, "xiangou_num"), "goods_desc", str(g, "content"), "address", str(g, "address"),
                "is_promote", str(g, "is_promote").isEmpty() ? "0" : str(g, "is_promote"), "promote_end_date", str(g, "promote_end"),
                "is_collect", collected ? "1" : "0", "pictures", arr(pics), "price", price(g), "shopinfo", obj("shop_name", str(g, "shop_name")),
                "service", g.has("service") ? g.get("service") : new JsonArray(),
                "promotion_list", g.has("promotion_list") ? g.get("promotion_list") : new JsonArray(),
                "volume_list", g.has("volume_list") ? g.get("volume_list") : new JsonArray(),
                "comment", obj("comment_all", obj("allmen", cs.size(), "allReview", cs.isEmpty() ? 100 : good * 100 / cs.size()),
                        "comment_list", arr(first)));
    }

    // ---------------------------------------------------------------- comments

    /** A goods' comments of one class, newest first: all, good (4-5), middle (3), bad (1-2), img. */
    List<JsonObject> commentsOf(String goodsId, String type) {
        List<JsonObject> out = s.rows("comments", c -> {
            if (!str(c, "goods_id").equals(goodsId)) return false;
            int rating = num(c, "rating");
            switch (type) {
                case "1": case "good": return rating >= 4;
                case "2": case "middle": return rating == 3;
                case "3": case "bad": case "rotten": return rating <= 2;
                case "img": return !strings(c, "images").isEmpty();
                default: return true;
            }
        });
        out.sort((a, b) -> str(b, "add_time").compareTo(str(a, "add_time")));
        return out;
    }

    private JsonObject ownerComments(StubServer.Req r) {
        return paged(map(commentsOf(r.p("id"), r.p("type")), c -> obj("user_nick", str(s.find("users", "user_id", str(c, "user_id")), "nick_name"),
                "add_time", time(str(c, "add_time")), "rating", str(c, "rating"), "content", str(c, "content"))), r);
    }

    private JsonObject commentNum(String goodsId) {
        return obj("number", obj("num_all", commentsOf(goodsId, "all").size(), "num_good", commentsOf(goodsId, "good").size(),
                "num_midd", commentsOf(goodsId, "middle").size(), "num_diff", commentsOf(goodsId, "bad").size()));
    }

    private JsonObject youpinComment(JsonObject c) {
        JsonObject u = s.find("users", "user_id", str(c, "user_id"));
        return obj("user_picture", str(u, "user_picture"), "username", str(u, "nick_name"), "add_time", time(str(c, "add_time")),
                "rank", str(c, "rating"), "content", str(c, "content"), "comment_img", c.has("images") ? c.get("images") : new JsonArray());
    }

    private JsonObject comments(StubServer.Req r) {
        return paged(map(commentsOf(r.p("goods_id"), r.p("rank")), this::youpinComment), r);
    }

    private JsonObject commentNumYoupin(StubServer.Req r) {
        String id = r.p("goods_id");
        return obj("all_comment", commentsOf(id, "all").size(), "good_comment", commentsOf(id, "good").size(),
                "in_comment", commentsOf(id, "middle").size(), "rotten_comment", commentsOf(id, "bad").size(),
                "img_comment", commentsOf(id, "img").size());
    }

    // ---------------------------------------------------------------- favourites and history

    private JsonObject collect(StubServer.Req r) {
        JsonObject u = r.user();
        String id = str(s.goods(r.need("id", "缺少商品")), "id");
        JsonArray old = u.has("collects") ? u.getAsJsonArray("collects") : new JsonArray();
        JsonArray next = new JsonArray();
        boolean had = false;
        for (JsonElement e : old) {
            if (e.getAsString().equals(id)) had = true;
            else next.add(e);
        }
        if (!had) next.add(id);
        u.add("collects", next);
        return obj("status", had ? "0" : "1");
    }

    private JsonObject shortGoods(String id) {
        JsonObject g = s.find("goods", "id", id);
        return obj("goods_id", id, "goods_img", str(g, "image"), "goods_name", str(g, "title"), "price", obj("price", str(g, "price")));
    }

    private JsonObject collections(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = strings(r.user(), "collects");
        for (int i = ids.size() - 1; i >= 0; i--) rows.add(obj("goods_id", ids.get(i), "goodsinfo", shortGoods(ids.get(i))));
        return paged(rows, r);
    }

    private JsonObject history(StubServer.Req r) {
        List<String> ids = strings(r.user(), "history");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) rows.add(shortGoods(id));
        JsonObject out = paged(rows, r);
        out.addProperty("total", String.valueOf(ids.size()));
        return out;
    }

    private JsonObject dropHistory(StubServer.Req r, String goodsId) {
        JsonObject u = r.user();
        JsonArray next = new JsonArray();
        if (goodsId != null) for (String id : strings(u, "history")) if (!id.equals(goodsId)) next.add(id);
        u.add("history", next);
        return obj();
    }

    // ---------------------------------------------------------------- brands

    private JsonObject brandList(StubServer.Req r) {
        Map<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonObject b : s.rows("brands")) {
            byLetter.computeIfAbsent(str(b, "letter"), k -> new ArrayList<>())
                    .add(obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name"), "brand_logo", str(b, "brand_logo")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byLetter.entrySet()) out.add(obj("letter", e.getKey(), "lists", arr(e.getValue())));
        return obj("list", arr(out));
    }

    private List<JsonObject> brandGoodsOf(String brandId, String catId, String type) {
        Set<String> cats = catAndBelow(catId);
        return s.rows("goods", g -> str(g, "mall").equals("normal") && str(g, "brand_id").equals(brandId)
                && (catId.isEmpty() || cats.contains(str(g, "cat_id")))
                && (!type.equals("new") || str(g, "is_new").equals("1")) && (!type.equals("hot") || str(g, "is_hot").equals("1")));
    }

    private JsonObject brandDetail(StubServer.Req r) {
        JsonObject b = s.find("brands", "brand_id", r.p("brand_id"));
        if (b == null) throw fail("品牌不存在");
        String id = str(b, "brand_id"), cat = r.p("cat_id");
        List<JsonObject> cats = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject g : brandGoodsOf(id, "", "")) {
            JsonObject c = topCat(g);
            if (c != null && seen.add(str(c, "id"))) cats.add(obj("cat_id", str(c, "id"), "cat_name", str(c, "title")));
        }
        return obj("info", obj("brand_id", id, "brand_logo", str(b, "brand_logo"), "brand_name", str(b, "brand_name")),
                "total", obj("count_all", brandGoodsOf(id, cat, "").size(), "count_new", brandGoodsOf(id, cat, "new").size(),
                        "count_hot", brandGoodsOf(id, cat, "hot").size()),
                "cats", arr(cats));
    }

    private JsonObject brandGoods(StubServer.Req r) {
        return paged(map(brandGoodsOf(r.p("brand_id"), r.p("cat_id"), r.p("type")), g -> obj("goods_id", str(g, "id"),
                "goods_img", str(g, "image"), "goods_name", str(g, "title"), "shop_price", price(g))), r);
    }

    // ---------------------------------------------------------------- seckill

    private long[] bucketTimes(int index) {
        JsonObject b = s.rows("seckill_buckets").get(index);
        return new long[]{seckillAnchor + num(b, "start_min") * 60L, seckillAnchor + num(b, "end_min") * 60L};
    }

    /** 0 running, 1 coming, 2 ended. */
    private int bucketState(int index) {
        long[] t = bucketTimes(index);
        long n = now();
        return n < t[0] ? 1 : n >= t[1] ? 2 : 0;
    }

    JsonObject seckill(String id) {
        JsonObject k = s.find("seckill", "id", id);
        if (k == null) throw fail("秒杀商品不存在");
        return k;
    }

    /** A bucket's status texts and the countdown to its next change. */
    private JsonObject bucketStatus(int b) {
        int state = bucketState(b);
        long[] t = bucketTimes(b);
        return obj("msg", state == 0 ? "抢购中" : state == 1 ? "即将开始" : "已结束",
                "countdown_prefix_msg", state == 0 ? "距结束" : state == 1 ? "距开始" : "",
                "countdown_timestamp", state == 1 ? t[0] : t[1]);
    }

    /** The seckill goods' status: error "0" on sale, "1" not started, "5" ended, "6" sold out. */
    JsonObject seckillStatus(JsonObject k) {
        int b = num(k, "bucket");
        int state = bucketState(b);
        JsonObject st = bucketStatus(b);
        st.addProperty("error", state == 1 ? "1" : state == 2 ? "5" : num(k, "sold") >= num(k, "sec_num") ? "6" : "0");
        st.addProperty("day", fmt(String.valueOf(bucketTimes(b)[0]), "yyyy-MM-dd"));
        return st;
    }

    private JsonObject buckets(StubServer.Req r) {
        int n = s.rows("seckill_buckets").size();
        boolean live = false;
        for (int i = 0; i < n; i++) live |= bucketState(i) != 2;
        if (!live) seckillAnchor = now();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < n; i++) order.add(i);
        order.sort(Comparator.<Integer>comparingInt(this::bucketState).thenComparingLong(i -> bucketTimes(i)[0]));
        List<JsonObject> out = new ArrayList<>();
        for (int i : order) {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject k : s.rows("seckill", k -> num(k, "bucket") == i)) {
                JsonObject g = s.goods(str(k, "goods_id"));
                goods.add(obj("id", str(k, "id"), "sec_num", str(k, "sec_num"), "sold_goods_number", str(k, "sold"), "status", seckillStatus(k),
                        "goods_info", obj("goods_img", str(g, "image"), "goods_name", str(g, "title"),
                                "price", obj("price", str(k, "sec_price"), "warehouse_price", str(g, "price")))));
            }
            out.add(obj("title", fmt(String.valueOf(bucketTimes(i)[0]), "HH:mm"), "status", bucketStatus(i), "goods_list", arr(goods)));
        }
        return obj("list", arr(out));
    }

    private JsonObject seckillInfo(StubServer.Req r) {
        JsonObject k = seckill(r.need("id", "缺少秒杀商品"));
        JsonObject g = s.goods(str(k, "goods_id"));
        List<JsonObject> pics = new ArrayList<>();
        for (String p : strings(g, "pictures")) pics.add(obj("img_url", p));
        return obj("id", str(k, "id"), "goods_id", str(g, "id"), "sec_price", str(k, "sec_price"), "sec_num", str(k, "sec_num"),
                "sold_goods_number", str(k, "sold"), "sec_volume", num(k, "sec_num") - num(k, "sold"), "sec_limit", str(k, "sec_limit"),
                "goods_status", seckillStatus(k),
                "goods_info", obj("goods_id", str(g, "id"), "goods_name", str(g, "title"), "goods_img", str(g, "image"),
                        "goods_desc", str(g, "content"), "goods_number", str(g, "number"), "pictures", arr(pics),
                        "price", obj("price", str(k, "sec_price"), "warehouse_price", str(g, "price"), "market_price", str(g, "market_price"))));
    }

    // ---------------------------------------------------------------- points shop

    private JsonObject exchangeList(StubServer.Req r) {
        List<JsonObject> list = s.rows("goods", g -> num(g, "exchange_integral") > 0);
        sort(list, r.p("sort").isEmpty() ? "eid desc" : r.p("sort"));
        return paged(map(list, g -> obj("goods_id", str(g, "id"), "goods_thumb", str(g, "image"), "goods_name", str(g, "title"),
                "exchange_integral", str(g, "exchange_integral"))), r);
    }

    private JsonObject exchangeDetail(StubServer.Req r) {
        JsonObject g = s.goods(r.need("goods_id", "缺少商品"));
        if (num(g, "exchange_integral") <= 0) throw fail("该商品不可兑换");
        List<JsonObject> pics = new ArrayList<>();
        for (String p : strings(g, "pictures")) pics.add(obj("img_url", p));
        return obj("goods_id", str(g, "id"), "goods_name", str(g, "title"), "goods_desc", str(g, "content"), "self_support", "1",
                "exchange_integral", str(g, "exchange_integral"), "volume", str(g, "sold"), "goods_number", str(g, "number"),
                "integral_scale", str(s.config(), "integral_scale"), "shop_name", str(g, "shop_name"), "price", obj("price", str(g, "price")),
                "goods_img", arr(pics), "service", g.has("service") ? g.get("service") : new JsonArray());
    }
}
