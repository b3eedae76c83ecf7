/*
 * Drives the goods checkout in Robolectric and checks it against the `server` state. `buyNow`
 * opens goods 1, taps buy, then starts the checkout from the intent the goods page fired. Tests
 * read the payable, toasts and the newest stored order. Screens opened for a result (coupon
 * choice, invoice) go through `open`, which checks and starts the pending request without taking
 * it off the queue. They are closed through `answer`, which takes that request and feeds the
 * finished screen's result back. Every read of `server.state()` here holds the server's monitor.
 * The last two tests cover the coupon list and the red-packet tabs.
 */
package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.taltarex.sanheconsumer.ui.activity.BillActivity;
import com.taltarex.sanheconsumer.ui.activity.CommitOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.CouponActivity;
import com.taltarex.sanheconsumer.ui.activity.PayActivity;
import com.taltarex.sanheconsumer.ui.activity.PaySucceedActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductListActivity;
import com.taltarex.sanheconsumer.ui.activity.RedBagActivity;
import com.taltarex.sanheconsumer.ui.activity.SelectSaleActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 13: the goods checkout (settlement, coupons, points, balance, invoices, order), my coupons and red packets. */
@Config(qualifiers = "h1500dp")
public class CheckoutTest extends AppTest {

    /** "Buy now" of n of goods 1 as the goods page does it, then the checkout it opens. */
    private CommitOrderActivity buyNow(int n) {
        ShopDetailsActivity goods = start(ShopDetailsActivity.class, new Intent().putExtra("goods_id", "1"));
        waitFor(() -> screen(goods).contains("东北大米 5kg"));
        // The quantity starts at one, so n−1 taps of add give n; `buyNow(2)` taps once.
        for (int i = 1; i < n; i++) click(goods, R.id.tv_shopDetailsShop_add);
        click(goods, R.id.tv_shopDetails_buy);
        // The checkout starts from whatever intent the buy tap led to, so it gets the cart extras
        // the goods page chose.
        CommitOrderActivity checkout = start(CommitOrderActivity.class, awaitNext(goods));
        // The "× n" line only appears once the checkout's data is bound, so callers always get a
        // filled page.
        waitFor(() -> screen(checkout).contains("× " + n));
        return checkout;
    }

    /** Opens the screen the activity started for a result. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Peeking leaves the request queued. `answer` later takes it with
        // `getNextStartedActivityForResult`, so `open` must come before `answer` for the same
        // screen.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return start(type, started.intent);
    }

    /** Hands the finished screen's result back to the activity that started it. */
    private static void answer(Activity from, Activity screen) {
        ShadowActivity result = Shadows.shadowOf(screen);
        // The screen must already have set its result and finished, for example through its
        // confirm button.
        assertTrue(screen.isFinishing());
        // `receiveResult` matches the request intent to find its request code, so the same intent
        // `open` started is passed back with the code and data the screen set.
        Shadows.shadowOf(from).receiveResult(Shadows.shadowOf(from).getNextStartedActivityForResult().intent,
                result.getResultCode(), result.getResultIntent());
        settle();
    }

