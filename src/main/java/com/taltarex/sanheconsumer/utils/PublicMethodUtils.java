/*
 * Static helpers shared by the app's screens: confirmation, notice and picker dialogs, cart and
 * count requests, an image upload, a customer-service dial, WeChat payment, and device checks.
 * Each dialog inflates a layout, wraps it in MyDialog or MyBottomDialog, and reports the tapped
 * button through a one-method callback interface. Network helpers post through OkGoUtil and answer
 * againRequest by calling themselves again with the same arguments. Cart counts are written to
 * UserCache before an EventBus event is posted, so subscribers read fresh values. The upload first
 * fetches temporary credentials, then puts the file into object storage from a worker thread, and
 * wxPay keeps its WeChat API instance in one shared static field.
 */
package com.taltarex.sanheconsumer.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.app.App;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyBottomDialog;
import com.taltarex.sanheconsumer.base.MyDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.AliOSSParamBean;
import com.taltarex.sanheconsumer.bean.BestitemBuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.bean.BuyCarCountRefreshEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义公共方法类
 */

public class PublicMethodUtils {
    /**
     * Runs only when the confirm button of showSureDialog is tapped; the cancel button and the
     * back key close the dialog without calling it.
     */
    public interface SureDialog {
        void sureDialog();
    }

    /**
     * 通用确认弹框
     *
     * @param context    当前Activity
     * @param content    弹框内容
     * @param sureDialog 点击确定回调
     */
    public static void showSureDialog(Activity context, String content, final SureDialog sureDialog) {
        // Inflated with no parent, so the view is handed to MyDialog as its content instead of
        // being attached to the activity's own hierarchy.
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_roadwork, null);
        TextView tv_roadWork_content_dialog = dialogView.findViewById(R.id.tv_roadWork_content_dialog);
        tv_roadWork_content_dialog.setText(content);
        final MyDialog builder = new MyDialog(context, dialogView);
        // Cancelable, so the back key closes the dialog without running the callback, the same as
        // the cancel button.
        builder.setCancelable(true);
        builder.show();
        // Listeners are attached after show(); this still works because they are set on views of
        // dialogView, which already exist.
        dialogView.findViewById(R.id.tv_roadWork_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_roadWork_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with this dialog already closed, so it
                // can open another dialog or screen on top cleanly.
                builder.dismiss();
                // A null callback is allowed, which turns this into a two-button notice whose
                // confirm only closes it.
                if (sureDialog != null) {
                    sureDialog.sureDialog();
                }
            }
        });
    }

    public interface TitleSureDialog {
        void titleSureDialog();
    }

    /**
     * 带标题确认弹框
     *
     * @param context         当前Activity
     * @param title           标题内容
     * @param content         弹框内容
     * @param titleSureDialog 点击确定回调
     */
    public static void showTitleSureDialog(Activity context, String title, String content, final TitleSureDialog titleSureDialog) {
        // Same two-button flow as showSureDialog, but with a separate title line above the
        // content.
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_puts_storage_sure, null);
        TextView tv_putsStorageSure_title_dialog = dialogView.findViewById(R.id.tv_putsStorageSure_title_dialog);
        TextView tv_putsStorageSure_content_dialog = dialogView.findViewById(R.id.tv_putsStorageSure_content_dialog);
        tv_putsStorageSure_title_dialog.setText(title);
        tv_putsStorageSure_content_dialog.setText(content);
        final MyDialog builder = new MyDialog(context, dialogView);
        // Not cancelable, unlike showSureDialog: the back key does nothing, and the user has to
        // tap cancel or confirm.
        builder.setCancelable(false);
        builder.show();
        dialogView.findViewById(R.id.tv_putsStorageSure_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_putsStorageSure_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (titleSureDialog != null) {
                    titleSureDialog.titleSureDialog();
                }
            }
        });
    }

    /**
     * 不能打电话弹框
     *
     * @param context 当前Activity
     * @param content 弹框内容
     */
    public static void showNoCallDialog(Activity context, String content) {
        // Single-button notice with no callback; the button and the back key both just close it.
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_maintain_record, null);
        TextView tv_maintainRecord_content_dialog = dialogView.findViewById(R.id.tv_maintainRecord_content_dialog);
        tv_maintainRecord_content_dialog.setText(content);
        final MyDialog builder = new MyDialog(context, dialogView);
        builder.setCancelable(true);
        builder.show();
        dialogView.findViewById(R.id.tv_maintainRecord_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Receives exactly one of "take", "photo" or "cancel", matching the three buttons of
     * showSelectImgDialog.
     */
    public interface SelectImgType {
        void selectImgType(String type);
    }

    /**
     * 相机相册选择框
     *
     * @param context 当前上下文
     */
    public static void showSelectImgDialog(Context context, final SelectImgType selectImgType) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_img, null);
        final MyBottomDialog builder = new MyBottomDialog(context, dialogView);
        // The width has to be changed on the window's attribute object and written back with
        // setAttributes, or the bottom dialog keeps its default width.
        WindowManager.LayoutParams layoutParams = builder.getWindow().getAttributes();
        // Uses the full screen width from DensityUtil, so the sheet spans edge to edge.
        layoutParams.width = DensityUtil.getScreenWidth(context);
        builder.getWindow().setAttributes(layoutParams);
        builder.setCancelable(true);
        builder.show();
        dialogView.findViewById(R.id.tv_selectImgType_takePhotos_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (selectImgType != null) {
                    selectImgType.selectImgType("take");
                }
            }
        });
        dialogView.findViewById(R.id.tv_selectImgType_photo_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (selectImgType != null) {
                    selectImgType.selectImgType("photo");
                }
            }
        });
        // The cancel button reports "cancel", but closing with the back key reports nothing, so
        // callers cannot count on getting a callback for every dismissal.
        dialogView.findViewById(R.id.tv_selectImgType_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (selectImgType != null) {
                    selectImgType.selectImgType("cancel");
                }
            }
        });
    }

    /**
     * Called once after the server accepts an add-to-cart request; the name of the method repeats
     * the name of the interface.
     */
    public interface AddBuyCarSucceedCallBack {
        void AddBuyCarSucceedCallBack();
    }

    /**
     * 添加购物车
     *
     * @param context                    当前Activity
     * @param carId                      商品id
     * @param goods_number               购买商品数量
     * @param addBuyCarSucceedCallBack 添加购物车成功回调
     */
    public static void addBuyCar(final Context context, final String carId, final String goods_number, final AddBuyCarSucceedCallBack addBuyCarSucceedCallBack) {
        // A LinkedHashMap keeps the order of insertion, so the request carries id first and then
        // goods_number.
        LinkedHashMap<String, String> httpParam = new LinkedHashMap<>();
        httpParam.put("id", carId);
        httpParam.put("goods_number", goods_number);
        OkGoUtil.post("http://mall.example/owner/add_cart", httpParam, new DialogCallBack(context) {
            @Override
            public void mySuccess(String s) {
                Logger.e("加入购物车接口数据: " + s);
                // The caller hears of success before the count refresh starts; the refresh below
                // gets an empty callback because getBuyCarCount itself caches the number and posts
                // the refresh event.
                addBuyCarSucceedCallBack.AddBuyCarSucceedCallBack();
                getBuyCarCount(new BuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String buyCarCount) {

                    }
                });
            }

            @Override
            public void againRequest() {
                // Each retry sends a new request with the same four arguments; when and how often
                // it fires is up to the callback base class.
                addBuyCar(context, carId, goods_number, addBuyCarSucceedCallBack);
            }

            @Override
            public void myFailure(String s) {

            }
        });
    }

    /**
     * Receives the cart count as the string the server returned.
     */
    public interface BuyCarCountCallBack {
        void buyCarCountCallBack(String buyCarCount);
    }

    /**
     * 获取购物车数量
     *
     * @param buyCarCountCallBack 获取购物车数量成功回调
     */
    public static void getBuyCarCount(final BuyCarCountCallBack buyCarCountCallBack) {
        LinkedHashMap<String, String> httpParam = new LinkedHashMap<>();
        // No parameters of its own are sent; the response is expected to hold the count under
        // total.number.
        OkGoUtil.post("http://mall.example/owner/get_cart_number", httpParam, new CommonCallBack() {
            @Override
            public void mySuccess(String s) {
                Logger.e("获取购物车数量数据: " + s);
                try {
                    // For a body like {"total":{"number":3}}, getString turns the numeric 3 into
                    // "3", which is then cached and passed on.
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject total = jsonObject.getJSONObject("total");
                    // The cache is written before the event is posted, so any subscriber that
                    // reads UserCache in response to BuyCarCountRefreshEvent sees the new number.
                    UserCache.setBuyCarCount(total.getString("number"));
                    buyCarCountCallBack.buyCarCountCallBack(total.getString("number"));
                    //发送获取购物车消息
                    EventBus.getDefault().post(new BuyCarCountRefreshEvent());
                } catch (JSONException e) {
                    // A missing "total" or "number" ends up here: the cache, the callback and the
                    // event are all skipped, and only a stack trace is printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                getBuyCarCount(buyCarCountCallBack);
            }

            @Override
            public void myFailure(String s) {

            }
        });
    }

    /**
     * A separate interface from AddBuyCarSucceedCallBack with the same method name, so the two add
     * flows cannot be given each other's callbacks.
     */
    public interface BestiemAddBuyCarSucceedCallBack {
        void AddBuyCarSucceedCallBack();
    }

    /**
     * 添加优选购物车
     *
     * @param context                      当前Activity
     * @param carId                        商品id
     * @param goods_number                 购买商品数量
     * @param addBuyCarSucceedCallBack 添加购物车成功回调
     */
    public static void addBestitemBuyCar(final Context context, final String carId, final String goods_number, final BestiemAddBuyCarSucceedCallBack addBuyCarSucceedCallBack) {
        LinkedHashMap<String, String> httpParam = new LinkedHashMap<>();
        httpParam.put("id", carId);
        httpParam.put("goods_number", goods_number);
        // getBestitemBuyCarCount sends the same cart_type of "0", so the count refresh that
        // follows an add asks about the same cart type.
        httpParam.put("cart_type", "0");
        // Posted to a relative path, unlike the absolute address in addBuyCar; OkGoUtil.post gets
        // the string exactly as written.
        OkGoUtil.post("/Youpincart/addToCart", httpParam, new DialogCallBack(context) {
            @Override
            public void mySuccess(String s) {
                Logger.e("加入优品购物车接口数据: " + s);
                addBuyCarSucceedCallBack.AddBuyCarSucceedCallBack();
                // As in addBuyCar, the count callback is empty; the count request's own success
                // path updates UserCache and posts BestitemBuyCarCountRefreshEvent.
                getBestitemBuyCarCount(new BestiemBuyCarCountCallBack() {
                    @Override
                    public void buyCarCountCallBack(String buyCarCount) {

                    }
                });
            }

            @Override
            public void againRequest() {
                addBestitemBuyCar(context, carId, goods_number, addBuyCarSucceedCallBack);
            }

            @Override
            public void myFailure(String s) {

            }
        });
    }

    public interface BestiemBuyCarCountCallBack {
        void buyCarCountCallBack(String buyCarCount);
    }

    /**
     * 获取优选购物车数量
     *
     * @param buyCarCountCallBack 获取购物车数量成功回调
     */
    public static void getBestitemBuyCarCount(final BestiemBuyCarCountCallBack buyCarCountCallBack) {
        LinkedHashMap<String, String> httpParam = new LinkedHashMap<>();
        // Must match the cart_type sent by addBestitemBuyCar so that the count describes the cart
        // the item was added to.
        httpParam.put("cart_type", "0");
        OkGoUtil.post("/Youpincart/getcartcount", httpParam, new CommonCallBack() {
            @Override
            public void mySuccess(String s) {
                Logger.e("获取优品购物车数量数据: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Here the count is a top-level "cartcount" field instead of nested under
                    // total; for {"cartcount":2} the cached and reported value is "2".
                    UserCache.setBestitemBuyCarCount(jsonObject.getString("cartcount"));
                    buyCarCountCallBack.buyCarCountCallBack(jsonObject.getString("cartcount"));
                    //发送获取购物车消息
                    EventBus.getDefault().post(new BestitemBuyCarCountRefreshEvent());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                getBestitemBuyCarCount(buyCarCountCallBack);
            }

            @Override
            public void myFailure(String s) {

            }
        });
    }

    /**
     * onSuccess receives the public URL of the uploaded object; onFailure is called both when the
     * credential request fails and when the upload fails.
     */
    public interface OSSUpdataResul {
        void onSuccess(String imgUrl);

        void onFailure();
    }

    /**
     * 阿里云OSS上传图片
     *
     * @param imgPath        文件路径
     * @param ossUpdataResul 上传结果接口
     */
    public static void OSSUpdata(final String imgPath, final OSSUpdataResul ossUpdataResul) {
        LinkedHashMap<String, String> httpParam = new LinkedHashMap<>();
        // Stage one asks the server for the endpoint, the bucket and temporary credentials; the
        // file is only uploaded once this request succeeds.
        OkGoUtil.post("/Upload/getSts", httpParam, new CommonCallBack() {
            @Override
            public void mySuccess(String s) {
                Gson gson = new Gson();
                // Gson maps the response onto AliOSSParamBean, which carries the endpoint, the
                // bucket and an auth object with the three credential values.
                AliOSSParamBean aliOSSParamBean = gson.fromJson(s, AliOSSParamBean.class);
                final String endpoint = aliOSSParamBean.getEndpoint();//OSS服务器地址
                final String bucketName = aliOSSParamBean.getBucket();//阿里云上传OSS的项目名称
                // The key id, secret and security token all come from the server response, so the
                // app does not hold fixed storage keys.
                final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        aliOSSParamBean.getAuth().getAccessKeyId(),
                        aliOSSParamBean.getAuth().getAccessKeySecret(),
                        aliOSSParamBean.getAuth().getSecurityToken());
                final ClientConfiguration conf = new ClientConfiguration();
                // Both timeouts are 15 * 1000 = 15000 milliseconds, that is 15 seconds.
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                // Lets the SDK try a failed request up to two more times before reporting failure,
                // so each upload gets at most three attempts.
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                // The client is created and the upload started on a new thread, away from the
                // network callback thread; because nothing here moves the results to the main
                // thread, callers should not assume ossUpdataResul runs there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A new client is created for each upload with the application context, so
                        // it holds no reference to any activity.
                        final OSS oss = new OSSClient(App.getAppContext(), endpoint, credentialProvider, conf);
                        // The object key is the UUID's 32 hex characters with its four hyphens
                        // removed, then "_", then the current time in milliseconds; it has no
                        // folder prefix and no file extension.
                        final String imgName = UUID.randomUUID().toString().replace("-", "") + "_" + System.currentTimeMillis();
                        // 构造上传请求
                        PutObjectRequest put = new PutObjectRequest(bucketName, imgName, imgPath);
                        // 异步上传时可以设置进度回调
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            }
                        });
                        // The call returns at once, and the outcome arrives through the completion
                        // callback.
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Builds the plain public URL of the new key without any
                                // signature, so reading it depends on the bucket's own access
                                // rules.
                                String url = oss.presignPublicObjectURL(bucketName, imgName);
                                if (ossUpdataResul != null) {
                                    ossUpdataResul.onSuccess(url);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                }
                                if (ossUpdataResul != null) {
                                    ossUpdataResul.onFailure();
                                }
                                // The toast appears only when the upload itself fails and comes
                                // after the caller's onFailure; a failed credential request
                                // reports onFailure without a toast.
                                ToastUtils.show("上传失败");
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void againRequest() {
                // A retry starts over from the credential request, so the file is uploaded under a
                // new key.
                OSSUpdata(imgPath, ossUpdataResul);
            }

            @Override
            public void myFailure(String s) {
                if (ossUpdataResul != null) {
                    ossUpdataResul.onFailure();
                }
            }
        });
    }

    /**
     * 判断页面是否显示到最前端
     *
     * @return boolean
     */
    public static boolean isForeground(Activity activity) {
        // Uses the runtime class, so a subclass is compared under its own name and not under the
        // name of the class that declares the method.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 判断页面是否显示到最前端
     *
     * @return boolean
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single topmost task.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // The match must be exact and fully qualified: "com.app.ui.MainActivity" matches a top
            // activity of that class, but the simple name "MainActivity" returns false.
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * 联系客服
     */
    public static void relationSubstService(final Activity activity) {
        // The dial starts only after the user confirms; the cached number is used when there is
        // one, and otherwise it is fetched first.
        showSureDialog(activity, "确定要联系客服吗?", new PublicMethodUtils.SureDialog() {
            @Override
            public void sureDialog() {
                // A non-empty cached number skips the network request; an empty one sends control
                // to relationSubstServiceRequest.
                if (UserCache.getSanheContact().length() > 0) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user, so no call permission is required.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + UserCache.getSanheContact());
                    intent.setData(data);
                    activity.startActivity(intent);
                } else {
                    relationSubstServiceRequest(activity);
                }
            }
        });
    }

    /**
     * 请求客服电话后拨打
     */
    private static void relationSubstServiceRequest(final Activity activity) {
        // Sent through postNoJoint with an absolute address and no parameters; the response is
        // expected to hold an "info" object.
        OkGoUtil.postNoJoint("http://mall.example/api/getconfig", new LinkedHashMap<String, String>(), new CommonCallBack() {
            @Override
            public void mySuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject object = jsonObject.getJSONObject("info");
                    // These three values are cached together, so one successful request also fills
                    // the agreement and privacy addresses, and later calls to relationSubstService
                    // can skip the request.
                    UserCache.setSanheContact(object.getString("service_tel"));
                    // If "agreement_url" or "privacy_url" is missing, the phone number stored
                    // above stays cached, but the JSONException skips the dial.
                    UserCache.setUserDealAds(object.getString("agreement_url"));
                    UserCache.setPrivacyAds(object.getString("privacy_url"));
                    if (UserCache.getSanheContact().length() > 0) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + UserCache.getSanheContact());
                        intent.setData(data);
                        activity.startActivity(intent);
                    } else {
                        // Shown when the server returns an empty service_tel.
                        ToastUtils.show("获取客服电话失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                relationSubstServiceRequest(activity);
            }

            @Override
            public void myFailure(String s) {

            }
        });
    }

    /**
     * 获取微信支付参数
     *
     * @param context 当前Activity
     * @param params  请求地址
     * @param orderId 订单id
     * @param payType 支付类型
     */
    public static void getWxPayData(final Context context, final String params, final String orderId, final String payType) {
        // WeChat must be installed before any request is sent; otherwise only a toast is shown.
        if (isWeixinAvilible(context)) {
            LinkedHashMap<String, String> httpParam = new LinkedHashMap<>();
            httpParam.put("order_id", orderId);
            httpParam.put("pay_code", payType);
            // params is the request address itself, passed straight to OkGoUtil.post, so callers
            // choose the payment endpoint.
            OkGoUtil.post(params, httpParam, new DialogCallBack(context) {
                @Override
                public void mySuccess(String s) {
                    Logger.e("微信支付参数: " + s);
                    try {
                        JSONObject object = new JSONObject(s);
                        JSONObject result = object.getJSONObject("result");
                        String appid = result.getString("appid");
                        // The server's mch_id field is what becomes the partner id of the payment
                        // request.
                        String partnerid = result.getString("mch_id");
                        String prepayid = result.getString("prepay_id");
                        String noncestr = result.getString("nonce_str");
                        String timestamp = result.getString("timestamp");
                        String sign = result.getString("sign");
                        String packageStr = result.getString("package");
                        // The seven values are passed in a fixed order that must match the
                        // parameter order of wxPay: appid, partnerid, prepayid, noncestr,
                        // timestamp, sign, package.
                        wxPay(context, appid, partnerid, prepayid, noncestr, timestamp, sign, packageStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any missing field in "result" ends up here, and no payment request is
                        // sent.
                        ToastUtils.show("微信支付错误");
                    }
                }

                @Override
                public void againRequest() {
                    getWxPayData(context, params, orderId, payType);
                }

                @Override
                public void myFailure(String s) {

                }
            });
        } else {
            ToastUtils.show("请先安装微信客户端");
        }
    }

    /**
     * Shared by every wxPay call; each call replaces it with a new instance registered to the
     * latest appid.
     */
    private static IWXAPI api;

    /**
     * 微信支付
     */
    public static void wxPay(Context context, final String appid, final String partnerId, final String prepayId, final String nonceStr, final String timeStamp, final String sign, final String packageValue) {
        // The appid is handed to App.setToken before the API is created and registered.
        App.setToken(appid);
        // Created with a null appId and then registered with the real appid from the server
        // response.
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appid);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageValue;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = sign;
                // The boolean returned by sendReq is not checked, and nothing here reports how the
                // payment ended.
                api.sendReq(request);
            }
        };
        // The request is built and sent on a new thread, so wxPay returns without waiting for it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 判断微信是否安装
     *
     * @param ctx 当前Activity
     */
    public static boolean isWeixinAvilible(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        // Walks every installed package the package manager returns and stops at the first exact
        // name match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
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

    /**
     * 判断支付宝是否安装
     *
     * @param ctx 当前Activity
     */
    public static boolean isAliPayInstalled(Context ctx) {
        // Checks the payment app by its URI scheme instead of by package name: any activity that
        // can open an alipays: link counts as installed.
        Uri alipayUrl = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", alipayUrl);
        ComponentName componentName = intent.resolveActivity(ctx.getPackageManager());
        return componentName != null;
    }

    /**
     * 分享，View转Bitmap
     */
    public static Bitmap viewConversionBitmap(View view) {
        // The view must already be measured and laid out; a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        int w = view.getWidth();
        int h = view.getHeight();
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs 1080 * 1920 * 4 =
        // 8,294,400 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Places the view at the origin with its current size, so drawing starts at the bitmap's
        // top-left corner.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * 分享，保存到系统相册
     */
    public static int saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "sanheconsumer_share");
        // The folder sits under the root of external storage and is created the first time it is
        // needed.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long dateTaken = System.currentTimeMillis();
        // The name has a resolution of one second, so two saves within the same second get the
        // same name, and the second one overwrites the first.
        String saveTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateTaken));
        String fileName = saveTime + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; any transparency in the bitmap is lost
            // because JPEG has no alpha channel.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知相册更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // The media scan broadcast goes out before returning, so the gallery can pick up the
            // file; callers are expected to treat 2 as success and -1 as failure.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Happens, for example, when the folder could not be created or the storage cannot be
            // written to.
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Runs on both the success and failure paths, after the return value has already been
            // chosen, so the stream is closed either way.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断是否拥有权限集合中的全部权限
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission that is missing; an empty array returns true.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context context, String permission) {
        // True only for an explicit DENIED result from the check.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 获取渠道号
     */
    public static String getChannelCode() {
        // Stays empty when the meta-data key is absent or the package lookup fails, so callers get
        // "" instead of null.
        String mtaValue = "";
        try {
            PackageManager pm = App.getAppContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(App.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            // Reads the UMENG_CHANNEL entry from the application's manifest meta-data; toString
            // lets a number value come back as a string too.
            Object code = appInfo.metaData.get("UMENG_CHANNEL");
            if (code != null) {
                mtaValue = code.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mtaValue;
    }
}
