/*
 * Runs the account screens under Robolectric against the fresh stub server that AppTest starts for
 * each test. A test starts one activity, types into its fields, clicks, then waits for a toast, a
 * dialog or the next started screen. Outcomes are then checked against the server through direct
 * HTTP posts, mostly a login whose answer code is 1 on success and 0 otherwise.
 */
package com.taltarex.sanheconsumer;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltarex.sanheconsumer.ui.activity.ChangePwdActivity;
import com.taltarex.sanheconsumer.ui.activity.ForgetPwdOneActivity;
import com.taltarex.sanheconsumer.ui.activity.ForgetPwdTwoActivity;
import com.taltarex.sanheconsumer.ui.activity.LogOffActivity;
import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.ui.activity.MainActivity;
import com.taltarex.sanheconsumer.ui.activity.OpinionActivity;
import com.taltarex.sanheconsumer.ui.activity.RegisterActivity;
import com.taltarex.sanheconsumer.ui.activity.SettingActivity;
import com.taltarex.sanheconsumer.ui.activity.SplishActivity;
import com.taltarex.sanheconsumer.ui.activity.WebActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 7: register, reset and change the password, settings, feedback, log off, the web page and log out. */
public class AccountTest extends AppTest {

    /** Posts a form to the stand-in server and returns its answer's code (1 = success). */
    private int call(String path, String... kv) {
        // kv holds name and value pairs in turn, so an odd count throws when the last name has no
        // value.
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The post is synchronous on the test thread with a new client, so it does not depend on
        // the main looper. The response is closed by try-with-resources.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path).post(form.build()).build()).execute()) {
            return new JSONObject(r.body().string()).getInt("code");
        } catch (Exception e) {
            // Any failure, whether a refused connection, a non-JSON body or a missing code, fails
            // the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike AppTest.login(phone), this takes any password and stores no token. It only reports
     * whether the server accepts the pair.
     */
    private int login(String phone, String password) {
        return call("/api/login", "user_name", phone, "user_pass", password);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(int id) {
        // Waits because the dialog opens only after the server answers. The view check ensures the
        // latest dialog is the one that has this text.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(id) != null);
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_register_phone, "13900000009");
        click(register, R.id.tv_register_getVerifyCode);
        // The SMS request answers asynchronously, so the code is read from the server only after
        // its success toast has appeared.
        waitFor(() -> "发送成功".equals(toast()));
        type(register, R.id.et_register_pwd, "secret9");
        // issuedCode reads the code the server generated for this phone, standing in for the text
        // message.
        type(register, R.id.et_register_verifyCode, server.issuedCode("13900000009"));
        click(register, R.id.tv_register_register);
        assertEquals("注册成功,请登录", dialogText(R.id.tv_register_content_dialog));
        clickDialog(R.id.tv_register_sure_dialog);
        // Confirming the success dialog closes the register screen.
        assertTrue(register.isFinishing());
        // A direct login proves the server stored the new account with this password.
        assertEquals(1, login("13900000009", "secret9"));
    }

    @Test
    public void registerRefusesEmptyFieldsAWrongCodeAndAKnownPhone() {
        RegisterActivity register = start(RegisterActivity.class, null);
        click(register, R.id.tv_register_getVerifyCode);
        // The empty-field checks run locally and toast at once, so no wait is needed. Phone,
        // password and SMS code are checked in that order.
        assertEquals("请输入手机号码", toast());
        type(register, R.id.et_register_phone, "13900000009");
        click(register, R.id.tv_register_register);
        assertEquals("请输入登录密码", toast());
        type(register, R.id.et_register_pwd, "secret9");
        click(register, R.id.tv_register_register);
        assertEquals("请输入短信验证码", toast());
        type(register, R.id.et_register_verifyCode, "000000");
        click(register, R.id.tv_register_register);
        // This check needs the server's answer, hence the wait.
        waitFor(() -> "验证码错误".equals(toast()));
        type(register, R.id.et_register_phone, "13800000001");
        click(register, R.id.tv_register_register);
        // The test expects this answer for a registered phone even though the code "000000" is
        // still in the field.
        waitFor(() -> "该手机号已注册".equals(toast()));
        assertFalse(register.isFinishing());
        // Every attempt was refused, so no account was created.
        assertEquals(0, login("13900000009", "secret9"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdOneActivity forget = start(ForgetPwdOneActivity.class, null);
        type(forget, R.id.et_forgetPwdOne_phone, "13800000003");
        click(forget, R.id.tv_forgetPwdOne_getVerifyCode);
        waitFor(() -> "发送成功".equals(toast()));
        type(forget, R.id.et_forgetPwdOne_verifyCode, server.issuedCode("13800000003"));
        type(forget, R.id.et_forgetPwdOne_pwd, "newpass");
        click(forget, R.id.tv_forgetPwdOne_next);
        // The reset screen uses the same dialog view ids as registration.
        assertEquals("修改成功,请用新密码登录", dialogText(R.id.tv_register_content_dialog));
        clickDialog(R.id.tv_register_sure_dialog);
        assertTrue(forget.isFinishing());
        assertEquals(1, login("13800000003", "newpass"));
        // The seeded password 123456 no longer works after the reset.
        assertEquals(0, login("13800000003", "123456"));
    }

    @Test
    public void secondResetStepSetsThePasswordWithTheCodeItIsGiven() {
        // type 2 is passed as the reset kind of SMS. The code is requested directly so that the
        // second step can be started on its own with the code in its Intent.
        assertEquals(1, call("/api/sendsms", "mobile", "13800000003", "type", "2"));
        ForgetPwdTwoActivity two = start(ForgetPwdTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ForgetPwdTwoActivity.class).putExtra("mobile_phone", "13800000003").putExtra("code", server.issuedCode("13800000003")));
        type(two, R.id.et_forgetPwdTwo_pwd1, "newpass");
        // A mismatched repeat is caught locally, and no request is sent.
        type(two, R.id.et_forgetPwdTwo_pwd2, "newpas");
        click(two, R.id.tv_forgetPwdTwo_sure);
        assertEquals("两次输入的密码不一致,请重新输入", toast());
        type(two, R.id.et_forgetPwdTwo_pwd2, "newpass");
        click(two, R.id.tv_forgetPwdTwo_sure);
        // A successful reset leads to the login screen, with the toast shown afterwards.
        assertEquals(LoginActivity.class.getName(), awaitNext(two).getComponent().getClassName());
        assertEquals("修改成功", toast());
        assertEquals(1, login("13800000003", "newpass"));
    }

    @Test
    public void changePasswordChecksTheRepeatAndTheOldPassword() {
        // Logs in the seeded user with 123456 and stores the token the change request needs.
        login("13800000001");
        ChangePwdActivity change = start(ChangePwdActivity.class, null);
        type(change, R.id.et_changePwd_oldPwd, "000000");
        type(change, R.id.et_changePwd_pwd1, "newpass");
        type(change, R.id.et_changePwd_pwd2, "newpas");
        click(change, R.id.tv_changePwd_sure);
        // The repeat is compared locally before the old password goes to the server.
        assertEquals("两次输入的新密码不一致", toast());
        type(change, R.id.et_changePwd_pwd2, "newpass");
        click(change, R.id.tv_changePwd_sure);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        type(change, R.id.et_changePwd_oldPwd, "123456");
        click(change, R.id.tv_changePwd_sure);
        // The screen closes only after the server accepts the old password.
        waitFor(change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(1, login("13800000001", "newpass"));
    }

    @Test
    public void settingsOpenTheConfigPagesAndDialTheServicePhone() {
        SettingActivity settings = start(SettingActivity.class, null);
        click(settings, R.id.tv_setting_user);
        Intent web = awaitNext(settings);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The two page URLs point at this test's server and carry from=app.
        assertEquals("http://127.0.0.1:" + server.port() + "/page/agreement?from=app", web.getStringExtra("webUrl"));
        click(settings, R.id.tv_setting_yinsi);
        assertEquals("http://127.0.0.1:" + server.port() + "/page/privacy?from=app", next(settings).getStringExtra("webUrl"));

        click(settings, R.id.tv_setting_lianxi);
        assertEquals("确定要联系客服吗?", dialogText(R.id.tv_roadWork_content_dialog));
        sure();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
        // number checked is the service phone the server provides.
        Intent dial = next(settings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0001", dial.getDataString());
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithText() {
        login("13800000001");
        OpinionActivity opinion = start(OpinionActivity.class, null);
        click(opinion, R.id.tv_opinion_commit);
        assertEquals("请输入您要反馈的内容", toast());
        type(opinion, R.id.et_opinion, "送货很快");
        click(opinion, R.id.tv_opinion_commit);
        waitFor(opinion::isFinishing);
        assertEquals("反馈成功", toast());
        // State is read under the server's lock, as AppTest.user does, because the server's
        // request threads change it.
        synchronized (server) {
            assertTrue(server.state().getAsJsonArray("opinions").toString().contains("送货很快"));
        }
    }

    @Test
    public void logOffEndsTheAccount() {
        login("13800000003");
        LogOffActivity logOff = start(LogOffActivity.class, null);
        click(logOff, R.id.tv_logOff_sure);
        sure();
        waitFor(logOff::isFinishing);
        assertEquals("提交成功,您的账号将在三个工作日内注销完毕", toast());
        // After log-off the seeded password is refused, so the account is gone.
        assertEquals(0, login("13800000003", "123456"));
    }

    @Test
    public void webActivityLoadsTheUrlWithTheToken() {
        login("13800000001");
        String url = "http://127.0.0.1:" + server.port() + "/page/agreement?from=app";
        WebActivity web = start(WebActivity.class, new Intent().putExtra("webTitle", "用户协议").putExtra("webUrl", url));
        assertEquals("用户协议", text(web, R.id.tv_topRed_title));
        // The token is joined with & because the URL already has a query string.
        assertEquals(url + "&token=" + UserCache.getToken(), Shadows.shadowOf((WebView) web.findViewById(R.id.mWeb)).getLastLoadedUrl());
    }

    @Test
    public void logOutFromTheMeTabClearsTheTokenAndTheNextStartGoesToLogin() {
        // With the agreement already accepted, the splash screen goes on without its agreement
        // popup.
        UserCache.setProtocol("yes");
        login("13800000001");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tv_me_logout);
        sure();
        assertEquals("退出成功", toast());
        // Logout leaves the token empty, the value UserCache gives for a missing key.
        assertEquals("", UserCache.getToken());
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        SplishActivity splash = start(SplishActivity.class, null);
        // Advances the looper's clock so the splash screen's posted start of the next screen runs.
        settle();
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        // popup() gives the latest popup window shown in this test, so null means no popup ever
        // appeared.
        assertNull(popup());
    }
}
