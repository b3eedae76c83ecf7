/*
 * Shows the launch screen, may refresh its image, asks once for agreement to the user terms and
 * then opens the next screen. onCreate binds the image view and calls loadSplashImage, which shows
 * a cached image if one exists and downloads a new one when storage permission is held and a URL
 * is configured. Every branch of loadSplashImage ends by calling checkProtocol. checkProtocol goes
 * straight to navigateToNext when an agreement flag is stored; otherwise it fetches configuration
 * and shows a popup whose agree button stores the flag before navigating. navigateToNext waits
 * half a second on the shared handler, opens either the main or the login screen, and finishes
 * this activity.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.b_2;
import com.orhanobut.logger.Logger;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.app.App;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.config.AppConfig;
import com.taltarex.sanheconsumer.utils.DensityUtil;
import com.taltarex.sanheconsumer.utils.DownloadUtil;
import com.taltarex.sanheconsumer.utils.EncryptUtils;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 启动页
 */
public class SplishActivity extends TransparencyBarActivity {
    @BindView(R.id.iv_splish_bg)
    ImageView ivSplishBg;                   //图片加载区域
    /**
     * Created in onCreate and used only for the delayed navigation posts; navigateToNext depends
     * on it being set before it runs.
     */
    private Handler handler;
    /**
     * Both storage permissions must be granted for the download path; this class only checks them
     * and never asks for them, so without them the image is not refreshed.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher theme is set before setContentView so the inflated layout picks up its
        // attributes.
        setTheme(R.style.AppTheme_Launcher);
        setContentView(R.layout.activity_splish);
        ButterKnife.bind(this);
        // Shows the bundled image at once; loadSplashImage may then replace it with the cached
        // file.
        ivSplishBg.setImageDrawable(getResources().getDrawable(R.mipmap.startpage));
        handler = new SplashHandler(this);
        loadSplashImage();
    }

    private void loadSplashImage() {
        //如果不是第1次进入app,此时有本地用于显示闪屏的图片
        File localSplash = new File(AppConfig.cacheDir + "startpage.png");
        // A cached file counts only if it exists and is non-empty; a zero-length file falls back
        // to the bundled image.
        if (localSplash.exists() && localSplash.length() > 0) {
            ivSplishBg.setImageURI(Uri.fromFile(localSplash));
        } else {
            ivSplishBg.setImageDrawable(getResources().getDrawable(R.mipmap.startpage));
        }
        //检查权限
        if (PublicMethodUtils.hasPermissions(this, permissions)) {
            File file = new File(AppConfig.cacheDir, ".nomedia");
            if (!file.exists()) {
                // mkdirs also creates the cache directory itself when it is absent, so the
                // download below has a folder to write into; the .nomedia entry is created as a
                // directory.
                file.mkdirs();
            }
            // An empty start-page URL skips the download and moves straight on to the agreement
            // check.
            if (!TextUtils.isEmpty(AppConfig.startPageUrl)) {
                DownloadUtil downloadUtil = new DownloadUtil();
                // The downloaded file becomes the cached startpage.png but is not shown now; it
                // appears on the next launch through the check above. The agreement check waits
                // until the download ends.
                downloadUtil.download("StartPageUpdate", AppConfig.cacheDir, "startpage.png", AppConfig.startPageUrl, new DownloadUtil.Callback() {
                    @Override
                    public void onSuccess(File file) {
                        Logger.e("下载开屏页完成", new Object[0]);
                        checkProtocol();
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged and the flow continues exactly as on success, so
                        // a failed download does not stop start-up.
                        Logger.e("下载开屏页失败", new Object[0]);
                        checkProtocol();
                    }
                });
            } else {
                checkProtocol();
            }
        } else {
            checkProtocol();
        }
    }

    /**
     * 协议弹框
     */

