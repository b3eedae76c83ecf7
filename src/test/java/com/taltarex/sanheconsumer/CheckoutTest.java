package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    private static String shows(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** "Buy now" of n of goods 1 as the goods page does it, then the checkout it opens. */
    private CommitOrderActivity buyNow(int n) {
        ShopDetailsActivity goods = start(ShopDetailsActivity.class, new Intent().putExtra("goods_id", "1"));
        waitFor(() -> shows(goods).contains("东北大米 5kg"));
        for (int i = 1; i < n; i++) click(goods, R.id.tv_shopDetailsShop_add);
        click(goods, R.id.tv_shopDetails_buy);
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = next(goods)) != null);
        CommitOrderActivity checkout = start(CommitOrderActivity.class, opened[0]);
        waitFor(() -> shows(checkout).contains("提交订单\n"));
        return checkout;
    }

    /** Opens the screen the activity started for a result, then hands its result back. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return start(type, started.intent);
    }

    private static void answer(Activity from, Activity screen) {
        ShadowActivity result = Shadows.shadowOf(screen);
        assertTrue(screen.isFinishing());
        Shadows.shadowOf(from).receiveResult(Shadows.shadowOf(from).getNextStartedActivityForResult().intent,
                result.getResultCode(), result.getResultIntent());
        settle();
    }

    @Test
    public void settlementShowsTheGoodsAndRecomputesForBalancePointsAndCoupon() {
        login("13800000001");
        CommitOrderActivity checkout = buyNow(2);
        String shown = shows(checkout);
        assertTrue(shown, shown.contains("张三\n13800000001\n默认\n北京市北京市朝阳区望京街道1号\n商城自营\n东北大米 5kg\n￥39.90\n× 2\n"));
        assertTrue(shown, shown.contains("优惠券（1）\n￥5.00\n使用积分\n(当前积分1000)\n使用余额\n(当前余额500.00)\n商品金额\n￥79.80\n积分抵扣\n-￥10.00\n优惠券\n-￥5.00\n"));
        assertEquals("￥0.00", text(checkout, R.id.tv_commitOrder_truePrice));

        click(checkout, R.id.iv_commitOrder_isUseBalance);
        waitFor(() -> text(checkout, R.id.tv_commitOrder_truePrice).equals("￥64.80"));
        click(checkout, R.id.iv_commitOrder_isUseIntegral);
        waitFor(() -> text(checkout, R.id.tv_commitOrder_truePrice).equals("￥74.80"));

        click(checkout, R.id.linear_commitOrder_selectSale);
        SelectSaleActivity sale = open(checkout, SelectSaleActivity.class);
        waitFor(() -> shows(sale).contains("粮油满30减5"));
        // the 100-yuan coupon does not fit this order: it is greyed and refused
        sale.findViewById(R.id.linear_selectSale_noClick_item).performClick();
        assertEquals("当前优惠券不满足使用条件", toast());
        // untick the chosen one, confirm
        ViewGroup rows = sale.findViewById(R.id.recycler_selectSale);
        System.out.println(texts(rows));
    }
}
