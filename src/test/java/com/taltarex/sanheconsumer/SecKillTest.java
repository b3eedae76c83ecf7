/*
 * Covers the flash-sale screens against the server's seeded buckets and goods. The list shows
 * running, coming and ended time buckets. Details show the per-person limit of 2 and the sold-out
 * and not-yet-running states. Checkout sends an order to payment, or straight to success when
 * balance covers it. tapRow clicks a laid-out row and then drains the main looper, so the click's
 * work has run before next() or the list is read. The checkout test depends on its own order: the
 * first purchase raises the sales count that the second details screen shows.
 */
package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.taltarex.sanheconsumer.ui.activity.PayActivity;
import com.taltarex.sanheconsumer.ui.activity.PaySucceedActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillShopCommitActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillShopDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 15: seckill: time buckets, flash-sale goods, buying. */
public class SecKillTest extends AppTest {

    private static void tapRow(Activity a, int listId, int row) {
        // A RecyclerView has no child views until it is laid out, hence laidOut; idle() then runs
        // what the click posted.
        laidOut(a.findViewById(listId)).getChildAt(row).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Details of seckill goods 1 (running bucket, limit 2) to 3 (coming bucket). */
    private static SecKillShopDetailsActivity details(String id) {
        SecKillShopDetailsActivity d = start(SecKillShopDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecKillShopDetailsActivity.class).putExtra("goodsId", id));
        // The name filling in marks the details request as answered.
        waitFor(() -> text(d, R.id.tv_secKillDetails_name).length() > 0);
        return d;
    }

    @Test
    public void listShowsTheRunningBucketItsGoodsAndOtherBuckets() {
        SecKillActivity a = start(SecKillActivity.class, null);
        View list = a.findViewById(R.id.recycler_secKillList);
        // The running bucket holds two goods; waiting on the row count also waits for the first
        // load.
        waitFor(() -> laidOut(list).getChildCount() == 2);
        String tabs = texts(laidOut(a.findViewById(R.id.recycler_secKillTitle)));
        // The times follow the clock, so only their HH:mm shape is matched; the states come
        // running, coming, ended.
        assertTrue(tabs, tabs.matches("(?s)\\d\\d:\\d\\d\n抢购中\n\\d\\d:\\d\\d\n即将开始\n\\d\\d:\\d\\d\n已结束\n"));
        assertEquals("距结束", text(a, R.id.tv_secKill_status));
        String rows = texts(laidOut(list));
        // 10 taken of the 50 limit gives the 20% shown.
        assertTrue(rows, rows.contains("苏打饼干 400g\n限量50件\n￥6.90\n￥12.50\n已抢10件\n20%\n去抢购"));
        // A fully taken item shows 100% and a sold-out label in place of the buy label.
        assertTrue(rows, rows.contains("洗衣液 2kg") && rows.contains("100%\n已抢光"));

        tapRow(a, R.id.recycler_secKillList, 0);
        Intent open = next(a);
        assertEquals(SecKillShopDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("goodsId"));
        // The day is passed as a yyyy-MM-dd date.
        assertTrue(open.getStringExtra("day").matches("\\d{4}-\\d\\d-\\d\\d"));

        // Tab 1 is the coming bucket; its rows replace the old ones asynchronously, hence waiting
        // for a known name.
        tapRow(a, R.id.recycler_secKillTitle, 1);
        waitFor(() -> texts(laidOut(list)).contains("花生油 5L"));
        assertEquals("距开始", text(a, R.id.tv_secKill_status));
        assertTrue(texts(laidOut(list)).contains("即将开始"));
        tapRow(a, R.id.recycler_secKillList, 0);
        assertEquals("3", next(a).getStringExtra("goodsId"));

        // the ended bucket stops the countdown the coming one started
        tapRow(a, R.id.recycler_secKillTitle, 2);
        // The countdown reads all zeros, so nothing is left counting.
        assertEquals("00:00:00", text(a, R.id.cv_secKill));
    }