    @Test
    public void settlementShowsTheGoodsAndRecomputesForBalancePointsAndCoupon() {
        login("13800000001");
        CommitOrderActivity checkout = buyNow(2);
        String shown = screen(checkout);
        assertTrue(shown, shown.contains("张三\n13800000001\n默认\n北京市北京市朝阳区望京街道1号\n商城自营\n东北大米 5kg\n￥39.90\n× 2\n"));
        // Goods 39.90 × 2 = 79.80. Points take 10.00 and the one usable coupon 5.00, leaving
        // 64.80. The 500.00 balance covers that, so the payable reads 0.00.
        assertTrue(shown, shown.contains("优惠券（1）\n￥5.00\n使用积分\n(当前积分1000)\n使用余额\n(当前余额500.00)\n商品金额\n￥79.80\n积分抵扣\n-￥10.00\n优惠券\n-￥5.00\n"));
        assertEquals("￥0.00", text(checkout, R.id.tv_commitOrder_truePrice));

        // Turning balance off leaves 79.80 − 10.00 − 5.00 = 64.80 to pay.
        click(checkout, R.id.iv_commitOrder_isUseBalance);
        waitFor(() -> text(checkout, R.id.tv_commitOrder_truePrice).equals("￥64.80"));
        // Turning points off as well adds the 10.00 back: 79.80 − 5.00 = 74.80.
        click(checkout, R.id.iv_commitOrder_isUseIntegral);
        waitFor(() -> text(checkout, R.id.tv_commitOrder_truePrice).equals("￥74.80"));

        click(checkout, R.id.linear_commitOrder_selectSale);
        SelectSaleActivity sale = open(checkout, SelectSaleActivity.class);
        waitFor(() -> screen(sale).contains("粮油满30减5"));
        // the 100-yuan coupon does not fit this order: it is greyed and refused
        sale.findViewById(R.id.linear_selectSale_noClick_item).performClick();
        assertEquals("当前优惠券不满足使用条件", toast());
        // untick the chosen one, confirm
        ViewGroup rows = sale.findViewById(R.id.recycler_selectSale);
        // Child 2 of the laid-out rows is the coupon the checkout had chosen; tapping its item
        // clears the choice.
        rows.getChildAt(2).findViewById(R.id.relative_selectSale_click_item).performClick();
        settle();
        click(sale, R.id.tv_selectSale_sure);
        // With nothing ticked the screen returns couponId "0". The checkout then recomputes
        // without a coupon: 79.80, since points and balance are still off.
        assertEquals("0", Shadows.shadowOf(sale).getResultIntent().getStringExtra("couponId"));
        answer(checkout, sale);
        waitFor(() -> text(checkout, R.id.tv_commitOrder_truePrice).equals("￥79.80"));
        assertEquals("不使用优惠券", text(checkout, R.id.tv_commitOrder_saleTitle));
    }

    /** The one order the server holds besides the seeded ones. */
    private String newOrder(String key) {
        // The newest order is the last element of the orders array.
        synchronized (server) {
            com.google.gson.JsonArray orders = server.state().getAsJsonArray("orders");
            return orders.get(orders.size() - 1).getAsJsonObject().get(key).getAsString();
        }
    }

    @Test
    public void anUnpaidOrderOpensPayWithItsIdNumberAndAmount() {
        login("13800000001");
        CommitOrderActivity checkout = buyNow(1);
        click(checkout, R.id.iv_commitOrder_isUseBalance);
        // One bag: 39.90 − 5.00 points − 5.00 coupon = 29.90 once balance is off, so the order
        // still has money to pay.
        waitFor(() -> text(checkout, R.id.tv_commitOrder_truePrice).equals("￥29.90"));
        type(checkout, R.id.et_commitOrder_remark, "放门口");
        click(checkout, R.id.tv_commitOrder_commit);
        // Submitting finishes the checkout and fires the next screen, whose intent `next` returns.
        waitFor(checkout::isFinishing);
        Intent pay = next(checkout);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(newOrder("id"), pay.getStringExtra("order_id"));
        assertEquals(newOrder("order_sn"), pay.getStringExtra("order_sn"));
        // Pay receives the recomputed payable, not the goods price. The stored order keeps the
        // remark and pay_status "0".
        assertEquals("29.90", pay.getStringExtra("order_amount"));
        assertEquals("放门口", newOrder("msg"));
        assertEquals("0", newOrder("pay_status"));
    }

