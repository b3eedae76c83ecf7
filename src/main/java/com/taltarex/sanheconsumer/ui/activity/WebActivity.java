/*
 * Hosts a WebView that loads the page named by the webUrl intent extra, shows the webTitle extra
 * in the header, and routes page actions back into native screens. initWebView applies the
 * settings and installs three things: a WebViewClient that sorts links into app, weixin and
 * http(s) cases; a WebChromeClient that drives the progress bar and captures file-chooser
 * callbacks; and JsBridge under the name android. It then loads the URL. A file request goes from
 * the chrome client into the two callback fields, then through requestFilePermission and
 * showImageSourceDialog to PictureSelector with request code 188. It ends in onActivityResult or
 * resetFileCallbacks, which give each stored callback one value and then clear it.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.MyBottomDialog;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.DensityUtil;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.io.File;
import java.util.List;

/**
 * 浏览器
 */
public class WebActivity extends TransparencyBarActivity {

    /**
     * These four views are assigned during ButterKnife.bind in onCreate by
     * WebActivity_ViewBinding, so they stay null until that call returns.
     */
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.progressBar_web)
    ProgressBar progressBarWeb;
    @BindView(R.id.mWeb)
    WebView mWeb;

    /**
     * Intent extra keys read by this activity; JsBridge.outerLink passes the same literal names
     * when it opens a new instance of this screen.
     */
    private final String urlExtraKey = "webUrl";
    private final String titleExtraKey = "webTitle";
    private final String outerLinkExtraKey = "outerLink";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind because binding looks the views up in
        // the inflated layout, and the title and WebView setup after it use those bound fields.
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        tvTopRedTitle.setText(getIntent().getStringExtra(titleExtraKey));
        initWebView();
        setupBackButton();
    }

    /**
     * The header's cancel area closes the screen through the overridden finish, which clears the
     * window's views before finishing.
     */
    private void setupBackButton() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Settings come first, then the two clients and the JS bridge, and loadUrl comes last, so the
     * first page load already has link routing and the android interface in place.
     */
    @SuppressLint("NewApi")
    private void initWebView() {

        mWeb.canGoBack();
        //触屏焦点
        mWeb.requestFocus();

        WebSettings settings = mWeb.getSettings();
        //支持JS
        settings.setJavaScriptEnabled(true);
        //支持自动开启Window
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置适应Html5的一些方法
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 不允许file协议页面跨域访问
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);

        // File and content URL access stay on for the page itself, while the two file-URL
        // cross-origin switches set above stay off.
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);

        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        // Mixed content mode exists only from Lollipop, so earlier releases skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//允许混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //实现缓存
        settings.setAppCachePath(cacheDir);

        // Returning true tells the WebView this method has handled the URL. Every branch returns
        // true except the weixin fallback, and the unknown-scheme branch falls through to the
        // final return true, so such URLs are neither loaded nor launched.
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        // The alipay URL is parsed as an intent URI; adding the browsable category
                        // and clearing the component lets the system choose any matching app
                        // instead of a component written into the URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("weixin://")) {
                        if (isWeixinInstalled(WebActivity.this)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else {
                            ToastUtils.show("未安装微信");
                            mWeb.loadUrl(getIntent().getStringExtra(urlExtraKey));
                            return false;
                        }
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        // http(s) URLs are loaded into this same WebView explicitly, and true
                        // stops the WebView from starting a second load of the same URL.
                        view.loadUrl(url);
                        return true;
                    } else {
                        ToastUtils.show("找不到可拉起的应用");
                    }
                } catch (Exception e) {
                    ToastUtils.show("找不到可拉起的应用");
                    return true;
                }
                return true;
            }

            // onPageStarted, onPageFinished and both onReceivedError overloads only defer to the
            // base class.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Every certificate error cancels the load; no branch calls proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不继续加载
            }
        });


        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100 and only exactly 100 hides the bar; for example 40
                // shows the bar at 40, and a later 100 hides it.
                if (newProgress == 100) {
                    progressBarWeb.setVisibility(View.GONE);
                } else {
                    progressBarWeb.setVisibility(View.VISIBLE);
                    progressBarWeb.setProgress(newProgress);
                }
            }

            // The three openFileChooser overloads carry no @Override. Older WebView releases call
            // them by name and signature, and each stores the single-Uri callback before asking
            // for permissions.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i("test", "openFileChooser 1");
                fileCallback = uploadMsg;
                // 请求权限并在回调中处理
                requestFilePermission();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("test", "openFileChooser 2");
                fileCallback = uploadMsg;
                requestFilePermission();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                fileCallback = uploadMsg;
                requestFilePermission();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                fileCallbackArray = filePathCallback;
                requestFilePermission();
                return true;
            }

        });

        //js调用android
        mWeb.addJavascriptInterface(new JsBridge(), "android");

        // When the outerLink extra is true, webUrl is loaded unchanged; otherwise the token is
        // appended after an ampersand, so the URL must already carry a query string. For example,
        // page?id=5 becomes page?id=5&token= followed by the token. The log line below prints the
        // raw extra, not this final URL.
        String url = getIntent().getBooleanExtra(outerLinkExtraKey, false) ? getIntent().getStringExtra(urlExtraKey) : getIntent().getStringExtra(urlExtraKey) + "&token=" + UserCache.getToken();
        Logger.e("WebView加载的url为: " + getIntent().getStringExtra(urlExtraKey));
        mWeb.loadUrl(url);
    }

    /**
     * Storage and camera are requested together. Only the no-argument onGranted goes on to the
     * source dialog, while onDenied and onReject answer any pending callback with null so the
     * page's file input is released.
     */
    private void requestFilePermission() {
        requestRunTimePermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Logger.e("所有权限授权成功");

                        showImageSourceDialog();
                    }

                    @Override
                    public void onGranted(List<String> granted) {
                        for (String perm : granted) {
                            Logger.e(perm + "权限请求成功-----");
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        for (String perm : deniedPermission) {
                            Logger.e(perm + "权限请求失败++++++");
                        }
                        ToastUtils.show("请给予必要的权限用以上传图片及拍照!");
                        resetFileCallbacks();
                    }

                    @Override
                    public void onReject() {
                        Logger.e("用户拒绝但为点击不再提示++++++");
                        ToastUtils.show("请给予必要的权限用以上传图片及拍照!");
                        resetFileCallbacks();
                    }
                });
    }

    /**
     * fileCallback is set by the openFileChooser overloads and fileCallbackArray by
     * onShowFileChooser. Each should receive a single value and is then nulled, which is why every
     * consumer checks for null first.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;


    /**
     * The dialog spans the full screen width and is made non-cancelable, so back presses and
     * outside taps do not close it. One of its three buttons must end it, and only the cancel
     * button releases the stored callbacks directly.
     */
    private void showImageSourceDialog() {
        View selectImgTypeView = LayoutInflater.from(this).inflate(R.layout.dialog_select_img, null);
        MyBottomDialog selectImgTypeDialog = new MyBottomDialog(this, selectImgTypeView);
        WindowManager.LayoutParams lp = selectImgTypeDialog.getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(WebActivity.this);
        selectImgTypeDialog.getWindow().setAttributes(lp);
        selectImgTypeDialog.setCancelable(false);
        selectImgTypeDialog.show();

        selectImgTypeView.findViewById(R.id.tv_selectImgType_takePhotos_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both picker buttons dismiss the dialog before launching, and both use request
                // code 188, the only code onActivityResult handles.
                selectImgTypeDialog.dismiss();
                PictureSelector.create(WebActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(800)// 小于800kb的图片不压缩
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .forResult(188);//结果回调onActivityResult code
            }
        });

        selectImgTypeView.findViewById(R.id.tv_selectImgType_photo_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImgTypeDialog.dismiss();

                PictureSelector.create(WebActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(1)//PictureConfig.SINGLE 单选/PictureConfig.MULTIPLE 多选
                        .previewImage(false)// 是否可预览图片 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(800)// 小于800kb的图片不压缩
                        .isGif(false)//是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .forResult(188);//结果回调onActivityResult code
            }
        });

        selectImgTypeView.findViewById(R.id.tv_selectImgType_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling answers any pending callback with null so the page does not keep
                // waiting for a file.
                selectImgTypeDialog.dismiss();
                resetFileCallbacks();
            }
        });
    }

    /**
     * Opens a generic content picker for any MIME type under request code 0; onActivityResult
     * handles only 188, so a result with code 0 reaches the superclass alone.
     */
    private void openSystemFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*"); // 你可以指定 MIME 类型，例如 "image/*" 只允许选择图片
        startActivityForResult(Intent.createChooser(i, "选择文件"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code are passed only to the superclass call above.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//返回的集合一定是LocalMedia
                    if (selectList != null && selectList.size() != 0) {
                        // Path choice: the crop path if the item was cut, else the compressed path
                        // if it was compressed, else the original path.
                        String fileName = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : (selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getPath());
                        File file = new File(fileName);
                        //回调传递输出文件的Uri
                        Uri destinationUri = Uri.fromFile(file);

                        // The file Uri goes to whichever callback is pending, and each is cleared
                        // right after so it cannot be answered twice.
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(destinationUri);
                            fileCallback = null;
                        }
                        if (fileCallbackArray != null) {
                            fileCallbackArray.onReceiveValue(new Uri[]{destinationUri});
                            fileCallbackArray = null;
                        }
                    } else {
                        // An empty or null selection still answers the callbacks, with null.
                        resetFileCallbacks();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resetFileCallbacks();
                }
            } else if (resultCode == RESULT_CANCELED) {
                resetFileCallbacks();
            }
        }
    }

    /**
     * Passing null tells the WebView the chooser ended with no file; clearing the fields
     * afterwards keeps a later result from reaching a callback that has already been answered.
     */
    private void resetFileCallbacks() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if (fileCallbackArray != null) {
            fileCallbackArray.onReceiveValue(null);
            fileCallbackArray = null;
        }
    }

    /**
     * Sets the given cookie string for the webUrl extra in the shared CookieManager.
     * CookieSyncManager is created before use, and sync() flushes the cookie store.
     */
    public void syncCookie(Context context, String cookie) {//要注入的cookie内容

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.setCookie(getIntent().getStringExtra(urlExtraKey), cookie);

        CookieSyncManager.getInstance().sync();
    }

    /**
     * Removes every child of the window's decor view, including the WebView, before the normal
     * finish; mWeb keeps its reference, so onDestroy can still destroy it.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {

        // The null check covers the case where binding never assigned the field.
        if (mWeb != null) mWeb.destroy();

        super.onDestroy();
    }

    /**
     * JS桥接类
     */
    public class JsBridge {

        @JavascriptInterface
        public void brand(String brandId) {
            if (brandId == null || brandId.length() == 0) {
                ToastUtils.show("未获取到品牌ID");
            } else {
                startActivity(new Intent(WebActivity.this, BrandDetailsActivity.class).putExtra("brand_id", brandId));
            }
        }

        @JavascriptInterface
        public void product(String keyWord, String catId) {
            if (keyWord != null && keyWord.length() != 0) {
                startActivity(new Intent(WebActivity.this, ProductListActivity.class).putExtra("keyWord", keyWord));
            } else {
                if (catId != null && catId.length() != 0) {
                    startActivity(new Intent(WebActivity.this, ProductListActivity.class).putExtra("catId", catId));
                } else {
                    startActivity(ProductListActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void shopDetails(String goodsId) {
            if (goodsId == null || goodsId.length() == 0) {
                ToastUtils.show("未获取到商品ID");
            } else {
                startActivity(new Intent(WebActivity.this, ShopDetailsActivity.class).putExtra("goods_id", goodsId));
            }
        }

        @JavascriptInterface
        public void outerLink(String outerUrl) {
            if (outerUrl == null || outerUrl.length() == 0) {
                ToastUtils.show("未获取到外链地址");
            } else if (!outerUrl.startsWith("http://") && !outerUrl.startsWith("https://")) {
                ToastUtils.show("外链地址无效");
            } else {
                startActivity(new Intent(WebActivity.this, WebActivity.class).putExtra("webTitle", "活动").putExtra("webUrl", outerUrl).putExtra(outerLinkExtraKey, true));
            }
        }

        @JavascriptInterface
        public void secKillList() {
            startActivity(SecKillActivity.class);
        }

        @JavascriptInterface
        public void coupon() {
            startActivity(CouponActivity.class);
        }

        @JavascriptInterface
        public void bestitemList(String catId) {
            if (catId != null && catId.length() != 0) {
                startActivity(new Intent(WebActivity.this, BestitemListActivity.class).putExtra("catId", catId));
            } else {
                startActivity(BestitemListActivity.class);
            }
        }

        @JavascriptInterface
        public void bestitemDetails(String goodsId) {
            if (goodsId == null || goodsId.length() == 0) {
                ToastUtils.show("未获取到商品ID");
            } else {
                startActivity(new Intent(WebActivity.this, BestitemShopDetailsActivity.class)
                        .putExtra("goods_id", goodsId));
            }
        }

    }

    /**
     * 判断是否安装了微信客户端
     */
    public static boolean isWeixinInstalled(Context context) {
        // Scans every installed package, with flags 0, for one exact package name, and returns
        // false when the list is null or no name matches.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
