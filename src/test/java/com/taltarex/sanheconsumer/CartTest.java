/*
 * Drives the cart, service checkout and payment screens under Robolectric against the test server.
 * Each scenario is seeded through post requests and cartRow, then checked both on screen and in
 * server.state(). Each test logs in where the screen needs a user, starts one activity and waits
 * for asynchronous loads with waitFor. Navigation is checked by reading the next started Intent
 * instead of launching it, except where a screen's result is handed back with receiveResult. The
 * private helpers at the end measure views in window coordinates, read the tick icon of a pay row
 * and add cart rows.
 */
package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taltarex.sanheconsumer.ui.activity.BuyCarActivity;
import com.taltarex.sanheconsumer.ui.activity.CommitOrderActivityN;
import com.taltarex.sanheconsumer.ui.activity.MainActivity;
import com.taltarex.sanheconsumer.ui.activity.OrderDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.PayActivity;
import com.taltarex.sanheconsumer.ui.activity.PaySucceedActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductActivity;
import com.taltarex.sanheconsumer.ui.activity.SelectAddressActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 10: the cart, the service checkout and the payment choice. */
public class CartTest extends AppTest {

    @Test
    public void cartTabChangesRowsOnTheServerAndTheBadgeFollows() {
        // The seeded quantities decide every later total: rice is 2 × 39.90 = 79.80 and biscuits 1
        // × 12.50, giving 92.30. The badge sums the quantities, 2 + 1 = 3.
        login("13800000001");
        // The rice row id is kept so the delete below can be shown to remove the biscuits row and
        // leave this one.
        String rice = cartRow("1", "2");
        cartRow("3", "1");
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> text(main, R.id.tv_main_buyCarCount).equals("3"));
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(2).performClick();
        RecyclerView rows = main.findViewById(R.id.recycler_buyCar_patent);
        waitFor(() -> text(main, R.id.tv_buyCar_price).equals("¥ 92.30"));
        // texts flattens the rows' text in view order, one line per text view, so this fixes both
        // the row order and each row's minus, quantity, plus and delete labels.
        assertEquals("东北大米 5kg\n￥39.90\n－\n2\n＋\n删除\n苏打饼干 400g\n￥12.50\n－\n1\n＋\n删除\n", texts(rows));
        assertEquals("结算(3)", text(main, R.id.tv_buyCar_clearing));

        // Adding one rice gives 3 × 39.90 = 119.70, plus 12.50 makes 132.20; subtracting at row 0
        // then brings the total back to 92.30.
        tap(rows, 0, R.id.tv_buyCar_add_item);
        waitFor(() -> text(main, R.id.tv_buyCar_price).equals("¥ 132.20"));
        tap(rows, 0, R.id.relative_buyCar_sub_item);
        waitFor(() -> text(main, R.id.tv_buyCar_price).equals("¥ 92.30"));
        // Biscuits sit at quantity 1, so the decrease is refused with a toast instead of dropping
        // to zero.
        tap(rows, 1, R.id.relative_buyCar_sub_item);
        assertEquals("不能再减了 亲", toast());
        // Tapping the row's check area unchecks biscuits, so only rice counts: 79.80, with two
        // items to settle.
        tap(rows, 1, R.id.linear_buyCar_click_item);
        waitFor(() -> text(main, R.id.tv_buyCar_price).equals("¥ 79.80"));
        assertEquals("结算(2)", text(main, R.id.tv_buyCar_clearing));
        // Select-all checks every row again, restoring 92.30.
        click(main, R.id.linear_buyCar_isAllSelect);
        waitFor(() -> text(main, R.id.tv_buyCar_price).equals("¥ 92.30"));

