package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: a fresh stand-in server on a free port for each test, the app pointed at it
 * through the api.server setting, and ways to wait for the answers and to read the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = StubServer.start(0);
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
    }

    /**
     * api.server stays on the stopped server, so that a request still in flight fails here and goes nowhere else;
     * its answer is delivered within this test, not while the next one sets up.
     */
    @After
    public void stopServer() {
        server.stop();
        settle();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in 10 s");
    }

    /** Runs the main looper for a while (its clock 50 ms a step), so that requests in flight can answer. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Starts the activity and recreates it, as when the screen is turned; answers the new instance. */
    protected static <T extends Activity> T recreated(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().recreate().get();
    }

    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start another screen; answers its Intent. */
    protected static Intent awaitNext(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = next(activity)) != null);
        return next[0];
    }

    /** The latest popup window, or null. */
    protected static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the latest dialog to show the view with that id, clicks it and lets the main looper run. */
    protected static void clickDialog(int id) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the latest sure dialog. */
    protected static void sure() {
        clickDialog(R.id.tv_roadWork_sure_dialog);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click per frame). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with that id in the list's row at that child index, then lets the main looper run. */
    protected static void tap(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row at that adapter position of the activity's list, then lets the main looper run. */
    protected static void clickRow(Activity activity, int recycler, int position) {
        ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough to hold all its rows. */
    protected static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (RecyclerView) list;
    }

    /** The number of rows in a list's adapter. */
    protected static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Scrolls a list to its end, then drags its refresh layout up with the finger and lets go: load more. */
    protected static void pullUp(View sr, View list) {
        ((RecyclerView) list).scrollToPosition(count(list) - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = sr.getWidth() / 2f, y = sr.getHeight() - 10;
        sr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) sr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - 500 * i, 0));
        sr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y - 1500, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first seeded user (13800000001) as the server holds it. */
    protected JsonObject user() {
        synchronized (server) {
            return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        }
    }

    /** Posts a form to the server as the logged-in user; answers the body. */
    protected String post(String path, String... kv) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("token", UserCache.getToken());
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The bytes the URL answers. */
    protected static byte[] fetch(String url) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The server holds the uploaded picture under the object name that ends the URL the app sent on. */
    protected void assertStored(byte[] picture, String url) {
        assertArrayEquals(picture, fetch("http://127.0.0.1:" + server.port() + url.substring(url.lastIndexOf('/'))));
    }

    /** Logs a seeded user in through /api/login and stores the token as LoginActivity does. */
    protected void login(String phone) {
        try {
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:" + server.port() + "/api/login")
                    .post(new okhttp3.FormBody.Builder().add("user_name", phone).add("user_pass", "123456").build())
                    .build()).execute();
            UserCache.setToken(new org.json.JSONObject(response.body().string()).getJSONObject("data").getString("token"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** All texts shown under a view, joined by new lines. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** All texts shown on the activity's screen. */
    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits, the main looper's clock running, until the screen shows the text. */
    protected static void shows(Activity activity, String text) {
        waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return screen(activity).contains(text);
        });
    }

    /** Asserts that the screen shows the text now. */
    protected static void assertShows(Activity activity, String text) {
        String shown = screen(activity);
        assertTrue(shown, shown.contains(text));
    }

    /** The views under root with that id (View.NO_ID: those without one), in tree order. */
    protected static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The number pickers (a picker dialog's wheels) under root, in tree order. */
    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