    @Test
    public void aRefusedRecomputeTurnsTheBalanceBackOn() {
        login("13800000001");
        CommitOrderActivity checkout = buyNow(1);
        synchronized (server) {
            // Deletes the cart row `buyNow` just made, so the server refuses the next recompute.
            server.state().getAsJsonArray("cart").remove(server.state().getAsJsonArray("cart").size() - 1);
        }
        // This tap tries to turn balance off. After the refusal the icon must show the selected
        // drawable again and the payable must stay 0.00.
        click(checkout, R.id.iv_commitOrder_isUseBalance);
        waitFor(() -> "购物车商品不存在".equals(toast()));
        android.widget.ImageView balance = checkout.findViewById(R.id.iv_commitOrder_isUseBalance);
        assertEquals(R.drawable.commit_order_select, Shadows.shadowOf(balance.getDrawable()).getCreatedFromResId());
        assertEquals("￥0.00", text(checkout, R.id.tv_commitOrder_truePrice));
    }

    @Test
    public void withoutAnAddressTheOrderIsRefused() {
        login("13800000003");
        CommitOrderActivity checkout = buyNow(1);
        // This account has no address, so the checkout shows the add-address row instead.
        assertTrue(checkout.findViewById(R.id.linear_commitOrder_addAddress).isShown());
        click(checkout, R.id.tv_commitOrder_commit);
        assertEquals("请先选择收货地址", toast());
        // The checkout stays open after the refusal.
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void aCompanyInvoiceNeedsItsTaxNumberAndAnOrderPaidByBalanceOpensPaySucceeded() {
        login("13800000001");
        CommitOrderActivity checkout = buyNow(1);
        click(checkout, R.id.linear_commitOrder_selectBill);
        BillActivity bill = open(checkout, BillActivity.class);
        // Switches to a company invoice, whose confirm needs both the name and the tax number.
        click(bill, R.id.tv_billCommon_unit);
        type(bill, R.id.et_billCommonUnit_name, "示例公司");
        click(bill, R.id.tv_billCommon_sure);
        assertEquals("请输入纳税人识别号", toast());
        type(bill, R.id.et_billCommonUnit_num, "91110000000000000X");
        // Picks itemised content, shown back on the checkout as 明细.
        click(bill, R.id.linear_billCommon_details);
        click(bill, R.id.tv_billCommon_sure);
        answer(checkout, bill);
        assertEquals("示例公司", text(checkout, R.id.tv_commitOrder_billTitle));
        assertEquals("明细", text(checkout, R.id.tv_commitOrder_billContent));

        // Balance stays on here and covers all 29.90, so the order goes straight to the paid
        // screen rather than to pay.
        click(checkout, R.id.tv_commitOrder_commit);
        waitFor(checkout::isFinishing);
        Intent done = next(checkout);
        assertEquals(PaySucceedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(newOrder("id"), done.getStringExtra("order_id"));
        assertEquals("示例公司", newOrder("inv_payee"));
        assertEquals("明细", newOrder("inv_content"));
        PaySucceedActivity succeeded = start(PaySucceedActivity.class, done);
        waitFor(() -> screen(succeeded).contains(newOrder("order_sn")));
        // The 39.90 order is split as 29.90 from balance, 5.00 from points and 5.00 from the
        // coupon.
        assertTrue(screen(succeeded), screen(succeeded).contains("订单金额\n￥39.90\n余额支付\n-￥29.90\n积分抵扣\n-￥5.00\n优惠券\n-￥5.00\n"));
    }

    @Test
    public void aVatInvoiceIsStoredReadBackAndUsedForTheOrder() {
        login("13800000001");
        CommitOrderActivity checkout = buyNow(1);
        click(checkout, R.id.linear_commitOrder_selectBill);
        BillActivity bill = open(checkout, BillActivity.class);
        click(bill, R.id.tv_bill_accretion);
        // Waiting for the VAT commit button keeps the taps from landing on a form that is not
        // shown yet.
        waitFor(() -> bill.findViewById(R.id.tv_billAccretion_commit).isShown());
        click(bill, R.id.tv_billAccretion_commit);
        // Validation stops at the first gap. First the empty company name is refused; with all
        // nine fields filled, only the region is missing.
        assertEquals("请输入单位名称", toast());
        int[] fields = {R.id.et_billAccretion_unitName, R.id.et_billAccretion_discernNum, R.id.et_billAccretion_address,
                R.id.et_billAccretion_phone, R.id.et_billAccretion_openBank, R.id.et_billAccretion_bankNum,
                R.id.et_billAccretion_receiveName, R.id.et_billAccretion_receivePhone, R.id.et_billAccretion_receiveAddress};
        String[] values = {"示例公司", "91110000000000000X", "注册地址1号", "010-12345678", "示例银行", "6222000000000001",
                "李会计", "13900000000", "收票地址2号"};
        for (int i = 0; i < fields.length; i++) type(bill, fields[i], values[i]);
        click(bill, R.id.tv_billAccretion_commit);
        assertEquals("请选择地区", toast());
        // The tap is repeated inside the wait until an `AlertDialog` is showing. Its positive
        // button accepts the default region, written back as three comma-separated parts.
        waitFor(() -> {
            click(bill, R.id.tv_billAccretion_receiveCity);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("北京市,北京市,朝阳区", text(bill, R.id.tv_billAccretion_receiveCity));
        click(bill, R.id.tv_billAccretion_commit);
        // `sure()` confirms what the commit asks. Once saved, the form shows its sure button and
        // the success toast.
        sure();
        waitFor(() -> bill.findViewById(R.id.tv_billAccretion_sure).isShown());
        assertEquals("提交成功", toast());

        // reopened and recreated (e.g. turned), the page still reads the saved details
        BillActivity again = recreated(BillActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> text(again, R.id.et_billAccretion_unitName).equals("示例公司"));
        for (int i = 0; i < fields.length; i++) assertEquals(values[i], text(again, fields[i]));
        assertEquals("北京市,北京市,朝阳区", text(again, R.id.tv_billAccretion_receiveCity));

        click(bill, R.id.tv_billAccretion_sure);
        answer(checkout, bill);
        assertEquals("增值发票", text(checkout, R.id.tv_commitOrder_billTitle));
        click(checkout, R.id.tv_commitOrder_commit);
        waitFor(checkout::isFinishing);
        assertEquals("示例公司", newOrder("inv_payee"));
        // A VAT order links the saved invoice record, so its invoice_id is not "0".
        assertTrue(!newOrder("invoice_id").equals("0"));
    }

    @Test
    public void myCouponsListEachStateAndUseOpensItsGoods() {
        login("13800000001");
        CouponActivity coupons = start(CouponActivity.class, null);
        // Tab titles carry counts per state: 2 unused, 1 used, 1 expired. Only unused coupons are
        // listed at first, so the expired 新人券 is absent.
        waitFor(() -> screen(coupons).contains("未使用(2)"));
        String shown = screen(coupons);
        assertTrue(shown, shown.contains("未使用(2)\n已使用(1)\n已过期(1)\n"));
        assertTrue(shown, shown.contains("全场满100减10") && shown.contains("粮油满30减5") && !shown.contains("新人券"));
        // The first coupon row's use action opens the goods list for coupon "1".
        coupons.findViewById(R.id.relative_coupon_click_item).performClick();
        Intent products = next(coupons);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("1", products.getStringExtra("couId"));

        ((ViewGroup) coupons.findViewById(R.id.tabLayout_coupon)).getChildAt(2).performClick();
        waitFor(() -> screen(coupons).contains("新人券"));
    }

    @Test
    public void redPacketsShowThreeEmptyTabs() {
        // No login here: every count is zero and each page shows its no-data view.
        RedBagActivity bags = start(RedBagActivity.class, null);
        settle();
        assertTrue(screen(bags), screen(bags).contains("红包\n未使用(0)\n已使用(0)\n已过期(0)\n"));
        ViewGroup pager = bags.findViewById(R.id.vp_redBag);
        // All three pages must exist as pager children for the loop to reach each empty view.
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) assertTrue(pager.getChildAt(i).findViewById(R.id.relative_noData).getVisibility() == View.VISIBLE);
    }
}
