/*
 * Checks the orders side of the app against the seeded test server: the counts and shortcuts on
 * the fourth main tab, the order lists by state, order details with pay, cancel and delete, and
 * the shop review. Tests reach buttons by their visible text through find and tap, and confirm
 * dialogs through confirm, which first checks the question. setOrder edits seeded order rows in
 * place while holding the server object's lock, the same lock the review test takes to read the
 * stored comments.
 */
package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.taltarex.sanheconsumer.ui.activity.AddressListActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluateShopActivity;
import com.taltarex.sanheconsumer.ui.activity.InviteActivity;
import com.taltarex.sanheconsumer.ui.activity.MainActivity;
import com.taltarex.sanheconsumer.ui.activity.MyOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.OrderDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.PayActivity;
import com.taltarex.sanheconsumer.ui.activity.SettingActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 11: the "me" tab's order counts, the order lists, details, cancel, delete and reviews. */
public class OrdersTest extends AppTest {

    /** The first shown view under root whose text is the given one, or null. */
    private static View find(View root, String label) {
        // Hidden subtrees are skipped whole, so a label that is present but not visible counts as
        // absent.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match, not a part of it.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        // Depth-first in child order; the loop condition also ends at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), label);
            // The first hit wins, so when several rows carry the label, the topmost in view order
            // is tapped.
            if (v != null) return v;
        }
        return null;
    }

    private static void tap(Activity activity, String label) {
        // A label with no visible view gives a NullPointerException here, failing the test at the
        // tap.
        find(activity.getWindow().getDecorView(), label).performClick();
        settle();
    }

    /** Taps "sure" on the confirmation dialog, which asks the given question. */
    private static void confirm(String question) {
        // Reads the most recent dialog and checks its question before sure() presses it, so an
        // unexpected dialog fails here instead of being confirmed.
        assertEquals(question, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_roadWork_content_dialog)).getText().toString());
        sure();
    }

    private void setOrder(String id, String status, String payStatus) {
        synchronized (server) {
            // Changes every row with the id in the live state, so later requests see it; an
            // unknown id changes nothing.
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsString().equals(id)) {
                    o.addProperty("status", status);
                    o.addProperty("pay_status", payStatus);
                }
            }
        }
    }

    @Test
    public void meTabShowsNicknameCountsAndShortcuts() {
        login("13800000001");
        UserCache.setUserNick("张三");
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(3).performClick();
        // Kept as one reference because the same row is read again after each reload.
        ViewGroup counts = main.findViewById(R.id.recycler_me_order);
        // The counts come later from the server; a "1" showing means they have been filled in.
        waitFor(() -> texts(counts).contains("1"));
        assertEquals("张三", text(main, R.id.tv_me_name));
        // The first state prints no number while the other three show 1, so a state with no orders
        // shows only its label.
        assertEquals("待付款\n待确认\n1\n待服务\n1\n待评价\n1\n", texts(counts));
        // The four count cells open the list with types 1 to 4 in cell order; the all-orders link
        // below uses 0.
        for (int i = 0; i < 4; i++) {
            counts.getChildAt(i).performClick();
            assertEquals(String.valueOf(i + 1), next(main).getStringExtra("type"));
        }
        click(main, R.id.linear_me_allOrder);
        Intent all = next(main);
        assertEquals(MyOrderActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("0", all.getStringExtra("type"));
        // Parallel arrays: each view id is paired with the screen it should open.
        int[] ids = {R.id.tv_me_address, R.id.iv_me_invite, R.id.iv_me_setting};
        Class<?>[] screens = {AddressListActivity.class, InviteActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void cancellingInTheListAsksThenListsAndCountsRefreshAndTheCancelledOrderCanBeDeleted() {
        login("13800000001");
        // Built with a controller instead of start() so it can be paused, stopped and later
        // restarted.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.tabLayout_main)).getChildAt(3).performClick();
        ViewGroup counts = main.get().findViewById(R.id.recycler_me_order);
        waitFor(() -> texts(counts).contains("待服务\n1\n"));
        // Stopped as if the order screen now covered it.
        main.pause().stop();
        // recreated (e.g. turned), each page keeps its order state
        MyOrderActivity orders = recreated(MyOrderActivity.class, new Intent().putExtra("type", "3"));
        waitFor(() -> screen(orders).contains("20240101100002"));
        tap(orders, "取消订单");
        confirm("确定要取消此订单吗?");
        // Both must hold: the success toast, and the order gone from the to-serve list.
        waitFor(() -> "操作成功".equals(toast()) && !screen(orders).contains("20240101100002"));
        // Bringing main back makes it load the counts again; the to-serve state then shows no
        // number.
        main.restart().start().resume();
        waitFor(() -> texts(counts).contains("待服务\n待评价"));

        ((ViewGroup) orders.findViewById(R.id.tabLayout_myOrderParent)).getChildAt(0).performClick();
        // Tab 0 lists all orders, where the cancelled one now shows its cancelled state.
        waitFor(() -> screen(orders).contains("已取消"));
        // No visible cancel button remains on the all-orders page.
        assertNull(find(orders.getWindow().getDecorView(), "取消订单"));
        tap(orders, "删除订单");
        confirm("确定要删除此订单吗?");
        // The list empties at once and fills again when the reload comes back.
        waitFor(() -> !screen(orders).contains("20240101100002") && screen(orders).contains("20240101100001"));
    }

    /**
     * The tall screen from the qualifier lets all four rows be laid out at once, so screen() reads
     * every one.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void eachListRowOffersTheButtonsItsStateAllows() {
        login("13800000001");
        // Order 1002 becomes unpaid, and 1003 cancelled (status -1) though marked paid, so the
        // list shows unpaid, cancelled and to-review rows.
        setOrder("1002", "1", "0");
        setOrder("1003", "-1", "1");
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("type", "0"));
        waitFor(() -> screen(orders).contains("20240101100001"));
        // newest first; each row: number, state, time, goods, total, then its buttons
        String[] rows = screen(orders).split("合计：\n");
        // The first piece also holds screen text above the list, hence contains rather than
        // startsWith.
        assertTrue(rows[0], rows[0].contains("20240101100002\n待付款\n"));
        assertTrue(rows[1], rows[1].startsWith("￥89.00\n取消订单\n查看订单\n去支付\n20240101100003\n已取消\n"));
        assertTrue(rows[2], rows[2].startsWith("￥58.00\n删除订单\n查看订单\n20240101100001\n待评价\n"));
        assertTrue(rows[3], rows[3].startsWith("￥79.80\n查看订单\n去评价\n"));
    }

    @Test
    public void unpaidOrderDetailsOfferPayAndCancel() {
        login("13800000001");
        setOrder("1002", "1", "0");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("order_id", "1002"));
        waitFor(() -> screen(details).contains("20240101100002"));
        String shown = screen(details);
        assertTrue(shown, shown.contains("订单状态：待付款") && shown.contains("张三\n13800000001\n北京市北京市朝阳区望京街道1号\n花生油 5L"));
        assertTrue(shown, shown.contains("请上午联系") && shown.contains("￥89.00\n取消订单\n去支付\n"));

        click(details, R.id.tv_orderDetails_pay);
        Intent pay = next(details);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1002", pay.getStringExtra("order_id"));
        // The amount goes to PayActivity as plain 89.00, without the currency sign shown on
        // screen.
        assertEquals("89.00", pay.getStringExtra("order_amount"));

        click(details, R.id.tv_orderDetails_cancel);
        confirm("确定要取消此订单吗?");
        waitFor(() -> screen(details).contains("订单状态：已取消"));
        // After cancelling, delete is the last thing on the screen.
        assertTrue(screen(details).endsWith("删除订单\n"));
        click(details, R.id.tv_orderDetails_delete);
        confirm("确定要删除此订单吗?");
        // Deleting from details closes the screen rather than refreshing it.
        waitFor(details::isFinishing);
    }

    @Test
    public void reviewingAnOrderStoresTheRatingsAndTheOrderLeavesToEvaluate() {
        login("13800000001");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("order_id", "1001"));
        waitFor(() -> screen(details).contains("订单状态：待评价"));
        click(details, R.id.tv_orderDetails_evaluate);
        // Robolectric records started activities without launching them, so the review screen is
        // started by hand from the recorded intent.
        EvaluateShopActivity evaluate = start(EvaluateShopActivity.class, next(details));
        waitFor(() -> screen(evaluate).contains("您对示例服务站的服务还满意吗？"));
        assertTrue(screen(evaluate).contains("20240101100001"));
        assertTrue(screen(evaluate).contains("东北大米 5kg\n￥39.90\n×2"));
        ((SimpleRatingBar) evaluate.findViewById(R.id.mb_evaluateShop_item)).setRating(4);
        type(evaluate, R.id.et_evaluateShop_item, "米不错");
        ((SimpleRatingBar) evaluate.findViewById(R.id.mb_evaluateShop_footer)).setRating(5);
        type(evaluate, R.id.et_evaluateShop_footer, "上门准时");
        tap(evaluate, "提交评价");
        waitFor(() -> "评价成功".equals(toast()) && evaluate.isFinishing());

        // Type 4 is the to-review list; its empty view shows once the reviewed order has left it.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("type", "4"));
        waitFor(() -> orders.findViewById(R.id.relative_noData).isShown());
        // Read under the server lock, like setOrder's writes.
        synchronized (server) {
            String comments = server.state().getAsJsonArray("comments").toString();
            // The rating is stored as a string next to its text.
            assertTrue(comments, comments.contains("\"rating\":\"4\",\"content\":\"米不错\""));
        }
    }

    @Test
    public void aReviewWithoutAServiceRatingIsRefused() {
        login("13800000001");
        // Opened straight from an order id, with no rating set.
        EvaluateShopActivity evaluate = start(EvaluateShopActivity.class, new Intent().putExtra("order_id", "1001"));
        waitFor(() -> screen(evaluate).contains("提交评价"));
        tap(evaluate, "提交评价");
        waitFor(() -> "请为服务评分".equals(toast()));
        // A refused review keeps the screen open.
        assertFalse(evaluate.isFinishing());
    }
}
