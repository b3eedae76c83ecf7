// Stand-in for the app's backend server: wallet (balance, points and their log), bank cards
// (bound after an SMS code), and the gold tasks, gold log and gold shop.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.*;

/**
 * Registers handlers on the shared StubServer for account, bank-card and gold paths; the handlers
 * read the calling user and rows from the server's collections, answer JSON objects, and reject
 * bad input by throwing fail(...) with a message. Binding a card takes two requests: the first,
 * without smscode, stores a random token joined with the card number and mobile on the user and
 * issues a code, and the second must send back that token with the same card and mobile before the
 * code is taken and the card is saved with only its first and last four digits shown. Gold changes
 * go through gold(), which updates the user's balance and appends a gold_log row. Finished tasks
 * are kept on the user for one day and count as empty once gold_done_day is no longer today. Log
 * and order lists are reversed, or sorted by change_time from latest to earliest, before paging.
 */
class WalletApi {
    private final StubServer s;

    WalletApi(StubServer s) {
        this.s = s;
        s.on(r -> {
            JsonObject u = r.user();
            return obj("user_money", str(u, "user_money"), "frozen_money", str(u, "frozen_money"), "pay_points", str(u, "pay_points"));
        }, "/User/getaccount");
        s.on(this::accountLog, "/User/getIntegralList");
        s.on(this::cards, "/User/getBanklist");
        s.on(this::unbind, "/User/unbindBank");
        s.on(this::bind, "/User/bindBank");
        s.on(this::goldHome, "/goldtask/index");
        s.on(r -> paged(goldGoods(), r), "/goldtask/getGoodsList");
        s.on(this::goldGoodsInfo, "/goldtask/getGoodsInfo");
        s.on(this::exchange, "/goldtask/exchange");
        s.on(r -> paged(newestFirst(mine(r, "gold_orders")), r), "/goldtask/getOrderList");
        s.on(r -> paged(newestFirst(mine(r, "gold_log")), r), "/goldtask/getGoldLogList");
        s.on(this::taskInfo, "/goldtask/getGoldtaskInfo");
        s.on(this::reward, "/goldtask/setReward");
    }

    private List<JsonObject> mine(StubServer.Req r, String coll) {
        String uid = r.uid();
        return s.rows(coll, x -> str(x, "user_id").equals(uid));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.reverse(list);
        return list;
    }

    private JsonObject accountLog(StubServer.Req r) {
        boolean points = "1".equals(r.p("listtype"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : mine(r, "account_log")) {
            if (dec(x, points ? "pay_points" : "user_money").signum() == 0) continue;
            rows.add(obj("change_desc", str(x, "change_desc"), "change_time", str(x, "change_time"), "format_change_time", time(str(x, "change_time")),
                    "user_money", str(x, "user_money"), "pay_points", str(x, "pay_points")));
        }
        rows.sort((a, b) -> str(b, "change_time").compareTo(str(a, "change_time")));
        return paged(rows, r);
    }

    // ---------------------------------------------------------------- bank cards

    private JsonObject cards(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine(r, "cards")) rows.add(obj("agreeid", str(c, "agreeid"), "bankname", str(c, "bankname"), "acctno", str(c, "acctno")));
        return obj("list", arr(rows));
    }

    private JsonObject unbind(StubServer.Req r) {
        String uid = r.uid(), id = r.need("agreeid", "请选择银行卡");
        JsonObject c = s.find("cards", "agreeid", id);
        if (c == null || !str(c, "user_id").equals(uid)) throw fail("银行卡不存在");
        s.remove("cards", x -> x == c);
        return obj();
    }