        // The delete waits on a confirmation, answered by sure(); afterwards only one row and
        // 79.80 remain.
        tap(rows, 1, R.id.iv_buyCar_delete_item);
        sure();
        waitFor(() -> rows.getChildCount() == 1 && text(main, R.id.tv_buyCar_price).equals("¥ 79.80"));
        assertEquals(rice, server.state().getAsJsonArray("cart").get(0).getAsJsonObject().get("id").getAsString());
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(0).performClick();
        waitFor(() -> text(main, R.id.tv_main_buyCarCount).equals("2"));

        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(2).performClick();
        // Clearing the whole cart must empty the server cart and the badge text, and the empty
        // view must cover the totals bar.
        click(main, R.id.tv_buyCar_deleteAllBuyCar);
        sure();
        waitFor(() -> main.findViewById(R.id.relative_buyCar_noData).getVisibility() == View.VISIBLE);
        assertCoversTotals(main);
        waitFor(() -> text(main, R.id.tv_main_buyCarCount).isEmpty());
        assertEquals(0, server.state().getAsJsonArray("cart").size());
        // The empty view's browse link opens the product list.
        click(main, R.id.tv_buyCar_goStroll);
        assertEquals(ProductActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void settleTakesTheCheckedRowsRefusesWhenNoneIsAndClearingHidesTheTotals() {
        login("13800000001");
        String rice = cartRow("1", "1");
        String oil = cartRow("2", "1");
        String biscuits = cartRow("3", "1");
        // Oil is unchecked on the server before the screen loads, which shows the checked flag is
        // read from the server: only two of the three rows count.
        post("/owner/update_cart_checked", "id", oil, "value", "0");
        BuyCarActivity cart = start(BuyCarActivity.class, null);
        waitFor(() -> text(cart, R.id.tv_buyCar_clearing).equals("结算(2)"));
        click(cart, R.id.tv_buyCar_clearing);
        Intent settle = next(cart);
        assertEquals(CommitOrderActivityN.class.getName(), settle.getComponent().getClassName());
        // The settle intent carries the checked row ids joined by commas in cart order, skipping
        // the unchecked oil row.
        assertEquals(rice + "," + biscuits, settle.getStringExtra("dataCart"));

        // Select-all toggles: the first click checks all three rows and the second unchecks them
        // all, leaving 0.
        click(cart, R.id.linear_buyCar_isAllSelect);
        waitFor(() -> text(cart, R.id.tv_buyCar_clearing).equals("结算(3)"));
        click(cart, R.id.linear_buyCar_isAllSelect);
        waitFor(() -> text(cart, R.id.tv_buyCar_clearing).equals("结算(0)"));
        // With nothing checked, settling only shows a toast and starts no activity.
        click(cart, R.id.tv_buyCar_clearing);
        assertEquals("请选择需要结算的商品", toast());
        assertNull(next(cart));

        // Clearing the cart on the standalone cart screen must cover its totals bar too.
        click(cart, R.id.tv_buyCar_deleteAllBuyCar);
        sure();
        waitFor(() -> cart.findViewById(R.id.relative_buyCar_noData).getVisibility() == View.VISIBLE);
        assertCoversTotals(cart);
    }

    @Test
    public void serviceCheckoutWithAnotherAddressAndATimeCreatesTheOrderAndOpensPay() throws Exception {
        login("13800000001");
        // A second, non-default address is added, so the default 张三 address loads first and
        // switching to it is needed.
        post("/owner/add_address", "consignee", "李四", "phone", "13900000000", "province", "320000", "city", "320100",
                "area", "320102", "address", "中山路2号", "is_default", "0");
        // The two rows total 2 × 39.90 + 12.50 = 92.30 and are passed as the comma-joined ids the
        // cart screen sends.
        String ids = cartRow("1", "2") + "," + cartRow("3", "1");
        CommitOrderActivityN commit = start(CommitOrderActivityN.class, new Intent().putExtra("dataCart", ids));
        waitFor(() -> text(commit, R.id.tv_commit_amount).equals("￥92.30"));
        assertEquals("联系人: 张三", text(commit, R.id.tv_commit_consignee));
        assertEquals("北京市北京市朝阳区望京街道1号", text(commit, R.id.tv_commit_address));
        assertTrue(texts(commit.findViewById(R.id.recycler_commit_shop)).contains("苏打饼干 400g\n￥12.50\n×1\n"));

        // The picker activity is started from the recorded intent, and its result is fed back to
        // the checkout screen with receiveResult, as the system would.
        click(commit, R.id.linear_commit_address);
        Intent pick = next(commit);
        SelectAddressActivity select = start(SelectAddressActivity.class, pick);
        RecyclerView list = select.findViewById(R.id.recycler_selectAddress);
        waitFor(() -> texts(list).contains("李四"));
        // Row 1 is the non-default 李四 address, listed after the default one.
        tap(list, 1, R.id.relative_selectAddress_click_item);
        Shadows.shadowOf(commit).receiveResult(pick, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        assertEquals("江苏省南京市玄武区中山路2号", text(commit, R.id.tv_commit_address));

        // Submitting without a service time is refused before any order is created.
        click(commit, R.id.tv_commit_sure);
        assertEquals("请选择服务时间", toast());
        click(commit, R.id.linear_commit_selectTime);
        // Confirming the time dialog with its preset choice yields a whole hour, which the pattern
        // below checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String time = text(commit, R.id.tv_commit_selectTime);
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00:00"));
        click(commit, R.id.tv_commit_sure);
        // The pay screen opens only after the order request answers, so its intent is awaited
        // rather than read at once.
        Intent pay = awaitNext(commit);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("92.30", pay.getStringExtra("order_amount"));

        // The order, fetched by the id given to the pay screen, must hold the chosen consignee,
        // province and time; placing it also empties the server cart.
        JSONObject info = new JSONObject(post("/owner/get_order_info", "id", pay.getStringExtra("order_id"))).getJSONObject("data").getJSONObject("info");
        assertEquals(pay.getStringExtra("order_sn"), info.getString("order_sn"));
        assertEquals("李四 江苏省 " + time, info.getString("consignee") + " " + info.getString("province_name") + " " + info.getString("service_time"));
        assertEquals(0, server.state().getAsJsonArray("cart").size());
    }

    @Test
    public void checkoutWithoutAnAddressAsksForOneAndReloadsAfterAdding() {
        // This user has no saved address, so the add-address bar shows and submitting is refused.
        login("13800000003");
        String ids = cartRow("3", "1");
        CommitOrderActivityN commit = start(CommitOrderActivityN.class, new Intent().putExtra("dataCart", ids));
        waitFor(() -> text(commit, R.id.tv_commit_amount).equals("￥12.50"));
        assertEquals(View.VISIBLE, commit.findViewById(R.id.relative_commit_addAddress).getVisibility());
        click(commit, R.id.tv_commit_sure);
        assertEquals("请先添加服务地址", toast());

        // Clicking the bar sends an intent with type "add"; the address itself is then created
        // directly on the server.
        click(commit, R.id.relative_commit_addAddress);
        Intent add = next(commit);
        assertEquals("add", add.getStringExtra("type"));
        post("/owner/add_address", "consignee", "王五", "phone", "13900000003", "province", "110000", "city", "110100",
                "area", "110108", "address", "中关村1号", "is_default", "1");
        // Returning result code 501 with the same intent makes the screen reload, find the new
        // default address and hide the bar.
        Shadows.shadowOf(commit).receiveResult(add, 501, add);
        waitFor(() -> text(commit, R.id.tv_commit_consignee).equals("联系人: 王五"));
        assertEquals(View.GONE, commit.findViewById(R.id.relative_commit_addAddress).getVisibility());
    }

    @Test
    public void payListsTheServersMethodsFirstSelectedAndNextIsNotOpenYet() {
        login("13800000001");
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("order_id", "1002").putExtra("order_amount", "89.00"));
        RecyclerView methods = pay.findViewById(R.id.recycler_pay);
        // The methods come from the server in its order, and the first one starts out ticked.
        waitFor(() -> texts(methods).equals("支付宝\n微信支付\n银行卡支付\n"));
        assertEquals("￥89.00", text(pay, R.id.tv_pay_price));
        assertEquals(R.drawable.buycar_select_ico, tick(methods, 0));
        // Choosing row 2 moves the tick, so only one method stays selected.
        tap(methods, 2, R.id.linear_payList_click);
        assertEquals(R.drawable.buycar_unselect_ico, tick(methods, 0));
        assertEquals(R.drawable.buycar_select_ico, tick(methods, 2));
        // For the chosen method, going on only answers with a not-yet-open toast.
        click(pay, R.id.tv_pay_next);
        assertEquals("即将开放", toast());
    }

    @Test
    public void paySucceedShowsTheOrdersAmountsAndOpensTheOrder() {
        login("13800000001");
        PaySucceedActivity done = start(PaySucceedActivity.class, new Intent().putExtra("order_id", "1001"));
        // Order 1001 costs 79.80 with no coupon, so the coupon shows -￥0.00 and the price paid
        // equals the order price.
        waitFor(() -> text(done, R.id.tv_paySucceed_orderNum).equals("20240101100001"));
        assertEquals("￥79.80", text(done, R.id.tv_paySucceed_orderPrice));
        assertEquals("-￥0.00", text(done, R.id.tv_paySucceed_coupon));
        assertEquals("￥ 79.80", text(done, R.id.tv_paySucceed_truePrice));
        // Opening the order passes the same order id on to the details screen.
        click(done, R.id.tv_paySucceed_lookOrder);
        Intent order = next(done);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("order_id"));
    }