    private void checkProtocol() {
        // An empty stored flag means the user has not yet agreed; any stored value skips the
        // popup.
        if (UserCache.getProtocol().length() == 0) {
            // The request chain receives the signed map from buildSignedParams and a
            // DialogCallBack whose methods below act on its outcome.
            b_2.b("http://api.shop.example/api/getconfig")
                    .a("Connection", "close")
                    .a("Accept-Encoding", "identity")
                    .a(buildSignedParams())
                    .b(new DialogCallBack() {
                        @Override
                        public void mySuccess(final String response) {
                            // Posting to the UI thread lets the popup and its views be built no
                            // matter which thread calls mySuccess.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject jsonObject = null;
                                    try {
                                        // The reply must hold an info object; the phone number and
                                        // both links are stored before the popup is built, so the
                                        // link buttons below read them back from UserCache. A
                                        // missing key throws JSONException.
                                        jsonObject = new JSONObject(response).getJSONObject("info");
                                        UserCache.setSanheContact(jsonObject.getString("service_tel"));//客服电话
                                        UserCache.setUserDealAds(jsonObject.getString("agreement_url"));//用户协议
                                        UserCache.setPrivacyAds(jsonObject.getString("privacy_url"));//隐私政策
                                        View view1 = getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
                                        //创建PopupWindow实例
                                        final PopupWindow pop = new PopupWindow(view1, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
                                        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        pop.setTouchable(true);
                                        // With clipping off, the window may extend past the screen
                                        // bounds; the show call below anchors it to the bottom,
                                        // raised by the navigation bar height so the bar does not
                                        // cover it.
                                        pop.setClippingEnabled(false);
                                        pop.setOutsideTouchable(true);
                                        pop.setFocusable(false);
                                        //设置对话框在底部显示
                                        pop.showAtLocation(ivSplishBg, Gravity.BOTTOM, 0, DensityUtil.getNavigationBarHeight(SplishActivity.this));
                                        //获取控件,填充数据操作
                                        TextView tv_agreement_content_dialog = view1.findViewById(R.id.tv_protocol_content_dialog);
                                        // The short agreement text comes from the same reply as
                                        // the stored links.
                                        tv_agreement_content_dialog.setText(jsonObject.getString("agreement_brief"));
                                        TextView tv_user_protocol_dialog = view1.findViewById(R.id.tv_protocol_user_dialog);
                                        tv_user_protocol_dialog.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Each link opens WebActivity with a title and the
                                                // URL saved from this reply.
                                                startActivity(new Intent(SplishActivity.this, WebActivity.class).putExtra("webTitle", "用户协议").putExtra("webUrl", UserCache.getUserDealAds()));
                                            }
                                        });
                                        TextView tv_privacy_dialog = view1.findViewById(R.id.tv_protocol_privacy_dialog);
                                        tv_privacy_dialog.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                startActivity(new Intent(SplishActivity.this, WebActivity.class).putExtra("webTitle", "隐私政策").putExtra("webUrl", UserCache.getPrivacyAds()));
                                            }
                                        });
                                        TextView tv_cancel_dialog = view1.findViewById(R.id.tv_protocol_cancel_dialog);
                                        tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Declining dismisses the popup, finishes every
                                                // activity and ends the process, so no flag is
                                                // stored and the popup returns on the next launch.
                                                pop.dismiss();
                                                App.finishAllActivities();
                                                System.exit(0);
                                            }
                                        });
                                        TextView tv_sure_dialog = view1.findViewById(R.id.tv_protocol_sure_dialog);
                                        tv_sure_dialog.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                pop.dismiss();
                                                // Storing a non-empty value makes the length check
                                                // above skip the popup next time, so agreement is
                                                // asked for only once.
                                                UserCache.setProtocol("yes");
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        navigateToNext();
                                                    }
                                                });
                                            }
                                        });
                                    } catch (JSONException e) {
                                        // On a parse error no popup is shown and navigateToNext is
                                        // not reached from this path, so the screen stays on the
                                        // splash image.
                                        e.printStackTrace();
                                    }

                                }
                            });

                        }

                        @Override
                        public void againRequest() {
                            // Restarts the whole check, including a new request, when the callback
                            // asks for another attempt.
                            checkProtocol();
                        }

                        @Override
                        public void myFailure(String status) {

                        }
                    });
        } else {
            // Already agreed, so the app moves on without any request.
            navigateToNext();
        }

    }

    /**
     * Builds the parameter map sent with the config request and adds a sign entry derived from it.
     * Entries are sorted by key and written as key=value in that order, a fixed suffix is
     * appended, and the lower-case MD5 of the result becomes the sign. For example, entries b→2
     * and a→1 would give a=1b=2 followed by the suffix. Because the map starts empty here, the
     * string is the suffix alone and the returned map holds only the sign.
     */
    private LinkedHashMap<String, String> buildSignedParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();//用来保存请求接口参数，如果没有则不用
        Set<Map.Entry<String, String>> entries = map.entrySet();
        FormBody.Builder formBuild = new FormBody.Builder();
        for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                formBuild.add(key, value);
            }
        }
        //给带有签名sign的参数按照键的字典序进行排序
        List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        //排序方式
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        LinkedHashMap<String, String> signstr = new LinkedHashMap<>();
        for (int i = 0; i < infoIds.size(); i++) {
            if (i == 0) {
                signstr.put(infoIds.get(i).getKey(), "=" + infoIds.get(i).getValue());
            } else {
                signstr.put(infoIds.get(i).getKey(), "=" + infoIds.get(i).getValue());
            }
        }
        //组合成待加密验签的字符串
        Set<Map.Entry<String, String>> sign = signstr.entrySet();
        Iterator<Map.Entry<String, String>> itsign = sign.iterator();
        StringBuffer signBuffer = new StringBuffer();
        while (itsign.hasNext()) {
            Map.Entry<String, String> entry = itsign.next();
            signBuffer.append(entry.getKey() + entry.getValue());
        }
        signBuffer.append("SIGN_SALT_PLACEHOLDER");
        //签名sign
        String encryptSign = EncryptUtils.encryptMD5ToString(signBuffer.toString()).toLowerCase();
        // sign is added only after the string is built, so it never takes part in its own hash.
        map.put("sign", encryptSign);
        return map;
    }

    private void navigateToNext() {
        App.initUmengSdk();
        // A stored token decides the target: a non-empty token opens MainActivity, an empty one
        // opens LoginActivity.
        if (UserCache.getToken().length() > 0) {
            // The 500 ms delay keeps the splash visible briefly; finish removes it so pressing
            // back on the next screen does not return here.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(MainActivity.class);
                    finish();
                }
            }, 500L);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }, 500L);
        }
    }

    /**
     * Used only for postDelayed; handleMessage adds nothing to the base Handler, and being static
     * the class holds no implicit reference to the activity.
     */
    private static class SplashHandler extends Handler {
        public SplashHandler(SplishActivity activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
