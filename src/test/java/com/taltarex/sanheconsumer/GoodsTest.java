/*
 * Covers goods details, comments, buy now, brands, favourites and browsing history. It drives the
 * screens in Robolectric and checks both the views and the server's stored cart. `cart(...)` reads
 * the cart rows under the server monitor and answers whether anything was added, and how much, in
 * one string. `details(...)` opens a goods page and returns only once its name is bound. List rows
 * are tapped by adapter position through `clickRow`, which idles the main looper so the tap's
 * effects land before the next check.
 */
package com.taltarex.sanheconsumer;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.BrandDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.BrandListActivity;
import com.taltarex.sanheconsumer.ui.activity.BrowseRecordActivity;
import com.taltarex.sanheconsumer.ui.activity.BuyCarActivity;
import com.taltarex.sanheconsumer.ui.activity.CommitOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.MyCollectActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 9: goods details, comments, buy now, brands, favourites and browsing history. */
public class GoodsTest extends AppTest {

    /** Clicks the view with that id in a list's row. */
    private static void clickRow(View list, int position, int id) {
        // `findViewHolderForAdapterPosition` returns null for a position with no bound row, so the
        // list is laid out first.
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's cart rows of a goods and cart type, as "quantity" (or "" without one). */
    private String cart(String goodsId, String cartType) {
        // Only user "1"'s rows count. The first match wins, and "" means no such row, which tests
        // use to prove nothing was added.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("cart")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsString().equals("1") && c.get("goods_id").getAsString().equals(goodsId)
                        && c.get("cart_type").getAsString().equals(cartType)) return c.get("goods_number").getAsString();
            }
        }
        return "";
    }

    private ShopDetailsActivity details(String goodsId) {
        ShopDetailsActivity details = start(ShopDetailsActivity.class, new Intent().putExtra("goods_id", goodsId));
        // An empty name means the goods has not loaded yet.
        waitFor(() -> text(details, R.id.tv_shopDetailsShop_name).length() > 0);
        return details;
    }

    @Test
    public void goodsDetailsShowTheGoodsAndAddTheQuantityToTheCart() {
        login("13800000001");
        ShopDetailsActivity details = details("1");
        assertEquals("东北大米 5kg", text(details, R.id.tv_shopDetailsShop_name));
        assertEquals("￥39.90", text(details, R.id.tv_shopDetailsShop_price));
        assertEquals("库存: 100", text(details, R.id.tv_shopDetailsShop_stock));
        assertEquals("销量: 56", text(details, R.id.tv_shopDetailsShop_sales));
        assertEquals(View.GONE, details.findViewById(R.id.tv_shopDetails_soldOut).getVisibility());

        // At 1, subtract is refused. Then 1 + 3 − 1 = 3, which goes to the cart as a row of type
        // "0".
        click(details, R.id.relative_shopDetailsShop_sub);
        assertEquals("不能再减了 亲", toast());
        click(details, R.id.tv_shopDetailsShop_add);
        click(details, R.id.tv_shopDetailsShop_add);
        click(details, R.id.tv_shopDetailsShop_add);
        click(details, R.id.relative_shopDetailsShop_sub);
        assertEquals("3", text(details, R.id.tv_shopDetailsShop_num));
        click(details, R.id.tv_shopDetails_addBuyCar);
        // The cart badge shows the added 3.
        waitFor(() -> "3".equals(text(details, R.id.tv_shopDetails_buyCarNum)));
        assertEquals("加入购物车成功", toast());
        assertEquals("3", cart("1", "0"));

        // Collecting twice toggles the favourite on and then off, each with its own toast.
        click(details, R.id.linear_shopDetails_collect);
        waitFor(() -> "已收藏".equals(text(details, R.id.tv_shopDetails_collect)));
        assertEquals("收藏成功", toast());
        click(details, R.id.linear_shopDetails_collect);
        waitFor(() -> "收藏".equals(text(details, R.id.tv_shopDetails_collect)));
        assertEquals("取消收藏成功", toast());

        // The service button asks for confirmation, then fires a tel: intent for the shop's
        // number.
        click(details, R.id.linear_shopDetails_service);
        sure();
        assertEquals("tel:400-800-0001", awaitNext(details).getDataString());
        click(details, R.id.relative_shopDetails_buyCar);
        assertEquals(BuyCarActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void goodsOutOfStockShowAsSoldOutAndMoreThanTheStockIsRefused() {
        login("13800000001");
        // Goods 5 has stock 0, so the sold-out banner shows and both buy buttons are unclickable.
        ShopDetailsActivity soldOut = details("5");
        assertEquals("库存: 0", text(soldOut, R.id.tv_shopDetailsShop_stock));
        assertEquals("商品已售罄", text(soldOut, R.id.tv_shopDetails_soldOut));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_shopDetails_soldOut).getVisibility());
        assertFalse(soldOut.findViewById(R.id.tv_shopDetails_buy).isClickable());
        assertFalse(soldOut.findViewById(R.id.tv_shopDetails_addBuyCar).isClickable());

        synchronized (server) {
            // The second goods row, goods 2, gets stock 1. Asking for 2 below is refused, with no
            // checkout and no buy-now row of type "10".
            server.state().getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("number", "1");
        }
        ShopDetailsActivity details = details("2");
        assertTrue(details.findViewById(R.id.tv_shopDetails_buy).isClickable());
        click(details, R.id.tv_shopDetailsShop_add);
        click(details, R.id.tv_shopDetails_buy);
        waitFor(() -> "库存不足".equals(toast()));
        settle();
        assertEquals(null, next(details));
        assertEquals("", cart("2", "10"));
    }

    @Test
    public void commentsAreCountedAndFilteredByRatingAndPictures() {
        // recreated (e.g. turned), the goods page still leads to the comments
        ShopDetailsActivity details = recreated(ShopDetailsActivity.class, new Intent().putExtra("goods_id", "1"));
        waitFor(() -> text(details, R.id.tv_shopDetailsShop_name).length() > 0);
        View list = details.findViewById(R.id.recycler_shopDetailsEvaluate);
        click(details, R.id.tv_shopDetailsShop_lookAllEvaluate);
        // Look-all moves the pager to page 1, the comments, which hold three comments, one per
        // rating band.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.vp_shopDetails)).getCurrentItem());
        waitFor(() -> count(list) == 3);
        assertEquals("全部评价3 好评1 中评1 差评1", text(details, R.id.tv_shopDetailsEvaluate_all) + " " + text(details, R.id.tv_shopDetailsEvaluate_good)
                + " " + text(details, R.id.tv_shopDetailsEvaluate_middle) + " " + text(details, R.id.tv_shopDetailsEvaluate_bad));
        // The good, middle, bad and with-pictures tabs each leave one comment; the picture filter
        // shows the same good comment.
        int[] tabs = {R.id.tv_shopDetailsEvaluate_good, R.id.tv_shopDetailsEvaluate_middle, R.id.tv_shopDetailsEvaluate_bad, R.id.tv_shopDetailsEvaluate_img};
        String[] shown = {"米很香，回购。", "一般，包装有点破。", "物流太慢。", "米很香，回购。"};
        for (int i = 0; i < tabs.length; i++) {
            click(details, tabs[i]);
            String want = shown[i];
            waitFor(() -> count(list) == 1 && texts(laidOut(list)).contains(want));
        }

        synchronized (server) {
            // Ten more rating-4 comments make eleven good ones. The list loads 10 per page, and
            // the pull-up brings in the 11th.
            for (int i = 0; i < 10; i++) {
                JsonObject c = new JsonObject();
                for (String[] kv : new String[][]{{"goods_id", "1"}, {"user_id", "1"}, {"rating", "4"}, {"content", "好" + i}, {"add_time", "1"}}) c.addProperty(kv[0], kv[1]);
                server.state().getAsJsonArray("comments").add(c);
            }
        }
        click(details, R.id.tv_shopDetailsEvaluate_good);
        waitFor(() -> count(list) == 10);
        pullUp(details.findViewById(R.id.sr_shopDetailsEvaluate), list);
        waitFor(() -> count(list) == 11);
    }

    @Test
    public void buyNowAddsTheQuantityAndOpensCheckoutWithTheCartId() {
        login("13800000001");
        ShopDetailsActivity details = details("2");
        // 1 + 1 = 2 goes into a buy-now row of cart type "10". The checkout's dataCart is that
        // row's id, the newest in the cart.
        click(details, R.id.tv_shopDetailsShop_add);
        click(details, R.id.tv_shopDetails_buy);
        Intent checkout = awaitNext(details);
        assertEquals(CommitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("10", checkout.getStringExtra("cart_type"));
        assertEquals("2", cart("2", "10"));
        synchronized (server) {
            assertEquals(checkout.getStringExtra("dataCart"), server.state().getAsJsonArray("cart").get(server.state().getAsJsonArray("cart").size() - 1).getAsJsonObject().get("id").getAsString());
        }
    }

    @Test
    public void brandsAreListedByLetterAndABrandsPageFiltersItsGoods() {
        login("13800000001");
        BrandListActivity brands = start(BrandListActivity.class, null);
        View rows = brands.findViewById(R.id.recycler_brandList);
        // Six rows: a letter header before each of three brands, so adapter position 3 is 禾香,
        // brand 1.
        waitFor(() -> count(rows) == 6);
        assertEquals("A\n安心\nH\n禾香\nJ\n洁净\n", texts(laidOut(rows)));
        laidOut(rows).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = next(brands);
        assertEquals("1", intent.getStringExtra("brand_id"));

        // recreated (e.g. turned) once its pages stand, each page keeps its brand and category
        ActivityController<BrandDetailsActivity> shown = Robolectric.buildActivity(BrandDetailsActivity.class, intent).setup();
        waitFor(() -> count(shown.get().findViewById(R.id.recycler_brandDetails)) == 2);
        BrandDetailsActivity brand = shown.recreate().get();
        View list = brand.findViewById(R.id.recycler_brandDetails);
        waitFor(() -> count(list) == 2);
        assertEquals("禾香", text(brand, R.id.tv_brandDetails_name));
        // The brand has three goods. The all, new and hot counts read 2, 1 and 1, and each filter
        // leaves one row.
        assertEquals("共有3件商品", text(brand, R.id.tv_brandDetails_count));
        assertTrue(texts(brand.findViewById(R.id.tabLayout_brandDetails)).contains("粮油副食\n日用百货"));
        waitFor(() -> "2 1 1".equals(text(brand, R.id.tv_brandDetails_show_all) + " " + text(brand, R.id.tv_brandDetails_show_new) + " " + text(brand, R.id.tv_brandDetails_show_hot)));
        click(brand, R.id.linear_brandDetails_new);
        waitFor(() -> count(list) == 1 && texts(laidOut(list)).contains("花生油 5L"));
        click(brand, R.id.linear_brandDetails_hot);
        waitFor(() -> count(list) == 1 && texts(laidOut(list)).contains("东北大米 5kg"));
        // The cart icon on the hot row adds goods 1, and the cached cart count becomes 1.
        clickRow(list, 0, R.id.iv_brandDetails_buyCar_item);
        waitFor(() -> "加入购物车成功".equals(toast()) && "1".equals(UserCache.getBuyCarCount()));
        assertEquals("1", cart("1", "0"));
    }

    @Test
    public void favouritesArePagedAndCanBeRemovedAddedToTheCartAndOpened() {
        login("13800000001");
        synchronized (server) {
            JsonArray collects = new JsonArray();
            // Favourites 1 to 11; ids above 9 also get goods rows added here.
            for (int i = 1; i <= 11; i++) {
                if (i > 9) {
                    JsonObject g = new JsonObject();
                    for (String[] kv : new String[][]{{"id", "" + i}, {"title", "测试商品" + i}, {"price", "1.00"}, {"number", "10"}, {"mall", "normal"}}) g.addProperty(kv[0], kv[1]);
                    server.state().getAsJsonArray("goods").add(g);
                }
                collects.add("" + i);
            }
            server.state().getAsJsonArray("users").get(0).getAsJsonObject().add("collects", collects);
        }
        MyCollectActivity collect = start(MyCollectActivity.class, null);
        View list = collect.findViewById(R.id.recycler_myCollect);
        // The first page holds 10 rows, the pull-up loads the 11th, and the list starts with the
        // newest, 测试商品11.
        waitFor(() -> count(list) == 10);
        pullUp(collect.findViewById(R.id.sr_myCollect), list);
        waitFor(() -> count(list) == 11);
        assertTrue(texts(laidOut(list)).startsWith("测试商品11\n1.00\n"));

        // Removing 11 after confirming leaves 10 rows headed by goods 10. That goods then goes to
        // the cart, and row 1 opens goods 9.
        clickRow(list, 0, R.id.iv_collect_delete_item);
        sure();
        waitFor(() -> "取消收藏成功".equals(toast()) && count(list) == 10);
        assertTrue(texts(laidOut(list)).startsWith("测试商品10\n"));
        clickRow(list, 0, R.id.iv_collect_addBuy_item);
        waitFor(() -> "加入购物车成功".equals(toast()) && "1".equals(UserCache.getBuyCarCount()));
        assertEquals("1", cart("10", "0"));
        clickRow(list, 1, R.id.iv_collect_parent_item);
        assertEquals("9", next(collect).getStringExtra("goods_id"));
    }

    @Test
    public void browsingHistoryListsViewedGoodsAndDeletesOneOrAll() {
        login("13800000001");
        // Viewing goods 1 and then 2 records both; history lists the later one, 花生油 5L, first.
        details("1");
        details("2");
        BrowseRecordActivity history = start(BrowseRecordActivity.class, null);
        View list = history.findViewById(R.id.recycler_browseRecord);
        waitFor(() -> count(list) == 2);
        assertEquals("2", text(history, R.id.tv_browseRecord_count));
        assertTrue(texts(laidOut(list)).startsWith("花生油 5L\n89.00\n"));

        // Deleting row 0 leaves goods 1, which is then added to the cart and opened.
        clickRow(list, 0, R.id.iv_browseRecord_delete_item);
        sure();
        waitFor(() -> "1".equals(text(history, R.id.tv_browseRecord_count)) && count(list) == 1);
        assertEquals("操作成功", toast());
        clickRow(list, 0, R.id.iv_browseRecord_addBuy_item);
        waitFor(() -> "加入购物车成功".equals(toast()) && "1".equals(UserCache.getBuyCarCount()));
        assertEquals("1", cart("1", "0"));
        clickRow(list, 0, R.id.iv_browseRecord_parent_item);
        assertEquals("1", next(history).getStringExtra("goods_id"));

        // Delete-all empties the list, sets the count to 0 and shows the no-data view.
        click(history, R.id.linear_browseRecord_deleteAll);
        sure();
        waitFor(() -> "0".equals(text(history, R.id.tv_browseRecord_count)) && count(list) == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.relative_noData).getVisibility());
    }
}
