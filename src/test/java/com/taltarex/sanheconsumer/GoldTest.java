package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.GoldConvertRecordActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldHomeActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldShopActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.GoldTaskListActivity;
import com.taltarex.sanheconsumer.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 18: gold tasks, the gold shop, the gold log and exchange records. */
@Config(qualifiers = "h1600dp")
public class GoldTest extends AppTest {

    @Test
    public void goldHomeShowsGoldTasksAndGoodsAndLinksOn() {
        login("13800000001");
        GoldHomeActivity home = start(GoldHomeActivity.class, null);
        shows(home, "浏览日用百货");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("+0\n累计获得\n100") && shown.contains("金币兑换 保温杯\n库存:2\n500金币")
                && shown.contains("浏览粮油好物\n+10\n金币\n赚金币"));

        String[] opened = new String[5];
        click(home, R.id.tv_goldHome_goldDetails);
        opened[0] = next(home).getComponent().getClassName();
        click(home, R.id.tv_goldHomeHead_goldConvertRecord);
        opened[1] = next(home).getComponent().getClassName();
        click(home, R.id.tv_goldHomeHead_allGoldShop);
        opened[2] = next(home).getComponent().getClassName();
        clickNth(home, R.id.linear_goldHomeHeadShop_parent_item, 1);
        Intent goods = next(home);
        clickNth(home, R.id.tv_goldHome_taskDo_item, 0);
        Intent task = next(home);
        assertEquals(GoldDetailsActivity.class.getName() + GoldConvertRecordActivity.class.getName() + GoldShopActivity.class.getName(),
                opened[0] + opened[1] + opened[2]);
        assertEquals("2", goods.getStringExtra("goldId"));
        assertEquals(GoldTaskListActivity.class.getName() + "1", task.getComponent().getClassName() + task.getStringExtra("taskId"));
    }

    @Test
    public void browsingTaskCountsDownThenPaysItsGoldOnceAndOffersTheNextTask() {
        login("13800000001");
        GoldTaskListActivity task = start(GoldTaskListActivity.class, new Intent().putExtra("taskId", "1"));
        shows(task, "再浏览");
        String shown = texts(task.getWindow().getDecorView());
        assertTrue(shown, shown.contains("五常大米") || shown.contains("￥"));
        assertEquals(3, views(task, R.id.linear_goldTaskList_parent_item).size());

        clickNth(task, R.id.iv_goldTaskList_addBuy_item, 0);
        waitFor(() -> "加入购物车成功".equals(toast()));
        clickNth(task, R.id.linear_goldTaskList_parent_item, 1);
        Intent details = next(task);
        assertEquals(ShopDetailsActivity.class.getName() + "2", details.getComponent().getClassName() + details.getStringExtra("goods_id"));

        shows(task, "金币已发放");
        assertEquals("110", gold());
        sure();
        Intent nextTask = next(task);
        assertEquals("2", nextTask.getStringExtra("taskId"));
        assertTrue(task.isFinishing());

        GoldHomeActivity home = start(GoldHomeActivity.class, null);
        shows(home, "已完成");
        assertTrue(texts(home.getWindow().getDecorView()).contains("+10\n累计获得\n110"));
        clickNth(home, R.id.tv_goldHome_taskDo_item, 0);
        assertEquals("此任务已完成", toast());
        assertEquals(null, next(home));

        GoldTaskListActivity again = start(GoldTaskListActivity.class, new Intent().putExtra("taskId", "1"));
        shows(again, "再浏览");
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
        clickNth(shop, R.id.tv_goldShop_convert_item, 1);
        sure();
        waitFor(() -> "金币不足".equals(toast()));
        assertEquals("100", gold());

        GoldShopDetailsActivity details = start(GoldShopDetailsActivity.class, new Intent().putExtra("goldId", "1"));
        shows(details, "库存：10");
        assertTrue(texts(details.getWindow().getDecorView()).contains("金币兑换 环保购物袋\n50金币\n已兑换：3"));
        click(details, R.id.tv_goldShopDetails_nowConvert);
        sure();
        shows(details, "库存：9");
        assertEquals("50", gold());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        GoldConvertRecordActivity records = start(GoldConvertRecordActivity.class, null);
        shows(records, "金币兑换 环保购物袋");
        assertTrue(texts(records.getWindow().getDecorView()).contains("待发货"));
    }

    @Test
    public void goldLogPagesOnPullUp() {
        login("13800000001");
        synchronized (server) {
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
        assertTrue(texts(log.getWindow().getDecorView()), texts(log.getWindow().getDecorView()).contains("任务11\n-1金币\n111\n任务10\n+1金币"));
        assertEquals(10, views(log, R.id.tv_goldDetails_taskName_item).size());
        pullUp(log.findViewById(R.id.sr_goldDetails));
        shows(log, "签到奖励");
        assertEquals(12, views(log, R.id.tv_goldDetails_taskName_item).size());
    }

    /** Drags the content of a refresh layout up past its footer and lets go (load more). */
    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 800},
                {MotionEvent.ACTION_UP, 800}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, y - step[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, the main looper's clock running, until the screen shows the text. */
    private static void shows(Activity activity, String text) {
        waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    private String gold() {
        synchronized (server) {
            return server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsString();
        }
    }

    /** Confirms the latest sure dialog. */
    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_roadWork_sure_dialog).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickNth(Activity activity, int id, int n) {
        views(activity, id).get(n).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> views(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
