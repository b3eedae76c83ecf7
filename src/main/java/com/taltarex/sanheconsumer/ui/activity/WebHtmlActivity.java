/*
 * Shows HTML content that arrives in the launching Intent inside a WebView, with the page title
 * taken from a second extra. onCreate binds the views, then initWebView configures the WebView and
 * loads the page. A WebViewClient routes link taps: payment-app schemes go to outside apps, and
 * http/https links are loaded back into the same view. A WebChromeClient drives the progress bar
 * and handles the page's file-upload requests. Each upload request stores its ValueCallback in one
 * of two fields and asks for storage and camera permissions before showing a bottom dialog to take
 * a photo or pick one image. onActivityResult or cancelUpload later answers and clears that
 * callback, and each new request replaces the one stored before.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.MyBottomDialog;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.DensityUtil;

import java.io.File;
import java.util.List;

/**
 * Desc  html页
 */
public class WebHtmlActivity extends TransparencyBarActivity {


    /**
     * These four view fields are assigned by WebHtmlActivity_ViewBinding when
     * ButterKnife.bind(this) runs in onCreate, so they cannot be private and stay null until that
     * call.
     */
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.progressBar_webHtml)
    ProgressBar progressBarWebHtml;
    @BindView(R.id.mWebHtml)
    WebView mWebHtml;

    //外链url
    private final String urlExtraKey = "webUrl";
    //标题
    private final String titleExtraKey = "webTitle";
    /**
     * Holds the pending callback from the single-Uri openFileChooser overloads; it is set there
     * and answered and nulled by onActivityResult or cancelUpload.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Holds the pending callback from onShowFileChooser, which expects an array; it is handled the
     * same way, and if both fields are set, one picked image is sent to both.
     */
    private ValueCallback<Uri[]> uploadCallbackArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_html);
        // Binding has to come before the next line, because every view field is still null until
        // then.
        ButterKnife.bind(this);
        tvTopRedTitle.setText(getIntent().getStringExtra(titleExtraKey));
        initWebView();
        initListeners();
    }

    /**
     * 功能：初始化设置监听
     */
    private void initListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the overridden finish below, which strips the view tree before the
                // activity finishes.
                finish();
            }
        });
    }

    /**
     * 功能：初始化
     */
    @SuppressLint("NewApi")
    private void initWebView() {
        mWebHtml.canGoBack();
        mWebHtml.requestFocus();
        //支持javascript
        mWebHtml.getSettings().setJavaScriptEnabled(true);
        mWebHtml.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebHtml.getSettings().setUseWideViewPort(true);
        mWebHtml.getSettings().setLoadWithOverviewMode(true);
        mWebHtml.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebHtml.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebHtml.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        mWebHtml.getSettings().setDatabaseEnabled(true);
        mWebHtml.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //支持应用缓存
        mWebHtml.getSettings().setAppCacheEnabled(true);
        //允许访问文件
        mWebHtml.getSettings().setAllowFileAccess(true);
        mWebHtml.getSettings().setAllowContentAccess(true);
        //Media 播放
        mWebHtml.getSettings().setMediaPlaybackRequiresUserGesture(true);
        //设置缩放
        mWebHtml.getSettings().setSupportZoom(true);
        mWebHtml.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebHtml.getSettings().setBuiltInZoomControls(true);

        // Application Cache files go into the app's own cache directory, which is resolved through
        // the application context.
        String cacheDirPath = this.getApplicationContext().getCacheDir()
                .getAbsolutePath();
        //设置  Application Caches 缓存目录
        mWebHtml.getSettings().setAppCachePath(cacheDirPath);

        // Every branch of shouldOverrideUrlLoading returns true, so the WebView never navigates by
        // itself. http/https links are reloaded explicitly into the same view, and other schemes
        // are either handed to an outside app or reported with a toast.
        mWebHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Logger.e("shouldOverrideUrlLoading 的链接：" + url);
                try {
                    //拉起支付宝
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        // URI_INTENT_SCHEME turns an intent-style link into an Intent. Adding
                        // CATEGORY_BROWSABLE and clearing the component limits the launch to
                        // activities that accept browsable links, rather than a component named
                        // inside the link.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                    //拉起微信支付
                    else if (url.startsWith("weixin://")) {
                        // When isWeChatInstalled returns false, the link is still consumed, so the
                        // page stays where it is and only a toast appears.
                        if (isWeChatInstalled(WebHtmlActivity.this)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else {
                            ToastUtils.show("未安装微信");
                            return true;
                        }
                    }
                    //处理其他scheme
                    else if (url.startsWith("http://") || url.startsWith("https://")) {
                        // After loading, control falls through to the shared return true below.
                        view.loadUrl(url);
                    } else {
                        ToastUtils.show("找不到可拉起的应用");
                    }

                    return true;
                } catch (Exception e) {
                    // parseUri throws URISyntaxException on a malformed link, and startActivity
                    // throws ActivityNotFoundException when no app handles the intent; both cases
                    // end here, and the link is consumed.
                    ToastUtils.show("找不到可拉起的应用");
                    return true;
                }
            }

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

            // Cancelling the handler stops loading the resource whose certificate failed, and the
            // user sees no message.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        mWebHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // For example, progress 45 shows the bar filled to 45. Only exactly 100 hides the
                // bar, so a load that stops short of 100 leaves it visible.
                if (newProgress == 100) {
                    progressBarWebHtml.setVisibility(View.GONE);
                } else {
                    progressBarWebHtml.setVisibility(View.VISIBLE);
                    progressBarWebHtml.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadCallbackArray = filePathCallback;
                checkPermissions();
                return true;
            }


            // These three openFileChooser overloads carry no @Override because they are not part
            // of the public WebChromeClient API; older WebView implementations look them up by
            // signature.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadCallback = uploadMsg;
                checkPermissions();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("test", "openFileChooser 2");
                uploadCallback = uploadMsg;
                checkPermissions();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                uploadCallback = uploadMsg;
                checkPermissions();
            }
        });
        // The string under urlExtraKey is spliced in as HTML markup and is not fetched as a URL.
        // The style rule scales every img to the view width and keeps its aspect ratio, so markup
        // such as a paragraph followed by an img tag shows the image filling the width.
        String htmlBody = "<html><header><style type=\"text/css\"> img {" +
                "width:100%;" +
                "height:auto;" +
                "}</style></header>" + getIntent().getStringExtra(urlExtraKey) + "</body></html>";
        // A null base URL gives the document the about:blank origin, so relative links and
        // resources in the markup do not resolve against any server.
        mWebHtml.loadDataWithBaseURL(null, htmlBody, "text/html", "UTF-8", null);

    }


    // 同步Cookie的方法
    public void syncCookie(Context context, String cookie) {
        /**
         * 同步一下cookie
         */
        CookieSyncManager.createInstance(context);
        // CookieSyncManager.createInstance must run before getInstance().sync() below. The cookie
        // is stored with the urlExtraKey extra as its URL, and sync flushes the cookie store.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(getIntent().getStringExtra(urlExtraKey), cookie);
        CookieSyncManager.getInstance().sync();
    }

    private void checkPermissions() {
        // Storage read, storage write and camera are requested together. The no-argument onGranted
        // opens the picker dialog, while the list variant only logs. onDenied and onReject both
        // answer the pending callbacks with null, so the page's request still completes.
        requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                Logger.e("所有权限授权成功");
                showImageSelectDialog();
            }

            @Override
            public void onGranted(List<String> permissionGranted) {
                for (String permission : permissionGranted) {
                    Logger.e(permission + "权限请求成功-----");
                }
            }

            @Override
            public void onDenied(List<String> permissionGranted) {
                for (String permission : permissionGranted) {
                    Logger.e(permission + "权限请求失败++++++");
                }
                ToastUtils.show("请给予必要的权限用以上传图片及拍照!");
                cancelUpload();
            }

            @Override
            public void onReject() {
                Logger.e("用户拒绝但为点击不再提示++++++");
                ToastUtils.show("请给予必要的权限用以上传图片及拍照!");
                cancelUpload();
            }
        });
    }

    private void showImageSelectDialog() {
        View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_select_img, null);
        MyBottomDialog myBottomDialog = new MyBottomDialog(this, layoutView);
        WindowManager.LayoutParams layoutParams = myBottomDialog.getWindow().getAttributes();
        // This stretches the dialog to the full screen width; the attributes are applied before
        // show.
        layoutParams.width = DensityUtil.getScreenWidth(this);
        myBottomDialog.getWindow().setAttributes(layoutParams);
        // Because the dialog cannot be cancelled, back presses and outside taps cannot close it,
        // and the pending callback is released only through its buttons.
        myBottomDialog.setCancelable(false);
        myBottomDialog.show();
        layoutView.findViewById(R.id.tv_selectImgType_takePhotos_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBottomDialog.dismiss();
                // Both picker buttons use request code 188, which is the only code
                // onActivityResult handles. The camera saves its shot as .png, and the gallery is
                // single-select with at most one image, so only the first result entry matters.
                PictureSelector.create(WebHtmlActivity.this)
                        .openCamera(PictureMimeType.ofImage())//相册 PictureMimeType.ofAll()/video()/audio()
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
        layoutView.findViewById(R.id.tv_selectImgType_photo_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBottomDialog.dismiss();
                PictureSelector.create(WebHtmlActivity.this)
                        .openGallery(PictureMimeType.ofImage())//相册 PictureMimeType.ofAll()/video()/audio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(false)// 是否可预览图片 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(800)// 小于800kb的图片不压缩
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .forResult(188);//结果回调onActivityResult code
            }
        });
        layoutView.findViewById(R.id.tv_selectImgType_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBottomDialog.dismiss();
                // The cancel button answers the page with null, so its file input finishes the
                // request.
                cancelUpload();
            }
        });
    }

    private void startFileChooser() {
        // Opens a system chooser for any openable content type, under request code 0.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 from the picker is handled here; other codes reach only the
        // superclass.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty result list is treated the same as a cancel.
                    if (selectList == null || selectList.size() == 0) {
                        cancelUpload();
                        return;
                    }
                    Uri userImageUri;
                    String realImgPath;
                    // The most processed file wins: the crop path first, then the compressed path,
                    // then the original path. Cropping is off in both pickers, and
                    // minimumCompressSize(800) can leave an image under 800 KB uncompressed, so
                    // small images fall back to getPath.
                    if (selectList.get(0).isCut()) { //裁剪过
                        realImgPath = selectList.get(0).getCutPath();
                    } else if (selectList.get(0).isCompressed()) {//压缩过
                        realImgPath = selectList.get(0).getCompressPath();
                    } else {
                        realImgPath = selectList.get(0).getPath();
                    }
                    userImageUri = Uri.fromFile(new File(realImgPath));
                    // Each stored callback is answered once and then nulled, so a later result or
                    // cancel cannot answer it a second time.
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(userImageUri);
                        uploadCallback = null;
                    }
                    if (uploadCallbackArray != null) {
                        uploadCallbackArray.onReceiveValue(new Uri[]{userImageUri});
                        uploadCallbackArray = null;
                    }
                } catch (Exception e) {
                    // Any exception here still releases the page with null; for example, a null
                    // path makes new File throw a NullPointerException.
                    e.printStackTrace();
                    cancelUpload();
                }
            } else if (resultCode == RESULT_CANCELED) {
                cancelUpload();
            }
        }
    }

    private void cancelUpload() {
        // Passing null to onReceiveValue reports a cancelled selection, so the page's file input
        // can be used again. Nulling the fields makes repeated calls do nothing.
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
        }
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // mWebHtml is null only if binding never ran or was cleared.
        if (mWebHtml != null) {
            mWebHtml.destroy();
        }
        super.onDestroy();
    }

    /**
     * 功能：检测是否有微信应用。
     */
    public static boolean isWeChatInstalled(Context mContext) {
        // Scans every installed package for an exact name match. It returns false when the list is
        // null or has no match.
        List<PackageInfo> pInfo = mContext.getPackageManager().getInstalledPackages(0); //获取所有已安装程序的包信息
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
