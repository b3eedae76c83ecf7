/*
 * Drives the splash and login screens under Robolectric against AppTest's local server. It checks
 * five things: the start-page image download, skipping the agreement popup once a token is stored,
 * the checks made before any submit, server-accepted and server-refused logins, and the agreement
 * links. agreedLogin ticks the agreement first so its submits get past the agree-first refusal.
 * The image test overrides two static AppConfig fields and puts them back in finally so other
 * tests see the usual values.
 */
package com.taltarex.sanheconsumer;

import android.Manifest;
import android.content.Intent;

import com.taltarex.sanheconsumer.config.AppConfig;
import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.ui.activity.MainActivity;
import com.taltarex.sanheconsumer.ui.activity.SplishActivity;
import com.taltarex.sanheconsumer.ui.activity.WebActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: the splash image, the next start, logging in, and the agreement links on the login screen. */
public class LoginTest extends AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens a fresh login screen and ticks the agreement before filling the form, because an
     * unticked box is refused before the fields are even checked. The server answers later, so
     * callers wait for the toast or the next activity.
     */
    private LoginActivity agreedLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.iv_login_agree);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.tv_login_submit);
        return login;
    }

    @Test
    public void splashDownloadsTheStartPageImageThenAsksForTheAgreement() {
        // Keeps the static values so the finally block can restore them however the assertions
        // end.
        String url = AppConfig.startPageUrl, dir = AppConfig.cacheDir;
        try {
            // Points the download at the test server's image route, so no outside host is needed.
            AppConfig.startPageUrl = "http://127.0.0.1:" + server.port() + "/img/startpage.png";
            // Given with a trailing separator; the check below looks for startpage.png directly in
            // the temporary root.
            AppConfig.cacheDir = tmp.getRoot().getPath() + File.separator;
            // Granted up front so the splash screen already holds storage permission when it
            // writes the image.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            start(SplishActivity.class, null);
            // The file is checked only after the popup is up, so this test relies on the download
            // finishing by then.
            waitFor(() -> popup() != null && popup().isShowing());
            // A non-zero length shows bytes were written, not just an empty file created.
            assertTrue(new File(tmp.getRoot(), "startpage.png").length() > 0);
        } finally {
            AppConfig.startPageUrl = url;
            AppConfig.cacheDir = dir;
        }
    }

    @Test
    public void nextStartWithATokenOpensMainWithoutTheAgreement() {
        // With the agreement recorded and login storing a token, the splash screen should go
        // straight to MainActivity.
        UserCache.setProtocol("yes");
        login("13800000001");
        SplishActivity splash = start(SplishActivity.class, null);
        settle();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // No popup means the agreement dialog was skipped on this start.
        assertNull(popup());
    }

    @Test
    public void loginRefusesUntilAgreedAndFilled() {
        LoginActivity login = start(LoginActivity.class, null);
        // Nothing ticked or typed yet, so the agreement check is the first one hit.
        click(login, R.id.tv_login_submit);
        assertEquals("请先阅读并同意户协议和隐私政策", toast());
        click(login, R.id.iv_login_agree);
        click(login, R.id.tv_login_submit);
        // Once agreed, the empty phone is reported; the password is checked only after a phone is
        // present.
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_login_phone, "13800000001");
        click(login, R.id.tv_login_submit);
        assertEquals("请输入登录密码", toast());
        settle();
        // None of the three refusals led to another screen, even after pending work ran.
        assertNull(next(login));
    }

    @Test
    public void seededUserLogsInToMainWithFourTabsAndTheServersCartCount() throws Exception {
        LoginActivity login = agreedLogin("13800000001", "123456");
        Intent main = awaitNext(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("登录成功", toast());
        // Adds three of goods 1 straight through the server's HTTP route with the new token, so
        // the badge below can only come from the server's cart count.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:" + server.port() + "/owner/add_cart")
                .post(new okhttp3.FormBody.Builder().add("token", UserCache.getToken()).add("id", "1").add("goods_number", "3").build())
                .build()).execute().close();

        // Started with the login screen's own intent, so it gets whatever extras login passed on.
        MainActivity activity = start(MainActivity.class, main);
        // texts() ends each text with a newline, so this is four tabs in this order.
        assertEquals("首页\n全部商品\n购物车\n我的\n", texts(activity.findViewById(R.id.tabLayout_main)));
        // The count arrives asynchronously, hence waiting rather than asserting once.
        waitFor(() -> text(activity, R.id.tv_main_buyCarCount).equals("3"));
    }

    @Test
    public void serverRefusalsStayOnLogin() {
        LoginActivity login = agreedLogin("13800000001", "654321");
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // A second seeded phone with the right password is still refused, with a different
        // message, so acceptance depends on the account as well as the password.
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.tv_login_submit);
        waitFor(() -> "请在对应客户端登录账号".equals(toast()));
        assertNull(next(login));
        // Neither refusal stored a token.
        assertEquals("", UserCache.getToken());
    }

    @Test
    public void agreementLinksOpenWebActivityWithTheConfigUrls() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_login_userDeal);
        Intent web = awaitNext(login);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("webTitle"));
        // The link follows the configured host, the test server, with from=app appended.
        assertEquals("http://127.0.0.1:" + server.port() + "/page/agreement?from=app", web.getStringExtra("webUrl"));

        click(login, R.id.tv_login_privacyDeal);
        // The screen is already up, so the second link is read with plain next().
        web = next(login);
        assertEquals("隐私政策", web.getStringExtra("webTitle"));
        assertEquals("http://127.0.0.1:" + server.port() + "/page/privacy?from=app", web.getStringExtra("webUrl"));
    }
}