    @Test
    public void detailsBuyWithinTheLimitOpensTheSeckillCheckout() {
        login("13800000001");
        SecKillShopDetailsActivity d = details("1");
        assertEquals("￥6.90", text(d, R.id.tv_secKillDetails_truePrice));
        assertEquals("￥12.50", text(d, R.id.tv_secKillDetails_oldPrice));
        assertEquals("销量: 10", text(d, R.id.tv_secKillDetails_sales));
        assertEquals("限购: 2", text(d, R.id.tv_secKillDetails_quota));
        // Goods 1 is in the running bucket and under its limit, so buy is enabled.
        assertTrue(d.findViewById(R.id.tv_secKillDetails_buy).isClickable());

        // Checkout below shows ￥6.90 for one unit with no add, so the quantity starts at 1. One
        // add makes 2, within the limit, while the next test's two adds make 3.
        click(d, R.id.tv_secKillDetails_add);
        click(d, R.id.tv_secKillDetails_buy);
        Intent checkout = awaitNext(d);
        assertEquals(SecKillShopCommitActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout intent carries the seckill cart type and goods id.
        assertEquals("7", checkout.getStringExtra("cart_type"));
        assertEquals("1", checkout.getStringExtra("secKillId"));
        // The cart data is only checked for being present.
        assertTrue(checkout.getStringExtra("dataCart").length() > 0);
    }

    @Test
    public void buyingIsRefusedOverTheLimitAndOutsideTheRunningTime() {
        login("13800000001");
        SecKillShopDetailsActivity d = details("1");
        click(d, R.id.tv_secKillDetails_add);
        click(d, R.id.tv_secKillDetails_add);
        click(d, R.id.tv_secKillDetails_buy);
        waitFor(() -> "每人限购2件".equals(toast()));
        // The limit refusal starts nothing.
        assertNull(next(d));

        SecKillShopDetailsActivity soldOut = details("2");
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_secKillDetails_lootAll).getVisibility());
        // Sold-out goods get the sold-out label and a buy button that cannot be clicked.
        assertFalse(soldOut.findViewById(R.id.tv_secKillDetails_buy).isClickable());
        SecKillShopDetailsActivity coming = details("3");
        assertEquals("距开始", text(coming, R.id.tv_secKillDetails_status));
        // Coming goods count down to their start and cannot be bought yet.
        assertFalse(coming.findViewById(R.id.tv_secKillDetails_buy).isClickable());
    }

    @Test
    public void checkoutSettlesAndSubmitsToPaymentOrToSuccess() {
        login("13800000001");
        SecKillShopDetailsActivity d = details("1");
        click(d, R.id.tv_secKillDetails_buy);
        SecKillShopCommitActivity c = start(SecKillShopCommitActivity.class, awaitNext(d));
        waitFor(() -> text(c, R.id.tv_secKillCommit_truePrice).length() > 0);
        assertEquals("张三", text(c, R.id.tv_secKillCommit_addressName));
        assertEquals("￥6.90", text(c, R.id.tv_secKillCommit_allPrice));
        // Balance is applied at first and covers 6.90, leaving 0.00; turning it off below brings
        // the payable back to 6.90.
        assertEquals("￥0.00", text(c, R.id.tv_secKillCommit_truePrice));
        click(c, R.id.iv_secKillCommit_isUseBalance);
        waitFor(() -> text(c, R.id.tv_secKillCommit_truePrice).equals("￥6.90"));
        click(c, R.id.tv_secKillCommit_commit);
        // With an amount left to pay, commit opens PayActivity with that amount.
        Intent pay = awaitNext(c);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("6.90", pay.getStringExtra("order_amount"));

        // the second of the two allowed, paid by balance
        SecKillShopDetailsActivity again = details("1");
        // Sales went from 10 to 11 with the first order.
        assertEquals("销量: 11", text(again, R.id.tv_secKillDetails_sales));
        click(again, R.id.tv_secKillDetails_buy);
        SecKillShopCommitActivity c2 = start(SecKillShopCommitActivity.class, awaitNext(again));
        // Balance stays on this time, so nothing is left to pay and commit skips payment.
        waitFor(() -> text(c2, R.id.tv_secKillCommit_truePrice).equals("￥0.00"));
        click(c2, R.id.tv_secKillCommit_commit);
        assertEquals(PaySucceedActivity.class.getName(), awaitNext(c2).getComponent().getClassName());
    }

    @Test
    public void checkoutWithoutAnAddressIsRefused() {
        // This account has no saved address, so checkout shows the add-address row instead of a
        // name.
        login("13800000003");
        SecKillShopDetailsActivity d = details("1");
        click(d, R.id.tv_secKillDetails_buy);
        SecKillShopCommitActivity c = start(SecKillShopCommitActivity.class, awaitNext(d));
        waitFor(() -> text(c, R.id.tv_secKillCommit_truePrice).length() > 0);
        assertEquals(View.VISIBLE, c.findViewById(R.id.linear_secKillCommit_addAddress).getVisibility());
        click(c, R.id.tv_secKillCommit_commit);
        // Refused at once on the screen, with no activity started.
        assertEquals("请先选择收货地址", toast());
        assertNull(next(c));
    }
}
