/*
 * Walks the app from its launch activity through up to six screens against a local stub server. It
 * prints each screen's visible texts, any popup over it and any new toast. Each screen gets a full
 * create-to-resume setup, then the main looper runs in real time so the server's answers arrive.
 * The activity that screen started, if any, becomes the next screen. It taps the agreement popup's
 * confirm button, and on the login screen it types the credentials taken from system properties.
 */
package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the program: the stand-in server, then the app under Robolectric as Android starts it (the
 * Application, then the manifest's MAIN/LAUNCHER activity), printing each screen it reaches with its
 * visible texts. It accepts the agreement, and logs in when -Dstart.phone and -Dstart.password are given.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // start.port selects the port. The default 0 lets the server take any free port, which
        // server.port() then reports.
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        // Set before the first activity is built, so the app sends its requests to this server and
        // not to the host in its own configuration.
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port());
        try {
            // The package manager resolves the manifest's MAIN/LAUNCHER activity. Its component
            // class name is what open() instantiates.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = open(intent);
            // The walk stops once a screen starts no further activity, or after six screens, so a
            // loop between screens cannot run forever.
            for (int screens = 0; activity != null && screens < 6; screens++) {
                // This is the latest popup from the whole run, possibly left over from an earlier
                // screen, so it is handled only while it is still showing.
                PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (popup != null && popup.isShowing()) {
                    System.out.println("-- over it, a popup:\n" + texts(popup.getContentView()));
                    // Only a popup that contains the agreement's confirm view gets tapped. Any
                    // other popup is just printed.
                    View agree = popup.getContentView().findViewById(R.id.tv_protocol_sure_dialog);
                    if (agree != null) {
                        System.out.println("-- tapping \"" + ((TextView) agree).getText() + "\"");
                        agree.performClick();
                    }
                }
                // Login is attempted only on the screen that has the submit button, and only when
                // start.phone is set. start.password defaults to "".
                if (activity.findViewById(R.id.tv_login_submit) != null && System.getProperty("start.phone") != null) {
                    // The agreement box is ticked first, and the looper runs briefly so the click
                    // is processed before the fields are filled and submitted.
                    activity.findViewById(R.id.iv_login_agree).performClick();
                    run(100);
                    ((TextView) activity.findViewById(R.id.et_login_phone)).setText(System.getProperty("start.phone"));
                    ((TextView) activity.findViewById(R.id.et_login_pwd)).setText(System.getProperty("start.password", ""));
                    System.out.println("-- logging in as " + System.getProperty("start.phone"));
                    activity.findViewById(R.id.tv_login_submit).performClick();
                }
                // Two real seconds let the login or other request answer and the screen start its
                // successor before the next activity is read.
                run(2000);
                // Null when this screen started nothing, which sets activity to null and ends the
                // loop.
                Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : open(next);
            }
        } finally {
            // In finally, so the server's port is freed even when a screen throws.
            server.stop();
        }
    }

    /**
     * Creates the activity from the Intent's component with setup(), which runs it from create
     * through resume, waits 1.5 s for its first requests, then prints its texts. The Intent must
     * name an explicit component.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(1500);
        System.out.println("== " + type.getSimpleName() + " ==\n" + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** Runs the main looper for a while in real time, so that answers from the server arrive. */
    private static void run(long millis) throws InterruptedException {
        String toast = ShadowToast.getTextOfLatestToast();
        // Each step advances the looper's clock by 50 ms but sleeps only 20 ms of real time. For
        // example, 1500 ms gives at most about 75 steps, so the app's clock can move ahead up to
        // about 3.75 s while OkHttp threads have real time to answer.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        String now = ShadowToast.getTextOfLatestToast();
        // A toast is printed only if its text differs from the one before the wait. A second toast
        // with the same text is not reported.
        if (now != null && !now.equals(toast)) {
            System.out.println("-- toast: " + now);
        }
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree, so hidden
        // texts never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty texts are listed one per line, indented two spaces, in depth-first tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
