/*
 * Drives the login screen: a consent toggle, links to the user and privacy agreements, navigation
 * to registration and password reset, and login submission. attemptLogin checks consent, then
 * phone, then password, before requestLogin posts the credentials. Only a response whose userlevel
 * is "4" stores the token and nickname and opens MainActivity. The agreement links use URLs cached
 * in UserCache and fetch the config first when the cache is empty. Pressing back twice within two
 * seconds exits the app.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.app.App;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends TransparencyBarActivity {
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login_forgetPwd)
    TextView tvLoginForgetPwd;
    @BindView(R.id.tv_login_submit)
    TextView tvLoginSubmit;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_userDeal)
    TextView tvLoginUserDeal;
    @BindView(R.id.tv_login_privacyDeal)
    TextView tvLoginPrivacyDeal;
    @BindView(R.id.iv_login_agree)
    ImageView ivLoginAgree;

    /**
     * Consent state, changed only by taps on iv_login_agree; attemptLogin refuses to log in while
     * it is false.
     */
    private boolean agreed = false;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        App.finishOtherActivities(this);
        // On a fresh instance agreed is false, so the unchecked drawable is shown; the branch
        // keeps the icon matching the field.
        if (agreed) ivLoginAgree.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
        else ivLoginAgree.setImageDrawable(getResources().getDrawable(R.drawable.weixuanzhong));

        setBarColor(true);

    }

    @OnClick({R.id.tv_login_forgetPwd, R.id.tv_login_submit, R.id.tv_login_register, R.id.tv_login_userDeal, R.id.tv_login_privacyDeal, R.id.iv_login_agree})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_privacyDeal:
                // An empty cached URL sends the request through openAgreementPage, which fills the
                // cache and then opens the page.
                if (UserCache.getPrivacyAds().length() > 0)
                    startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("webTitle", "隐私政策").putExtra("webUrl", UserCache.getPrivacyAds()));
                else openAgreementPage("privacy");
                break;
            case R.id.tv_login_userDeal:
                if (UserCache.getUserDealAds().length() > 0)
                    startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("webTitle", "用户协议").putExtra("webUrl", UserCache.getUserDealAds()));
                else openAgreementPage("user");
                break;
            case R.id.iv_login_agree:
                // Flips consent and swaps the icon; for example, false becomes true and shows
                // xuanzhong.
                agreed = !agreed;
                if (agreed)
                    ivLoginAgree.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                else
                    ivLoginAgree.setImageDrawable(getResources().getDrawable(R.drawable.weixuanzhong));
                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_forgetPwd:
                startActivity(ForgetPwdOneActivity.class);
                break;
            case R.id.tv_login_submit:
                attemptLogin();
                break;
        }
    }

    /**
     * 打开服务协议等相关页面
     * @param type 区分打开哪个
     */
    private void openAgreementPage(final String type) {


        // The config request carries no parameters.
        final LinkedHashMap<String, String> requestInfo = new LinkedHashMap<>();

        OkGoUtil.postNoJoint("http://api.example/api/getconfig", requestInfo, new DialogCallBack(LoginActivity.this) {
            @Override
            public void mySuccess(final String resultInfo) {
                // Parsing and startActivity are posted to the UI thread, whichever thread calls
                // mySuccess.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //请求成功的业务逻辑
                        try {
                            // Expects an "info" object holding three string keys. A missing key
                            // throws JSONException, which is only printed. The setters before that
                            // key have already run, and no page opens. For example, with
                            // privacy_url absent, the phone and agreement URL are cached but
                            // nothing opens.
                            JSONObject info = new JSONObject(resultInfo).getJSONObject("info");
                            UserCache.setSanheContact(info.getString("service_tel"));
                            UserCache.setUserDealAds(info.getString("agreement_url"));
                            UserCache.setPrivacyAds(info.getString("privacy_url"));
                            // Any type other than "user" opens the privacy page.
                            if (type.equals("user"))
                                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("webTitle", "用户协议").putExtra("webUrl", UserCache.getUserDealAds()));
                            else
                                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("webTitle", "隐私政策").putExtra("webUrl", UserCache.getPrivacyAds()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void myFailure(String message) {
                //请求失败
            }

            @Override
            public void againRequest() {
                // A retry keeps the same type, so it opens the page the user asked for.
                openAgreementPage(type);
            }
        });
    }

    private void attemptLogin() {


        // Checks run in this order and stop at the first failure, so the user sees only one toast
        // at a time.
        if (!agreed) {
            ToastUtils.show("请先阅读并同意户协议和隐私政策");
            return;
        }
        // Only an empty field is rejected; the text is not trimmed, so spaces alone pass.
        if (etLoginPhone.getText() == null || etLoginPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (etLoginPwd.getText() == null || etLoginPwd.getText().toString().length() == 0) {
            ToastUtils.show("请输入登录密码");
            return;
        }

        final LinkedHashMap<String, String> requestInfo = new LinkedHashMap<>();
        // The two keys go in insertion order, which LinkedHashMap keeps.
        requestInfo.put("user_name", etLoginPhone.getText().toString());
        requestInfo.put("user_pass", etLoginPwd.getText().toString());

        requestLogin(requestInfo);
    }


    /**
     * 请求登录
     *
     * @param requestInfo 请求实体
     */
    private void requestLogin(final LinkedHashMap<String, String> requestInfo) {


        OkGoUtil.post("https://api.example/api/login", requestInfo, new DialogCallBack() {
            @Override
            public void mySuccess(String resultInfo) {
                try {
                    JSONObject jsonObj=new JSONObject(resultInfo);
                    // Only the string "4" is accepted; any other level gets a toast and nothing is
                    // stored. A missing key throws, is printed, and also stores nothing.
                    if (jsonObj.getString("userlevel").equals("4")){
                        UserCache.setToken(jsonObj.getString("token"));
                        UserCache.setUserNick(jsonObj.getString("usernick"));
                        ToastUtils.show("登录成功");
                        startActivity(MainActivity.class);
                    }else ToastUtils.show("请在对应客户端登录账号");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String message) {
                //请求失败
            }

            @Override
            public void againRequest() {
                // A retry resends the same map object.
                requestLogin(requestInfo);
            }
        });
    }

    // 两秒内连按两次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's ACTION_DOWN and returns true, which stops the default back
        // handling; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with last = 0, a press at 10000 gives a difference above 2000, so the hint
            // shows and last becomes 10000. A press at 11500 (difference 1500) exits. A press at
            // 12500 instead (difference 2500) would show the hint again and reset last.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Every tracked activity is finished before System.exit(0) ends the process.
                App.finishAllActivities();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
