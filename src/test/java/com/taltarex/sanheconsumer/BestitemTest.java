/*
 * Tests the bestitem mall screens end to end against the test server: the goods list with its
 * price sort, paging and search, the goods details page with quantity tiers, the purchase limit
 * and comment filters, checkout with and without balance, and the monthly commission pages. Tests
 * open a screen, sometimes with an Intent carrying the extras it reads such as goods_id, type or
 * cart_type. They wait for server data to render, then act through taps and typed text. They
 * assert on views, toasts, the next started Intent and the bestitem cart count in UserCache.
 * Intents a screen emits are passed to start() to follow the flow into the next screen. Some tests
 * first edit the server's JSON state under synchronized (server) so the screen loads the changed
 * goods or orders.
 */
package com.taltarex.sanheconsumer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.BestitemListActivity;
import com.taltarex.sanheconsumer.ui.activity.BestitemShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.CommitOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.GoodShopCommissionActivity;
import com.taltarex.sanheconsumer.ui.activity.GoodShopRecordActivity;
import com.taltarex.sanheconsumer.ui.activity.PayActivity;
import com.taltarex.sanheconsumer.ui.activity.PaySucceedActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 14: the bestitem mall: list, details, its cart and checkout, commissions. */
public class BestitemTest extends AppTest {

