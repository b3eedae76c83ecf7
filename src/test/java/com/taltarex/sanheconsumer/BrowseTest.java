/*
 * Tests the general shopping screens against the test server. These are the home feed and its cart
 * button, the category tree, search with hot words and history, product lists by keyword, category
 * or coupon with sorting and paging, the in-app update download with its signature check, and the
 * JavaScript bridge that web pages use to open screens. Local helpers find a row's view by adapter
 * position or by shown text, drag a refresh layout, and total a user's cart quantity straight from
 * the server state. This lets tests check both what the screen shows and what the server stored.
 * Tests that change goods or config do so under the server's lock before starting the screen that
 * loads them.
 */
package com.taltarex.sanheconsumer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.config.AppConfig;
import com.taltarex.sanheconsumer.ui.activity.BestitemListActivity;
import com.taltarex.sanheconsumer.ui.activity.BestitemShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.BrandDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.CouponActivity;
import com.taltarex.sanheconsumer.ui.activity.MainActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductActivity;
import com.taltarex.sanheconsumer.ui.activity.ProductListActivity;
import com.taltarex.sanheconsumer.ui.activity.SearchActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.WebActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8: browse (home feed, categories, search, product lists, app update, web bridge). */
public class BrowseTest extends AppTest {

    /** The view with that id in a list's row. */
    private static View row(View list, int position, int id) {
        // The list is laid out first because a view holder exists only for a bound position. An
        // unbound position would make findViewHolderForAdapterPosition return null.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly.
     * It returns null when no view in the tree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text shown in a list: the nearest view around it that takes clicks. */
    private static void tap(View list, String text) {
        // The text must be on screen and some ancestor must have a click listener. Otherwise the
        // walk up the parents fails instead of returning.
        View v = find(laidOut(list), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Running the main looper's pending tasks lets the click's posted work, such as an adapter
        // update, finish before the caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a refresh layout down from its top and lets go: refresh. */
    private static void pullDown(View sr) {
        // Idling first makes sure the layout has a width, so x is the real horizontal centre.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = sr.getWidth() / 2f;
        // The finger goes down at y=10, moves to 510, 1010 and 1510 at 10 ms steps, and lifts at
        // 1510 at 50 ms. That is a 1500 px pull, enough to pass a refresh threshold.
        sr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 3; i++) sr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + 500 * i, 0));
        sr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1510, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sums goods_number over the server's cart rows for one user and goods. Only cart_type "0",
     * the ordinary cart, counts, so bestitem buy-now rows are left out.
     */
    private int cartQuantity(String uid, String goodsId) {
        int n = 0;
        // Reads under the same lock the tests hold when they change the server state.
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("cart")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsString().equals(uid) && c.get("goods_id").getAsString().equals(goodsId)
                        && c.get("cart_type").getAsString().equals("0")) n += c.get("goods_number").getAsInt();
            }
        }
        return n;
    }

    @Test
    public void homeFeedListsGoodsAddsToCartRefreshesAndOpensDetailsAndSearch() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        View list = main.findViewById(R.id.recycler_home);
        // Five goods are recommended before the refresh adds a sixth.
        waitFor(() -> count(list) == 5);
        assertTrue(texts(laidOut(list)).contains("东北大米 5kg\n￥39.90"));

        row(list, 0, R.id.relative_home_buyCar_item).performClick();
        waitFor(() -> "1".equals(text(main, R.id.tv_main_buyCarCount)));
        assertEquals("添加成功", toast());
        // User id "1" belongs to the logged-in phone number, and goods "1" is the first feed row.
        // The server must hold exactly one unit.
        assertEquals(1, cartQuantity("1", "1"));

        synchronized (server) {
            // Marking the sixth goods as recommended means the refresh must fetch the feed again
            // for the count to reach 6.
            server.state().getAsJsonArray("goods").get(5).getAsJsonObject().addProperty("recommend", "1");
        }
        pullDown(main.findViewById(R.id.sr_home));
        waitFor(() -> count(list) == 6);

        row(list, 1, R.id.linear_home_parent_item).performClick();
        Intent details = next(main);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is the goods with id "2", and its details Intent carries that id.
        assertEquals("2", details.getStringExtra("goods_id"));
        click(main, R.id.relative_home_search);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void categoriesShowTheTreeAndALeafListsItsGoods() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tabLayout_main)).getChildAt(1).performClick();
        View titles = main.findViewById(R.id.recycler_classify_title), content = main.findViewById(R.id.recycler_classify_content);
        waitFor(() -> count(titles) == 2);
        // The first top category is shown on open, with its subcategories and their leaves in one
        // text block.
        assertTrue(texts(laidOut(content)).contains("米面粮油\n大米\n食用油\n休闲零食\n饼干"));
        tap(titles, "日用百货");
        // Tapping the second top category replaces the content with its own tree.
        assertEquals("清洁用品\n洗衣液\n纸巾\n", texts(laidOut(content)));
        tap(content, "洗衣液");
        Intent intent = next(main);
        // The leaf's category id "211" is passed on, and the Intent is then used to open its
        // product list.
        assertEquals("211", intent.getStringExtra("catId"));

        ProductActivity products = start(ProductActivity.class, intent);
        View list = products.findViewById(R.id.recycler_productList);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(laidOut(list)).contains("洗衣液 2kg"));
        row(list, 0, R.id.relative_home_buyCar_item).performClick();
        waitFor(() -> "添加成功".equals(toast()) && "1".equals(UserCache.getBuyCarCount()));
        // Goods "4" is the detergent listed under category 211.
        assertEquals(1, cartQuantity("1", "4"));
    }

    @Test
    public void searchShowsHotKeywordsKeepsHistoryAndListsMatchingGoods() throws Exception {
        SearchActivity search = start(SearchActivity.class, null);
        View hot = search.findViewById(R.id.recycler_search_hot), history = search.findViewById(R.id.recycler_search_history);
        waitFor(() -> count(hot) == 4);
        assertEquals("大米\n食用油\n洗衣液\n纸巾\n", texts(laidOut(hot)));

        // The same word is searched twice. The history then holds it once, so a repeated keyword
        // is not listed again.
        type(search, R.id.et_search_input, "大米");
        click(search, R.id.tv_search_search);
        Intent intent = next(search);
        assertEquals("大米", intent.getStringExtra("keyWord"));
        type(search, R.id.et_search_input, "大米");
        click(search, R.id.tv_search_search);
        assertEquals("大米", next(search).getStringExtra("keyWord"));
        assertEquals("大米\n", texts(laidOut(history)));
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_noRecord).getVisibility());
        // A hot word starts the search directly, without typing.
        tap(hot, "纸巾");
        assertEquals("纸巾", next(search).getStringExtra("keyWord"));

        // The product list is built from the first search's Intent so newIntent can be delivered
        // to this same instance below.
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        View list = controller.get().findViewById(R.id.recycler_productList);
        waitFor(() -> count(list) == 1);
        assertTrue(texts(laidOut(list)).contains("东北大米 5kg"));
        // The product screen is single-task: a new search reaches the screen that is open.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, search.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // The new keyword arrives through onNewIntent and reloads the list in place.
        controller.newIntent(new Intent().putExtra("keyWord", "洗衣液"));
        waitFor(() -> count(list) == 1 && texts(laidOut(list)).contains("洗衣液 2kg"));

        click(search, R.id.relative_search_deleteHistory);
        // Clearing the history asks for confirmation first. sure() confirms it, after which the
        // list empties and the no-record text shows.
        sure();
        assertEquals(0, count(history));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_noRecord).getVisibility());
    }

    @Test
    public void searchRefusesAnEmptyWordAndAWordWithoutGoodsListsNothing() {
        SearchActivity search = start(SearchActivity.class, null);
        // The input is empty here, so the search is refused and no screen opens.
        click(search, R.id.tv_search_search);
        assertEquals("请输入搜索关键字", toast());
        assertEquals(null, next(search));

        ProductActivity products = start(ProductActivity.class, new Intent().putExtra("keyWord", "手机"));
        waitFor(() -> products.findViewById(R.id.relative_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, count(products.findViewById(R.id.recycler_productList)));
    }

    @Test
    public void addingGoodsOutOfStockIsRefusedWithTheServersMessage() {
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        View list = main.findViewById(R.id.recycler_home);
        waitFor(() -> count(list) == 5);
        // Row 4 is goods "5", whose stock the server reports as short.
        row(list, 4, R.id.relative_home_buyCar_item).performClick();
        waitFor(() -> "库存不足".equals(toast()));
        // The toast is checked again after settling so no later success toast replaces the
        // server's message.
        settle();
        assertEquals("库存不足", toast());
        assertEquals(View.GONE, main.findViewById(R.id.tv_main_buyCarCount).getVisibility());
        assertEquals(0, cartQuantity("1", "5"));
    }

    /**
     * Name shown in the row at adapter position 0, used to check the order after each sort.
     */
    private static String first(View list) {
        return ((TextView) row(list, 0, R.id.tv_productList_name_item)).getText().toString();
    }

    @Test
    public void productListSortsPagesAndAddsToCart() {
        synchronized (server) {
            // Goods 10 to 14 are added to category 211 with prices 1.00 to 5.00 (i - 9), each with
            // stock 10. This gives the list more than one page.
            for (int i = 10; i <= 14; i++) {
                JsonObject g = new JsonObject();
                for (String[] kv : new String[][]{{"id", "" + i}, {"title", "测试商品" + i}, {"price", (i - 9) + ".00"}, {"number", "10"},
                        {"cat_id", "211"}, {"mall", "normal"}, {"image", "/img/t.png"}}) g.addProperty(kv[0], kv[1]);
                server.state().getAsJsonArray("goods").add(g);
            }
        }
        login("13800000001");
        Activity products = start(ProductListActivity.class, null);
        View list = products.findViewById(R.id.recycler_productList);
        // The first page holds 10 rows, and the newest added goods, id 14, comes first.
        waitFor(() -> count(list) == 10);
        assertEquals("测试商品14", first(list));
        pullUp(products.findViewById(R.id.sr_productList), list);
        // Paging up adds the one remaining row, 11 in all. A further pull loads an empty page and
        // keeps the 11 rows.
        waitFor(() -> count(list) == 11);
        pullUp(products.findViewById(R.id.sr_productList), list);
        settle();
        assertEquals(11, count(list));

        String[][] orders = {{"relative_productList_synthesize", "东北大米 5kg"}, {"tv_productList_new", "小米 2kg"},
                {"tv_productList_sales", "抽纸 24包"}, {"relative_productList_price", "花生油 5L"}, {"relative_productList_price", "测试商品10"}};
        for (String[] o : orders) {
            // Sort controls are looked up by resource name so the table can pair each control with
            // the name expected first.
            click(products, products.getResources().getIdentifier(o[0], "id", products.getPackageName()));
            // The price control appears twice. The second tap reverses the order, putting the 1.00
            // test goods first.
            waitFor(() -> count(list) == 10 && o[1].equals(first(list)));
        }

        // After the last sort, row 0 is test goods 10. Two taps give a row badge of "2", a cart
        // count of 2, and two units of goods "10" on the server.
        row(list, 0, R.id.relative_productList_buyCar_item).performClick();
        waitFor(() -> "1".equals(((TextView) row(list, 0, R.id.tv_productList_buyCarCount_item)).getText().toString()));
        row(list, 0, R.id.relative_productList_buyCar_item).performClick();
        waitFor(() -> "2".equals(((TextView) row(list, 0, R.id.tv_productList_buyCarCount_item)).getText().toString()) && "2".equals(UserCache.getBuyCarCount()));
        assertEquals("加入购物车成功", toast());
        assertEquals(2, cartQuantity("1", "10"));

        // A coupon's goods, narrowed by a keyword.
        Activity coupon = start(ProductListActivity.class, new Intent().putExtra("couId", "2").putExtra("keyWord", "米"));
        View couponList = coupon.findViewById(R.id.recycler_productList);
        // The coupon's goods are narrowed by keyword to two rows, and 小米 2kg comes first.
        waitFor(() -> count(couponList) == 2 && "小米 2kg".equals(first(couponList)));
    }

    /**
     * Opens the main screen with a newer version offered by the server and returns the update
     * popup once it shows. Both update tests start here.
     */
    private PopupWindow updatePopup() {
        login("13800000001");
        // AppConfig fixed its folders when this JVM first loaded it: the device's storage stays there, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.DOWNLOAD_DIR).getParentFile().getParentFile().toPath());
        // Setting the server's version to "2.0" makes the app offer an update.
        server.setConfig("app_version", "2.0");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        start(MainActivity.class, null);
        waitFor(() -> popup() != null);
        assertEquals("1. 修复已知问题\n2. 优化购物体验", ((TextView) popup().getContentView().findViewById(R.id.tv_update_content_dialog)).getText().toString());
        return popup();
    }

    @Test
    public void appUpdateDownloadsTheNewVersionAndAsksAndroidToInstallIt() {
        PopupWindow popup = updatePopup();
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        // The installed app and the downloaded archive are given the same signature, so the
        // signature check passes.
        Signature[] ours = {new Signature("0123abcd")};
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = ours;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = ours;
        File apk = new File(AppConfig.DOWNLOAD_DIR, "shwupdate.apk");
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // Install requests are allowed, so the app can go straight to the install screen.
        pm.setCanRequestPackageInstalls(true);

        popup.getContentView().findViewById(R.id.tv_updateNow_dialog).performClick();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
        // The whole 8192-byte download is written and the progress bar reaches 100.
        assertEquals(8192, apk.length());
        assertEquals(100, ((ProgressBar) popup.getContentView().findViewById(R.id.pb_update_dialog)).getProgress());
    }

    @Test
    public void appUpdateDeletesADownloadThatIsNotSignedAsTheApp() {
        // No archive info is registered for the downloaded file, so its signature cannot match the
        // app's. The file is deleted and no install starts.
        PopupWindow popup = updatePopup();
        popup.getContentView().findViewById(R.id.tv_updateNow_dialog).performClick();
        waitFor(() -> "安装包校验失败，请重试!".equals(toast()));
        assertTrue(!new File(AppConfig.DOWNLOAD_DIR, "shwupdate.apk").exists());
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void webPagesOpenScreensThroughTheAndroidBridge() throws Exception {
        Activity web = start(WebActivity.class, new Intent().putExtra("webTitle", "活动").putExtra("webUrl", "http://127.0.0.1:" + server.port() + "/page/act?x=1"));
        // The object the page reaches as "android" is fetched from the WebView and called by
        // reflection.
        Object android = Shadows.shadowOf((WebView) web.findViewById(R.id.mWeb)).getJavascriptInterface("android");
        // Each row gives the bridge method, its arguments, the screen it must open, and the extra
        // name and value that screen must receive. A null extra name means no extra is checked.
        Object[][] calls = {
                {"product", new Object[]{"大米", ""}, ProductListActivity.class, "keyWord", "大米"},
                {"product", new Object[]{"", "111"}, ProductListActivity.class, "catId", "111"},
                {"shopDetails", new Object[]{"3"}, ShopDetailsActivity.class, "goods_id", "3"},
                {"brand", new Object[]{"2"}, BrandDetailsActivity.class, "brand_id", "2"},
                {"coupon", new Object[0], CouponActivity.class, null, null},
                {"secKillList", new Object[0], SecKillActivity.class, null, null},
                {"bestitemList", new Object[]{"111"}, BestitemListActivity.class, "catId", "111"},
                {"bestitemDetails", new Object[]{"7"}, BestitemShopDetailsActivity.class, "goods_id", "7"}};
        for (Object[] c : calls) {
            Object[] args = (Object[]) c[1];
            Class<?>[] types = new Class<?>[args.length];
            // Every bridge method takes only String parameters, so the signature is chosen by
            // argument count.
            java.util.Arrays.fill(types, String.class);
            android.getClass().getMethod((String) c[0], types).invoke(android, args);
            Intent intent = next(web);
            assertEquals(((Class<?>) c[2]).getName(), intent.getComponent().getClassName());
            if (c[3] != null) assertEquals(c[4], intent.getStringExtra((String) c[3]));
        }
        // An empty goods id opens nothing and shows a toast instead.
        android.getClass().getMethod("shopDetails", String.class).invoke(android, "");
        assertEquals("未获取到商品ID", toast());
        assertEquals(null, next(web));
        // An outside page opens without the user's token; a local file does not open.
        android.getClass().getMethod("outerLink", String.class).invoke(android, "http://127.0.0.1:" + server.port() + "/page/out?y=2");
        WebActivity outer = start(WebActivity.class, next(web));
        assertEquals("http://127.0.0.1:" + server.port() + "/page/out?y=2", Shadows.shadowOf((WebView) outer.findViewById(R.id.mWeb)).getLastLoadedUrl());
        // A file URL pointing into the app's private data is refused with a toast, and no web
        // screen opens.
        android.getClass().getMethod("outerLink", String.class).invoke(android, "file:///data/data/com.taltarex.sanheconsumer/shared_prefs/user.xml");
        assertEquals("外链地址无效", toast());
        assertEquals(null, next(web));
    }
}
