/*
 * Checks the gold-coin screens and the points shop against the server's stored user, gold log and
 * orders. Each test logs in, starts a screen and waits for its text with `shows` or `assertShows`.
 * It then taps through `clickNth` or other helpers and compares the intent fired next and the
 * totals read by `gold()`, `user()` and `lastOrder()`. The browsing task relies on advancing the
 * main looper's clock. The gold-log test switches the api.server system property away and back, so
 * its state is read only after those steps.
 */
package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.GoldConvertRecordActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldHomeActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldShopActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldTaskListActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopConvertActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopSucceedActivity;
import com.taltarex.sanheconsumer.ui.activity.OrderDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 18: gold tasks, the gold shop, the gold log and exchange records; the points shop. */
@Config(qualifiers = "h1600dp")
public class GoldTest extends AppTest {

    @Test
    public void goldHomeShowsGoldTasksAndGoodsAndLinksOn() {
        login("13800000001");
        GoldHomeActivity home = start(GoldHomeActivity.class, null);
        shows(home, "浏览日用百货");
        String shown = screen(home);
        // Today's gain is +0 and the running total 100 gold before any task; a gold item shows
        // stock 2 and a 500-gold price.
        assertTrue(shown, shown.contains("+0\n累计获得\n100") && shown.contains("金币兑换 保温杯\n库存:2\n500金币")
                && shown.contains("浏览粮油好物\n+10\n金币\n赚金币"));

        // Each header link is tapped in turn and the class it opened appended, so one assert
        // checks all three and their order.
        StringBuilder opened = new StringBuilder();
        for (int id : new int[]{R.id.tv_goldHome_goldDetails, R.id.tv_goldHomeHead_goldConvertRecord, R.id.tv_goldHomeHead_allGoldShop}) {
            click(home, id);
            opened.append(next(home).getComponent().getClassName()).append(' ');
        }
        // The second shop card is gold item 2, and the first task button opens task 1.
        clickNth(home, R.id.linear_goldHomeHeadShop_parent_item, 1);
        Intent goods = next(home);
        clickNth(home, R.id.tv_goldHome_taskDo_item, 0);
        Intent task = next(home);
        assertEquals(GoldDetailsActivity.class.getName() + " " + GoldConvertRecordActivity.class.getName() + " "
                + GoldShopActivity.class.getName() + " ", opened.toString());
        assertEquals("2", goods.getStringExtra("goldId"));
        assertEquals(GoldTaskListActivity.class.getName() + "1", task.getComponent().getClassName() + task.getStringExtra("taskId"));
    }