    /** The emptied cart's view stands over the totals bar, so that neither a total nor the settle button shows. */
    private static void assertCoversTotals(Activity cart) {
        // Bounds are taken after settle(). The empty view must have a non-zero size and wholly
        // contain the totals bar, the parent of the settle button.
        settle();
        Rect empty = bounds(cart.findViewById(R.id.relative_buyCar_noData)), totals = bounds((View) cart.findViewById(R.id.tv_buyCar_clearing).getParent());
        assertTrue(empty + " over " + totals, !empty.isEmpty() && empty.contains(totals));
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        // Both views are measured in the same window's coordinates, so the two rectangles compare
        // directly; a view at (0, 1200) sized 1080 × 150 gives Rect(0, 1200, 1080, 1350).
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int tick(RecyclerView list, int row) {
        android.widget.ImageView icon = list.getChildAt(row).findViewById(R.id.iv_payList_select_item);
        // Returns the drawable resource id the tick icon was created from, read through its
        // Robolectric shadow, so tests compare it with R.drawable ids.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Puts goods in the user's cart on the server; returns the row id. */
    private String cartRow(String goodsId, String number) {
        post("/owner/add_cart", "id", goodsId, "goods_number", number);
        com.google.gson.JsonArray cart = server.state().getAsJsonArray("cart");
        // The row id is read from the last cart entry, so this relies on the server listing the
        // newest row last.
        return cart.get(cart.size() - 1).getAsJsonObject().get("id").getAsString();
    }
}
