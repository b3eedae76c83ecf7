/*
 * Registers a new account by phone number. A get-code tap sends an SMS request, and a register tap
 * posts the phone, password and code, then shows a confirmation dialog that closes the screen. All
 * taps go through mClick, which dispatches by view id, and each request uses a DialogCallBack
 * whose againRequest repeats the same call with the same parameters. The privacy and
 * user-agreement links use URLs cached in UserCache. When a cached URL is empty, the config is
 * fetched and stored first and the page opened afterwards, so later taps can skip the request.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.CountDownTimerUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_verifyCode)
    EditText etRegisterVerifyCode;
    @BindView(R.id.tv_register_getVerifyCode)
    TextView tvRegisterGetVerifyCode;
    @BindView(R.id.tv_register_register)
    TextView tvRegisterRegister;
    @BindView(R.id.tv_register_privacy)
    TextView tvRegisterPrivacy;
    @BindView(R.id.tv_register_deal)
    TextView tvRegisterDeal;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("新用户注册");
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_register_getVerifyCode, R.id.tv_register_register,
            R.id.tv_register_privacy, R.id.tv_register_deal})
    void mClick(View view) {
        // One handler serves the five ids listed in the annotation; no other view reaches this
        // switch.
        switch (view.getId()) {
            // 返回
            case R.id.relative_topRed_cancel:
                finish();
                break;
            // 获取短信验证码
            case R.id.tv_register_getVerifyCode:
                requestVerifyCode();
                break;
            // 注册
            case R.id.tv_register_register:
                submitRegister();
                break;
            // 隐私政策
            case R.id.tv_register_privacy:
				// A non-empty cached URL opens directly. An empty one goes through
				// fetchConfigAndOpenWeb, which stores the URL and then opens the same page.
				if (UserCache.getPrivacyAds().length() > 0) {
					startActivity(new Intent(RegisterActivity.this, WebActivity.class)
							.putExtra("webTitle", "隐私政策")
							.putExtra("webUrl", UserCache.getPrivacyAds()));
				} else {
					fetchConfigAndOpenWeb("privacy");
				}
                break;
            // 用户协议
            case R.id.tv_register_deal:
				if (UserCache.getUserDealAds().length() > 0) {
					startActivity(new Intent(RegisterActivity.this, WebActivity.class)
							.putExtra("webTitle", "用户协议")
							.putExtra("webUrl", UserCache.getUserDealAds()));
				} else {
					fetchConfigAndOpenWeb("user");
				}
                break;
        }
    }

    /** 提交注册 */
    private void submitRegister() {
        // 手机号码校验
        if (etRegisterPhone.getText() == null || etRegisterPhone.getText().toString().length() == 0) {
            // Fields are checked in the order phone, password, code, and only the first empty one
            // is reported. Nothing is sent until all three are non-empty, and only emptiness is
            // tested, not format.
            ToastUtils.show("请输入手机号码");
            return;
        }

        // 密码校验
        if (etRegisterPwd.getText() == null || etRegisterPwd.getText().toString().length() == 0) {
            ToastUtils.show("请输入登录密码");
            return;
        }

        // 验证码校验
        if (etRegisterVerifyCode.getText() == null || etRegisterVerifyCode.getText().toString().length() == 0) {
            ToastUtils.show("请输入短信验证码");
            return;
        }

        // The register request sends these values under the keys tel, pass and code; LinkedHashMap
        // keeps them in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("tel", etRegisterPhone.getText().toString());
        params.put("pass", etRegisterPwd.getText().toString());
        params.put("code", etRegisterVerifyCode.getText().toString());

        postRegister(params);
    }

    /** 提交注册 */
    private void postRegister(LinkedHashMap<String, String> params) {
        OkGoUtil.post("https://app.example/api/register",
                params, new DialogCallBack(this) {
                    @Override
                    public void myFailure(String error) {

                    }

                    @Override
                    public void mySuccess(String result) {
                        showRegisterSuccessDialog();
                    }

                    @Override
                    public void againRequest() {
                        // Replays the same map, so a retry sends the values taken at submit time
                        // even if the fields have changed since.
                        postRegister(params);
                    }
                });
    }

    /** 注册成功弹窗 */
    private void showRegisterSuccessDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_register, null);
        ((TextView)view.findViewById(R.id.tv_register_content_dialog)).setText("注册成功,请登录");

        // Set not cancelable, so back presses and outside taps do not dismiss it; the confirm
        // button closes both the dialog and this screen.
        MyDialog dialog = new MyDialog(this, view);
        dialog.setCancelable(false);
        dialog.show();

        view.findViewById(R.id.tv_register_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /** 请求验证码 */
    private void requestVerifyCode() {
        // Only the phone number is needed for a code, and the type parameter is fixed at "1" here.
        if (etRegisterPhone.getText() == null || etRegisterPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入手机号码");
            return;
        }

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mobile", etRegisterPhone.getText().toString());
        params.put("type", "1");

        postVerifyCode(params);
    }

    /** 提交获取验证码 */
    private void postVerifyCode(LinkedHashMap<String, String> params) {
        OkGoUtil.post("https://app.example/api/sendsms",
                params, new DialogCallBack(this) {
                    @Override
                    public void myFailure(String error) {

                    }

                    @Override
                    public void mySuccess(String result) {
                        ToastUtils.show("发送成功");
                        // 开始计时倒计时
                        CountDownTimerUtils util = new CountDownTimerUtils(RegisterActivity.this,
                                tvRegisterGetVerifyCode, 60000, 1000);
                        util.start();
                    }

                    @Override
                    public void againRequest() {
                        postVerifyCode(params);
                    }
                });
    }

    /** 获取配置参数，以便打开隐私协议 */
    private void fetchConfigAndOpenWeb(final String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        OkGoUtil.postNoJoint("https://app.example/api/getconfig",
                params, new DialogCallBack(this) {
                    @Override
                    public void myFailure(String error) {

                    }

                    @Override
                    public void mySuccess(final String result) {
                        // Parsing and navigation run on the UI thread whichever thread delivers
                        // the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // All three values come from the "info" object. A missing key
                                    // throws JSONException after any earlier keys were saved, and
                                    // then no page opens; e.g. without privacy_url, the contact
                                    // and agreement URL are stored but no web page starts.
                                    JSONObject jsonObject = new JSONObject(result)
                                            .getJSONObject("info");
                                    // 保存公共配置
                                    UserCache.setSanheContact(jsonObject.getString("service_tel"));// 联系电话
                                    UserCache.setUserDealAds(jsonObject.getString("agreement_url"));// 用户协议
                                    UserCache.setPrivacyAds(jsonObject.getString("privacy_url"));// 隐私政策
                                    // With "user" the agreement page opens; every other type,
                                    // including "privacy", falls to the privacy branch.
                                    if (type.equals("user")) {
                                        // 跳转用户协议网页
                                        startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                                                .putExtra("webTitle", "用户协议")
                                                .putExtra("webUrl", UserCache.getUserDealAds()));
                                    } else {
                                        // 跳转隐私政策网页
                                        startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                                                .putExtra("webTitle", "隐私政策")
                                                .putExtra("webUrl", UserCache.getPrivacyAds()));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void againRequest() {
                        // The retry keeps the same type, so it opens the same page the original
                        // tap asked for.
                        fetchConfigAndOpenWeb(type);
                    }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
