/*
 * Application subclass that holds process-wide static state: app context, current activity,
 * started activities, login token and login flag. It also runs one-time setup. A static block
 * registers SmartRefreshLayout defaults, attachBaseContext installs MultiDex, and onCreate
 * configures toasts, AutoSize, the HTTP client, loggers, Umeng pre-init and activity tracking. The
 * static helpers below rely on appContext, so they only work after onCreate has run, and
 * initUmengSdk finishes the Umeng setup that onCreate starts.
 */
package com.taltarex.sanheconsumer.app;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.c_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.config.AppConfig;
import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Activities are added the first time they start and removed when they are destroyed.
     */
    public static List<Activity> activityStack = new ArrayList<Activity>();
    /**
     * Starts true and is set back to true by logout; other code reads it to decide whether a login
     * is needed.
     */
    public static boolean loginRequired = true;
    public static Context appContext;
    public static Activity currentActivity;

    //友盟相关
    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";
    /**
     * Filled lazily by getVersionName.
     */
    private static String versionName;


    //登录token
    public static String token = "";

    public static String getToken() {
        // Never returns null; an unset token reads as "".
        return token == null? "":token;
    }

    public static void setToken(String token) {
        // A null argument is stored as "".
        App.token = token == null? "":token;
    }

    //启动次数
    public static int launchCount = 0;

    static {
        //设置全局的刷新布局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer(new c_2() {
            @Override
            public void a(@NonNull Context context, @NonNull j layout) {
                layout.c(R.color.transparency,android.R.color.white);
            }
        });

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new b_2() {
            // The creator builds a new ClassicsHeader each time a layout asks for one, so no
            // header instance is shared.
            @Override
            public g a(Context context, j layout) {
                layout.c(R.color.transparency,R.color.white);
                ClassicsHeader header = new ClassicsHeader(context).a(16F);
                return header;
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new a_2() {
            // Like the header, a new ClassicsFooter is built for each layout.
            @Override
            public f a(Context context, j layout) {
                layout.c(R.color.transparency,R.color.white);
                ClassicsFooter footer = new ClassicsFooter(context).e(20F).c(16F);
                return footer;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded from the start.
        MultiDex.install(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the static helpers (getAppContext, getAndroidId, getVersionName,
        // copyToClipboard, initUmengSdk) read it.
        appContext = this;//初始化全局变量
        //吐丝工具初始化
        ToastUtils.init(this);

        //自动适配屏幕大小配置
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // dp and sp adaptation are off; AutoSize adapts only values in MM subunits.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.MM);
        // OkHttp runs interceptors in the order they are added, so the URL rewrite below comes
        // before the next interceptor, which therefore sees the rewritten URL.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With the api.server property set, every request goes to that server (path and query unchanged).
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(AppConfig.toApiServer(chain.request().url())).build()));
        com.a.a.i.a_2 loggingInterceptor = new com.a.a.i.a_2("OkGo");
        loggingInterceptor.a(com.a.a.i.a_2.a_3.BODY);
        loggingInterceptor.a(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);//单位毫秒 60秒
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        com.a.a.j.a_2 headers = new com.a.a.j.a_2();
        // The Connection/close pair is passed on only when SDK_INT is above 13, that is API 14 and
        // later.
        if ((Build.VERSION.SDK != null)
                && (Build.VERSION.SDK_INT > 13)) {
            headers.a("Connection", "close");
        }
        // The client, built with both interceptors and the 60-second timeouts, and the header set
        // are passed to this setup chain once, here.
        com.a.a.b_2.a().a(this).a(builder.build()).a(headers);

        // This adapter's isLoggable always returns false, so it drops every message; output comes
        // from the default adapter added next.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int version, String message) {
                return false;
            }
        });

        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());

        UMConfigure.setLogEnabled(true);
        //友盟预初始化(参1：应用的Context,参2：appKey,参3：渠道名)
        UMConfigure.preInit(this, umengAppKey, PublicMethodUtils.getChannelCode());

        // Keeps currentActivity and activityStack current for the static helpers.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
                // The contains check stops an activity that is stopped and started again from
                // being added twice.
                if (!activityStack.contains(activity)){
                    activityStack.add(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The activity is removed on destroy; removing one that is not in the list does
                // nothing.
                activityStack.remove(activity);
            }
        });
    }

    /**
     * 初始化友盟SDK
     */
    public static void initUmengSdk(){
        //友盟隐私协议授权
        UMConfigure.submitPolicyGrantResult(appContext, true);

        // The policy grant is submitted before this init. appkey and channel are passed as null
        // here, while the key and channel were given to preInit in onCreate.
        UMConfigure.init(appContext, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");//初始化友盟

    }

    //获取全局的context从而实现在任意位置创建toast
    public static Context getAppContext(){
        return appContext;
    }

    //获取当前activity
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    //关闭所有activity
    public static void finishAllActivities() {
        // finish() only schedules destruction, so onActivityDestroyed removes the entries after
        // this loop ends and the list does not change while it is iterated.
        for (Activity activity : activityStack) {
            if (activity != null){
                activity.finish();
            }
        }
    }

    //关闭其它activity
    public static void finishOtherActivities(Activity currentActivity){
        for (Activity activity : activityStack) {
            // The parameter hides the static currentActivity field; activities are compared by
            // reference, so only that exact instance stays open.
            if (activity != currentActivity && activity != null){
                activity.finish();
            }
        }
    }

    //获取设备id
    public static String getAndroidId(){
        // Reads the Settings.Secure ANDROID_ID for this device.
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取当前版本名称
     */
    public static String getVersionName() {
        // isEmpty covers both null and "". If the lookup fails, versionName stays unset, so the
        // call returns that value and the lookup runs again next time.
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager packageManager = appContext.getPackageManager();
                PackageInfo packInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    //退出帐号
    public static void logout(){
        loginRequired = true;
        UserCache.clearData();
        // currentActivity must be set; it only launches LoginActivity and does not finish the
        // activities already open.
        currentActivity.startActivity(new Intent(currentActivity,LoginActivity.class));
    }

    //复制文本到剪贴板
    public static boolean copyToClipboard(String msg) {
        try {
            ClipboardManager cmb = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", msg);
            // Any exception, such as a null clipboard service, makes the method return false
            // instead of throwing.
            cmb.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