    @Test
    public void browsingTaskCountsDownThenPaysItsGoldOnceAndOffersTheNextTask() {
        login("13800000001");
        GoldTaskListActivity task = start(GoldTaskListActivity.class, new Intent().putExtra("taskId", "1"));
        shows(task, "再浏览");
        String shown = screen(task);
        assertTrue(shown, shown.contains("东北大米 5kg\n￥39.90") && shown.contains("苏打饼干 400g\n￥12.50"));

        // Adding to the cart from the task list does not end the task. Opening row 1 leads to
        // goods 2.
        clickNth(task, R.id.iv_goldTaskList_addBuy_item, 0);
        waitFor(() -> "加入购物车成功".equals(toast()));
        clickNth(task, R.id.linear_goldTaskList_parent_item, 1);
        Intent details = next(task);
        assertEquals(ShopDetailsActivity.class.getName() + "2", details.getComponent().getClassName() + details.getStringExtra("goods_id"));

        // When the browse countdown ends, 10 gold is paid: 100 → 110.
        shows(task, "金币已发放");
        assertEquals("110", gold());
        // Confirming the reward dialog opens task 2 and finishes this list.
        sure();
        Intent nextTask = next(task);
        assertEquals("2", nextTask.getStringExtra("taskId"));
        assertTrue(task.isFinishing());

        GoldHomeActivity home = start(GoldHomeActivity.class, null);
        shows(home, "已完成");
        assertShows(home, "+10\n累计获得\n110");
        clickNth(home, R.id.tv_goldHome_taskDo_item, 0);
        // A finished task refuses a second start and fires no screen.
        assertEquals("此任务已完成", toast());
        assertEquals(null, next(home));

        GoldTaskListActivity again = start(GoldTaskListActivity.class, new Intent().putExtra("taskId", "1"));
        shows(again, "再浏览");
        // Each pass moves the main looper's clock 500 ms until the repeat is answered as already
        // done today. Gold stays 110, so the task paid only once.
        waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "今日该任务已完成".equals(toast());
        });
        assertEquals("110", gold());
    }

    @Test
    public void goldShopExchangesOnlyWithEnoughGoldAndRecordsTheOrder() {
        login("13800000001");
        GoldShopActivity shop = start(GoldShopActivity.class, null);
        shows(shop, "金币兑换 保温杯");
        clickNth(shop, R.id.linear_goldShop_parent_item, 0);
        assertEquals("1", next(shop).getStringExtra("goldId"));
        // The second card costs 500 gold against the user's 100. After confirming, the exchange is
        // refused and the balance is unchanged.
        clickNth(shop, R.id.tv_goldShop_convert_item, 1);
        sure();
        waitFor(() -> "金币不足".equals(toast()));
        assertEquals("100", gold());

        GoldShopDetailsActivity details = start(GoldShopDetailsActivity.class, new Intent().putExtra("goldId", "1"));
        shows(details, "库存：10");
        assertShows(details, "金币兑换 环保购物袋\n50金币\n已兑换：3");
        // Item 1 costs 50: stock 10 → 9 and gold 100 → 50.
        click(details, R.id.tv_goldShopDetails_nowConvert);
        sure();
        shows(details, "库存：9");
        assertEquals("50", gold());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换成功,兑换进度可在兑换记录中查看"));

        GoldConvertRecordActivity records = start(GoldConvertRecordActivity.class, null);
        shows(records, "金币兑换 环保购物袋");
        // The new exchange is listed as awaiting shipment.
        assertShows(records, "待发货");
    }

    @Test
    public void goldLogPagesOnPullUp() {
        login("13800000001");
        synchronized (server) {
            // Eleven rows for user 1 alternate types. Even i is type 1, shown as +1; odd i is type
            // 2, shown as −1. Balance is 100 + i, so 任务11 shows 111.
            for (int i = 1; i <= 11; i++) {
                JsonObject row = new JsonObject();
                for (String[] kv : new String[][]{{"user_id", "1"}, {"msg", "任务" + i}, {"type", i % 2 == 0 ? "1" : "2"},
                        {"amount", "1"}, {"balance", String.valueOf(100 + i)}, {"time", "0"}}) {
                    row.addProperty(kv[0], kv[1]);
                }
                server.state().getAsJsonArray("gold_log").add(row);
            }
        }
        GoldDetailsActivity log = start(GoldDetailsActivity.class, null);
        shows(log, "任务11");
        assertShows(log, "任务11\n余额：\n111\n-1金币\n任务10\n余额：\n110\n+1金币");
        // The first page holds 10 rows, newest first.
        assertEquals(10, views(log.getWindow().getDecorView(), R.id.tv_goldDetails_taskName_item).size());
        // A load-more that fails asks for the same page again on the next pull-up.
        System.setProperty("api.server", "http://127.0.0.1:1");
        pullUp(log.findViewById(R.id.sr_goldDetails), log.findViewById(R.id.recycler_goldDetails));
        waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
        pullUp(log.findViewById(R.id.sr_goldDetails), log.findViewById(R.id.recycler_goldDetails));
        // The repeated pull-up fetches the next page with the older 签到奖励 row, bringing the list to
        // 12.
        shows(log, "签到奖励");
        assertEquals(12, views(log.getWindow().getDecorView(), R.id.tv_goldDetails_taskName_item).size());
    }

    @Test
    public void pointsShopSortsThenExchangeSettlesAndTheOrderTakesThePoints() {
        login("13800000001");
        IntegralShopActivity shop = start(IntegralShopActivity.class, null);
        shows(shop, "洗衣液 2kg");
        assertShows(shop, "小米 2kg\n800\n积分\n洗衣液 2kg\n2990");
        // Sorting by points puts 2990 before 800, so row 1 becomes 小米 2kg, goods 6.
        click(shop, R.id.relative_integralShop_integral);
        shows(shop, "洗衣液 2kg\n2990\n积分\n小米 2kg");
        clickRow(shop, R.id.recycler_integralShop, 1);
        assertEquals("6", next(shop).getStringExtra("goods_id"));

        // Recreated (e.g. turned), the page goes on with the details fragment that its pager restores.
        IntegralShopDetailsActivity details = recreated(IntegralShopDetailsActivity.class, new Intent().putExtra("goods_id", "6"));
        shows(details, "库存: 60");
        assertShows(details, "小米 2kg\n800");
        click(details, R.id.tv_integralShopDetails_convert);
        Intent convert = awaitNext(details);
        assertEquals(IntegralShopConvertActivity.class.getName(), convert.getComponent().getClassName());

        IntegralShopConvertActivity checkout = start(IntegralShopConvertActivity.class, convert);
        shows(checkout, "共 1 件商品，合计：");
        // One item at 800 points makes up the whole total.
        assertEquals("800", text(checkout, R.id.tv_integralShopConvert_trueIntegral));
        assertEquals("张三", text(checkout, R.id.tv_integralShopConvert_addressName));
        click(checkout, R.id.linear_integralShopConvert_selectBill);
        Intent bill = next(checkout);
        // The invoice screen is not run; the checkout gets result code 506 with common-invoice
        // extras directly.
        Shadows.shadowOf(checkout).receiveResult(bill, 506, new Intent().putExtra("type", "common").putExtra("billName", "张三便利店")
                .putExtra("billStatus", "商品明细"));
        assertEquals("张三便利店", text(checkout, R.id.tv_integralShopConvert_billTitle));
        click(checkout, R.id.tv_integralShopConvert_convert);
        Intent succeed = awaitNext(checkout);
        // 1000 points − 800 = 200 left. The newest order is the one the success screen names and
        // carries the invoice payee.
        assertEquals("200", user().get("pay_points").getAsString());
        JsonObject order = lastOrder();
        assertEquals(succeed.getStringExtra("order_id"), order.get("id").getAsString());
        assertEquals("张三便利店", order.get("inv_payee").getAsString());

        IntegralShopSucceedActivity done = start(IntegralShopSucceedActivity.class, succeed);
        click(done, R.id.tv_integralShopSucceed_lookOrder);
        Intent look = next(done);
        // The look-order button opens that order's details.
        assertEquals(OrderDetailsActivity.class.getName() + order.get("id").getAsString(),
                look.getComponent().getClassName() + look.getStringExtra("order_id"));
    }

    @Test
    public void pointsExchangeWithTooFewPointsIsRefusedAndTheCountStaysAtLeastOne() {
        login("13800000001");
        IntegralShopDetailsActivity details = start(IntegralShopDetailsActivity.class, new Intent().putExtra("goods_id", "4"));
        shows(details, "洗衣液 2kg");
        // The count starts at 1 and refuses to go lower.
        click(details, R.id.relative_integralShopDetails_sub);
        assertEquals("不能再减了 亲", toast());
        click(details, R.id.tv_integralShopDetails_convert);
        IntegralShopConvertActivity checkout = start(IntegralShopConvertActivity.class, awaitNext(details));
        shows(checkout, "2990");
        click(checkout, R.id.tv_integralShopConvert_convert);
        // 2990 points are needed against 1000 held. The exchange is refused, points stay 1000 and
        // no success screen follows.
        waitFor(() -> "积分不足".equals(toast()));
        assertEquals("1000", user().get("pay_points").getAsString());
        assertEquals(null, next(checkout));
    }

    /**
     * The `gold` field of `user()`, as a string.
     */
    private String gold() {
        return user().get("gold").getAsString();
    }

    /**
     * Last element of orders, read under the server monitor, the same lock the other
     * `server.state()` reads here take; callers use it right after an exchange.
     */
    private JsonObject lastOrder() {
        synchronized (server) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            return orders.get(orders.size() - 1).getAsJsonObject();
        }
    }

    /**
     * Taps the n-th match `views` returns for that id in the window. It then idles the main looper
     * so work the click posted runs before the caller checks toasts or intents.
     */
    private static void clickNth(Activity activity, int id, int n) {
        views(activity.getWindow().getDecorView(), id).get(n).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
