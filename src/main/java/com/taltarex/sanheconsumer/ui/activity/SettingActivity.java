/*
 * Settings screen whose rows open contact service, account log-off, the user agreement, the
 * privacy policy and feedback, all routed through mClick by view id. The agreement and privacy
 * rows open WebActivity with a title and a URL from UserCache. When the cached URL is empty, they
 * first post to the config endpoint, store the service phone and both URLs in UserCache, and then
 * open the requested page. If that request fails or its JSON lacks an expected key, no page opens.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面(联系客服/注销/用户使用协议/隐私政策/意见反馈)
 */
public class SettingActivity extends TransparencyBarActivity {

    //    上部分,中部分联系客服,注销,用户使用协议/隐私政策/意见反馈
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_setting_lianxi)
    TextView tvSettingLianxi;
    @BindView(R.id.tv_setting_zhuxiao)
    TextView tvSettingZhuxiao;
    @BindView(R.id.tv_setting_user)
    TextView tvSettingUser;
    @BindView(R.id.tv_setting_yinsi)
    TextView tvSettingYinsi;
    @BindView(R.id.tv_setting_yijian)
    TextView tvSettingYijian;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("设置");
    }


    /**
     * The ids listed here match the six views the view binding wires to this method; a click id
     * not in the switch does nothing.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.tv_setting_lianxi, R.id.tv_setting_zhuxiao, R.id.tv_setting_user, R.id.tv_setting_yinsi, R.id.tv_setting_yijian})
    void mClick(View view) {
        switch (view.getId()) {

            case R.id.relative_topRed_cancel:
//                finish
                finish();
                break;
            case R.id.tv_setting_lianxi:
//                联系客服
                PublicMethodUtils.relationSubstService(this);
                break;
            case R.id.tv_setting_zhuxiao:
//                注销账户
                startActivity(LogOffActivity.class);
                break;
            case R.id.tv_setting_user:
//                用户使用协议,缓存为空时请求配置接口
                if (UserCache.getUserDealAds().length() > 0) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("webTitle", "用户协议").putExtra("webUrl", UserCache.getUserDealAds()));
                } else {
                    // The type string chooses the page after the fetch: "user" opens the
                    // agreement, and any other value opens the privacy policy.
                    fetchConfigAndOpenWeb("user");
                }
                break;
            case R.id.tv_setting_yinsi:
//                隐私政策
                if (UserCache.getPrivacyAds().length() > 0) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("webTitle", "隐私政策").putExtra("webUrl", UserCache.getPrivacyAds()));

                } else {
                    fetchConfigAndOpenWeb("privacy");
                }
                break;
            case R.id.tv_setting_yijian:
//                意见反馈
                startActivity(OpinionActivity.class);
                break;
        }
    }

    /**
     * type is final so the anonymous callbacks can read it, both for choosing the page and for
     * againRequest's retry.
     */
    private void fetchConfigAndOpenWeb(final String type) {
        // Posts an empty parameter map to an absolute URL rather than a path like the coupon
        // request uses.
        OkGoUtil.postNoJoint("http://config.example/api/getconfig", new LinkedHashMap<String, String>(), new DialogCallBack(this) {
            @Override
            public void againRequest() {
                fetchConfigAndOpenWeb(type);
            }

            @Override
            public void mySuccess(final String json) {
                // Posting to the UI thread makes the cache writes and startActivity run on the
                // main thread whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Expects an "info" object holding three string keys. getString throws
                            // when one is missing, and the catch below then opens nothing. Any
                            // cache writes made before the missing key stay; for example, with no
                            // privacy_url, the phone and agreement URL are stored but no page
                            // opens.
                            jsonObject = jsonObject.getJSONObject("info");
//                        存入数据
                            UserCache.setSanheContact(jsonObject.getString("service_tel"));
                            UserCache.setUserDealAds(jsonObject.getString("agreement_url"));
                            UserCache.setPrivacyAds(jsonObject.getString("privacy_url"));

                            // Reads the URL back from the cache just written rather than from the
                            // JSON, so both paths open what UserCache holds.
                            if (type.equals("user")) {
                                startActivity(new Intent(SettingActivity.this, WebActivity.class).putExtra("webTitle", "用户协议").putExtra("webUrl", UserCache.getUserDealAds()));
                            } else {
                                startActivity(new Intent(SettingActivity.this, WebActivity.class).putExtra("webTitle", "隐私政策").putExtra("webUrl", UserCache.getPrivacyAds()));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Failure leaves the cache untouched, so the next tap on the same row fetches again.
            @Override
            public void myFailure(String errorMsg) {

            }
        });
    }


}