    /**
     * Joins the name of every row currently attached to the RecyclerView, each followed by '|'.
     * For example, three rows give "A|B|C|". It reads child views, not adapter positions, so only
     * rows that are laid out count.
     */
    private static String names(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_productList_name_item)).getText()).append('|');
        }
        return sb.toString();
    }

    /**
     * Opens the details screen for one goods id and returns it only after the page has data.
     */
    private BestitemShopDetailsActivity details(String goodsId) {
        BestitemShopDetailsActivity a = start(BestitemShopDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BestitemShopDetailsActivity.class).putExtra("goods_id", goodsId));
        // "全部评价2" has five characters, so a length above 4 holds only once a count follows the
        // four-character label. Waiting for the name as well ensures both the goods and the
        // comment counts have loaded before assertions run.
        waitFor(() -> text(a, R.id.tv_beatitemShopDetailsShop_name).length() > 0 && text(a, R.id.tv_beatitemShopDetailsEvaluate_all).length() > 4);
        return a;
    }

    @Test
    public void listShowsGoodsAddsToTheBestitemCartAndOpensDetails() {
        // Adding to the bestitem cart needs a logged-in user, unlike the browse-only test below.
        login("13800000001");
        BestitemListActivity a = start(BestitemListActivity.class, null);
        View list = a.findViewById(R.id.recycler_bestitemList);
        // The list is filled asynchronously, so assertions wait until all three goods rows exist.
        waitFor(() -> laidOut(list).getChildCount() == 3);
        RecyclerView rows = laidOut(list);
        assertEquals("优品 坚果礼盒|优品 山茶油 1L|优品 有机大米 2.5kg|", names(rows));
        // The rice row is at position 2, matching its place in the names string above.
        String rice = texts(rows.getChildAt(2));
        assertTrue(rice, rice.contains("￥58.00") && rice.contains("建议零售价:￥68.00") && rice.contains("可返58积分"));

        // Tapping the row's cart button adds one unit. This is checked three ways: the cached
        // bestitem cart count, the toast, and the row's own badge.
        tap(rows, 2, R.id.relative_productList_buyCar_item);
        waitFor(() -> "1".equals(UserCache.getBestitemBuyCarCount()));
        assertEquals("加入购物车成功", toast());
        // The list is looked up again after the tap because the row views may have been rebound
        // once the count changed.
        View badge = laidOut(list).getChildAt(2).findViewById(R.id.tv_productList_buyCarCount_item);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", ((android.widget.TextView) badge).getText().toString());

        // Row 0 is the nut gift box, whose goods id is "9", and the details Intent must carry that
        // id.
        tap(laidOut(list), 0, R.id.linear_productList_parent_item);
        Intent open = next(a);
        assertEquals(BestitemShopDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("goods_id"));
    }

    @Test
    public void listSearchesSortsByPriceBothWaysAndPagesToTheEnd() {
        // No login here: listing, sorting and searching do not depend on a user.
        BestitemListActivity a = start(BestitemListActivity.class, null);
        View list = a.findViewById(R.id.recycler_bestitemList);
        waitFor(() -> laidOut(list).getChildCount() == 3);

        // The first tap on the price header orders the three goods oil, nuts, rice.
        click(a, R.id.relative_bestitemList_price);
        waitFor(() -> names(laidOut(list)).startsWith("优品 山茶油 1L|优品 坚果礼盒|"));
        // The second tap on the same header reverses the order to rice, nuts, oil. With three rows
        // the nut box stays in the middle either way.
        click(a, R.id.relative_bestitemList_price);
        waitFor(() -> names(laidOut(list)).startsWith("优品 有机大米 2.5kg|优品 坚果礼盒|"));

        // the last page is followed by an empty one: the rows stay, no "no data"
        pullUp(a.findViewById(R.id.sr_bestitemList), list);
        // settle() lets the empty next-page response arrive before checking that the three loaded
        // rows were kept.
        settle();
        assertEquals(3, laidOut(list).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.relative_noData).getVisibility());

        // A keyword matching one name narrows the list to that single row.
        type(a, R.id.et_bestitemList_input, "坚果");
        click(a, R.id.tv_bestitemList_search);
        waitFor(() -> names(laidOut(list)).equals("优品 坚果礼盒|"));
        // A keyword with no match empties the list and shows the no-data view instead.
        type(a, R.id.et_bestitemList_input, "没有这种");
        click(a, R.id.tv_bestitemList_search);
        waitFor(() -> a.findViewById(R.id.relative_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, laidOut(list).getChildCount());
    }

    @Test
    public void detailsShowTheGoodsAddToTheCartAndListCommentsByRank() {
        // Login is needed because this test adds to the cart.
        login("13800000001");
        // recreated (e.g. turned), the goods page still leads to the comments
        BestitemShopDetailsActivity a = recreated(BestitemShopDetailsActivity.class, new Intent().putExtra("goods_id", "7"));
        waitFor(() -> text(a, R.id.tv_beatitemShopDetailsShop_name).length() > 0 && text(a, R.id.tv_beatitemShopDetailsEvaluate_all).length() > 4);
        String shown = texts(a.findViewById(R.id.ns_beatitemShopDetailsShop));
        // Each expected fragment is checked on its own so a failure message names the missing text
        // and shows the whole page text.
        for (String s : new String[]{"优品 有机大米 2.5kg", "￥58.00", "建议零售价:￥68.00", "限购: 5", "满减", "满100减10", "正品保障", "七天退换",
                "由优品旗舰店发货并提供售后服务。", "销量: 15", "猜你喜欢", "优品 坚果礼盒"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertEquals(View.GONE, a.findViewById(R.id.tv_bestitemShopDetails_soldOut).getVisibility());

        // Raising the quantity to 2 before adding makes the cart badge read "2", proving the
        // chosen quantity is sent, not a fixed single unit.
        click(a, R.id.tv_beatitemShopDetailsShop_add);
        click(a, R.id.tv_bestitemShopDetails_addBuyCar);
        waitFor(() -> text(a, R.id.tv_bestitemShopDetails_buyCarNum).equals("2"));
        assertEquals("加入购物车成功", toast());

        // Goods 7 has two comments, none middle-rated and one with pictures. These header counts
        // drive the filter checks below.
        assertEquals("全部评价2", text(a, R.id.tv_beatitemShopDetailsEvaluate_all));
        assertEquals("中评0", text(a, R.id.tv_beatitemShopDetailsEvaluate_middle));
        assertEquals("有图评价1", text(a, R.id.tv_beatitemShopDetailsEvaluate_img));
        View comments = a.findViewById(R.id.recycler_beatitemShopDetailsEvaluate);
        assertEquals(2, laidOut(comments).getChildCount());
        // "see the pictured comments" on the goods page switches to the comments filtered by rank
        click(a, R.id.tv_beatitemShopDetailsShop_lookImgEvaluate);
        waitFor(() -> laidOut(comments).getChildCount() == 1);
        // The pager switches to page 1, the comments tab, when the pictured-comments link is
        // tapped.
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp_bestitemShopDetails)).getCurrentItem());
        assertTrue(texts(laidOut(comments)).contains("有机米口感好。"));
        // With no middle-rated comments, that filter shows the no-data view.
        click(a, R.id.tv_beatitemShopDetailsEvaluate_middle);
        waitFor(() -> a.findViewById(R.id.relative_noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsQuantityPricesByTierStopsAtOneAndTheLimitIsRefused() {
        login("13800000001");
        // The quantity starts at 1.
        BestitemShopDetailsActivity a = details("7");
        // Decreasing at 1 is refused with a toast, and the quantity stays 1.
        click(a, R.id.relative_beatitemShopDetailsShop_sub);
        assertEquals("不能再减了 亲", toast());
        assertEquals("1", text(a, R.id.tv_beatitemShopDetailsShop_num));
        // Two increases take the quantity from 1 to 3. At 3 the promotional price shows ￥55.00
        // instead of ￥58.00.
        click(a, R.id.tv_beatitemShopDetailsShop_add);
        click(a, R.id.tv_beatitemShopDetailsShop_add);
        assertEquals("￥55.00", text(a, R.id.tv_shopDetails_pricePromotion));
        // Going back to 2 restores the ￥58.00 price, so the tier price follows the quantity both
        // ways.
        click(a, R.id.relative_beatitemShopDetailsShop_sub);
        assertEquals("￥58.00", text(a, R.id.tv_shopDetails_pricePromotion));

        // Four more taps take the quantity from 2 to 6, one over the limit of 5 shown on the page.
        for (int i = 0; i < 4; i++) click(a, R.id.tv_beatitemShopDetailsShop_add);
        click(a, R.id.tv_bestitemShopDetails_buy);
        waitFor(() -> "该商品限购5件".equals(toast()));
        // The refused purchase starts no checkout screen.
        assertNull(next(a));
    }

    @Test
    public void goodsTakenOffSaleCannotBeBought() {
        // Goods 8 is marked off sale in the server state before its page is opened, so the page
        // loads it that way.
        synchronized (server) {
            for (com.google.gson.JsonElement g : server.state().getAsJsonArray("goods")) {
                JsonObject o = g.getAsJsonObject();
                if (o.get("id").getAsString().equals("8")) o.addProperty("is_on_sale", "0");
            }
        }
        BestitemShopDetailsActivity a = details("8");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_bestitemShopDetails_soldOut).getVisibility());
        // Both buy buttons stop taking clicks, not just the sold-out label appearing.
        assertFalse(a.findViewById(R.id.tv_bestitemShopDetails_buy).isClickable());
        assertFalse(a.findViewById(R.id.tv_bestitemShopDetails_addBuyCar).isClickable());
    }

    @Test
    public void buyNowChecksOutInTheBestitemMallAndPaysByBalance() {
        login("13800000001");
        BestitemShopDetailsActivity a = details("7");
        // Buy now on goods 7 checks out a single unit at ￥58.00.
        click(a, R.id.tv_bestitemShopDetails_buy);
        Intent checkout = awaitNext(a);
        // The checkout Intent marks the bestitem mall and cart type "10". CommitOrderActivity is
        // started with that same Intent.
        assertEquals("bestitem", checkout.getStringExtra("type"));
        assertEquals("10", checkout.getStringExtra("cart_type"));

        CommitOrderActivity c = start(CommitOrderActivity.class, checkout);
        waitFor(() -> text(c, R.id.tv_commitOrder_truePrice).length() > 0);
        assertEquals("￥58.00", text(c, R.id.tv_commitOrder_allPrice));
        assertTrue(texts(c.findViewById(R.id.recycler_commitOrder_firm)).contains("优品旗舰店"));
        // With the balance applied by default, nothing is left to pay, so committing goes straight
        // to the success screen instead of payment.
        assertEquals("￥0.00", text(c, R.id.tv_commitOrder_truePrice));
        click(c, R.id.tv_commitOrder_commit);
        Intent done = awaitNext(c);
        assertEquals(PaySucceedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("bestitem", done.getStringExtra("type"));

        PaySucceedActivity p = start(PaySucceedActivity.class, done);
        waitFor(() -> text(p, R.id.tv_paySucceed_orderNum).length() > 0);
        assertEquals("￥58.00", text(p, R.id.tv_paySucceed_orderPrice));
        assertEquals("-￥56.00", text(p, R.id.tv_paySucceed_balance));
        // buying now leaves the everyday bestitem cart as it was
        assertEquals("0", UserCache.getBestitemBuyCarCount());
    }

    @Test
    public void withoutBalanceTheBestitemOrderGoesToPayment() {
        login("13800000001");
        // Goods 9 is the ￥99.00 nut gift box.
        BestitemShopDetailsActivity a = details("9");
        click(a, R.id.tv_bestitemShopDetails_buy);
        CommitOrderActivity c = start(CommitOrderActivity.class, awaitNext(a));
        waitFor(() -> text(c, R.id.tv_commitOrder_truePrice).length() > 0);
        // Tapping the balance toggle stops using the balance, so the amount due becomes the full
        // ￥99.00.
        click(c, R.id.iv_commitOrder_isUseBalance);
        waitFor(() -> text(c, R.id.tv_commitOrder_truePrice).equals("￥99.00"));
        click(c, R.id.tv_commitOrder_commit);
        Intent pay = awaitNext(c);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the amount as a plain string without the currency sign.
        assertEquals("99.00", pay.getStringExtra("order_amount"));
    }

    @Test
    public void commissionsOfThisMonthAndLastMonthAndTheMonthlyRecords() {
        // the referral's bestitem order 1005 is placed now
        synchronized (server) {
            // Order 1005 gets an add_time of now, in Unix seconds, so it falls in the current
            // month that the commission screen shows first.
            for (com.google.gson.JsonElement o : server.state().getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("id").getAsString().equals("1005")) {
                    o.getAsJsonObject().addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                }
            }
        }
        login("13800000001");
        GoodShopCommissionActivity a = start(GoodShopCommissionActivity.class, null);
        // The first view is this month, with one order; the toggle's label then offers last month.
        waitFor(() -> text(a, R.id.tv_goodShopCommission_count).equals("1单"));
        assertEquals("9.90元", text(a, R.id.tv_goodShopCommission_money));
        assertEquals("上月订单", text(a, R.id.tv_goodShopCommission_time));
        String row = texts(laidOut(a.findViewById(R.id.recycler_goodShopCommission)));
        // The order is two nut boxes at ￥99.00, so 2 × 99.00 = 198.00 payable. The commission of
        // 9.90 is 5% of that.
        assertTrue(row, row.contains("优品 坚果礼盒 x2") && row.contains("本单提成: 9.90元") && row.contains("应付金额：198.00"));

        // Switching to last month finds no orders, shows the no-data view, and the toggle now
        // offers this month.
        click(a, R.id.tv_goodShopCommission_time);
        waitFor(() -> text(a, R.id.tv_goodShopCommission_count).equals("0单"));
        assertEquals("本月订单", text(a, R.id.tv_goodShopCommission_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.relative_noData).getVisibility());

        click(a, R.id.tv_goodShopCommission_record);
        GoodShopRecordActivity r = start(GoodShopRecordActivity.class, next(a));
        waitFor(() -> laidOut(r.findViewById(R.id.recycler_goodShopRecord)).getChildCount() == 1);
        // The record row is labelled with the current year and month, built with the same pattern,
        // and holds the one order and its commission.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        String record = texts(laidOut(r.findViewById(R.id.recycler_goodShopRecord)));
        assertTrue(record, record.contains(month) && record.contains("1单") && record.contains("9.90元"));
    }
}