    /** Step 1 (no smscode): checks the card and sends a code; step 2: checks code and thpinfo and binds it. */
    private JsonObject bind(StubServer.Req r) {
        JsonObject u = r.user();
        String type = r.need("accttype", "请选择卡类型");
        String no = r.need("acctno", "请输入卡号").replace(" ", "");
        r.need("acctname", "请输入持卡人姓名");
        String idno = r.need("idno", "请输入身份证号");
        String mobile = r.need("mobile", "请输入手机号");
        if (!type.equals("00") && !type.equals("02")) throw fail("卡类型有误");
        if (!no.matches("\\d{12,19}")) throw fail("卡号格式不正确");
        if (!idno.matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (type.equals("02")) {
            r.need("validdate", "请输入有效期");
            r.need("cvv2", "请输入安全码");
        }
        String masked = no.substring(0, 4) + "****" + no.substring(no.length() - 4);
        for (JsonObject c : mine(r, "cards")) if (str(c, "acctno").equals(masked)) throw fail("该银行卡已绑定");
        if (r.p("smscode").isEmpty()) {
            String thp = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("bind_thpinfo", thp + "|" + no + "|" + mobile);
            s.issueCode(mobile, "bank");
            return obj("thpinfo", thp);
        }
        if (!str(u, "bind_thpinfo").equals(r.p("thpinfo") + "|" + no + "|" + mobile)) throw fail("请先获取验证码");
        s.takeCode(mobile, "bank", r.p("smscode"));
        u.remove("bind_thpinfo");
        s.add("cards", obj("agreeid", "AG" + s.nextId(), "user_id", str(u, "user_id"), "bankname", type.equals("02") ? "银联信用卡" : "银联储蓄卡",
                "acctno", masked, "accttype", type, "mobile", mobile));
        return obj();
    }

    // ---------------------------------------------------------------- gold

    private static String today() {
        return fmt(String.valueOf(now()), "yyyy-MM-dd");
    }

    private List<String> doneToday(JsonObject u) {
        return str(u, "gold_done_day").equals(today()) ? strings(u, "gold_done") : new ArrayList<>();
    }

    private List<JsonObject> goldGoods() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.rows("gold_goods")) {
            out.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "activity_thumb", str(g, "activity_thumb"),
                    "number", str(g, "number"), "price", str(g, "price")));
        }
        return out;
    }

    private void gold(JsonObject u, String msg, int amount) {
        int balance = num(u, "gold") + amount;
        u.addProperty("gold", String.valueOf(balance));
        s.add("gold_log", obj("user_id", str(u, "user_id"), "msg", msg, "type", amount > 0 ? "1" : "2", "amount", Math.abs(amount),
                "balance", balance, "time", now()));
    }

    private JsonObject goldHome(StubServer.Req r) {
        JsonObject u = r.user();
        int today = 0;
        for (JsonObject x : mine(r, "gold_log")) {
            if (str(x, "type").equals("1") && fmt(str(x, "time"), "yyyy-MM-dd").equals(today())) today += num(x, "amount");
        }
        List<String> done = doneToday(u);
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : s.rows("gold_tasks")) {
            tasks.add(obj("act_id", str(t, "act_id"), "act_name", str(t, "act_name"), "gold_num", str(t, "gold_num"),
                    "is_done", done.contains(str(t, "act_id")) ? "1" : "0"));
        }
        return obj("data1", obj("goldtoday", today, "goldtotal", str(u, "gold")), "goldtask", arr(tasks), "goods", arr(goldGoods()));
    }

    private JsonObject goldGoods(String id) {
        JsonObject g = s.find("gold_goods", "goods_id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    private JsonObject goldGoodsInfo(StubServer.Req r) {
        JsonObject g = goldGoods(r.need("id", "缺少商品"));
        return obj("info", obj("goods_id", str(g, "goods_id"), "activity_thumb", str(g, "activity_thumb"), "goods_desc", str(g, "goods_desc"),
                "goods_name", str(g, "goods_name"), "redeemed", str(g, "redeemed"), "price", str(g, "price"), "number", str(g, "number")));
    }

    private JsonObject exchange(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject g = goldGoods(r.need("goods_id", "缺少商品"));
        if (num(g, "number") <= 0) throw fail("商品已兑完");
        if (num(u, "gold") < num(g, "price")) throw fail("金币不足");
        gold(u, "兑换 " + str(g, "goods_name"), -num(g, "price"));
        g.addProperty("number", String.valueOf(num(g, "number") - 1));
        g.addProperty("redeemed", String.valueOf(num(g, "redeemed") + 1));
        String id = s.nextId();
        s.add("gold_orders", obj("user_id", str(u, "user_id"), "order_sn", "G" + fmt(String.valueOf(now()), "yyyyMMddHHmmss") + id,
                "goods_name", str(g, "goods_name"), "add_time", time(String.valueOf(now())), "status", "0", "statusTxt", "待发货"));
        return obj();
    }

    private JsonObject task(String id) {
        JsonObject t = s.find("gold_tasks", "act_id", id);
        if (t == null) throw fail("任务不存在");
        return t;
    }

    private JsonObject taskInfo(StubServer.Req r) {
        JsonObject t = task(r.need("id", "缺少任务"));
        List<JsonObject> goods = new ArrayList<>();
        for (String id : strings(t, "goods")) {
            JsonObject g = s.goods(id);
            goods.add(obj("goods_id", id, "goods_img", str(g, "image"), "goods_name", str(g, "title"), "price", obj("price", str(g, "price"))));
        }
        JsonArray page = paged(goods, r).getAsJsonArray("list");
        return obj("info", obj("act_id", str(t, "act_id"), "task_time", str(t, "task_time"), "goodsList", page));
    }

    /** Marks today's task done, credits its gold once, and answers the tasks still undone. */
    private JsonObject reward(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject t = task(r.need("task_id", "缺少任务"));
        List<String> done = doneToday(u);
        if (done.contains(str(t, "act_id"))) throw fail("今日该任务已完成");
        done.add(str(t, "act_id"));
        JsonArray doneArr = new JsonArray();
        for (String d : done) doneArr.add(d);
        u.addProperty("gold_done_day", today());
        u.add("gold_done", doneArr);
        gold(u, "完成任务 " + str(t, "act_name"), num(t, "gold_num"));
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject x : s.rows("gold_tasks")) if (!done.contains(str(x, "act_id"))) left.add(obj("act_id", str(x, "act_id")));
        return obj("list", arr(left));
    }
}
