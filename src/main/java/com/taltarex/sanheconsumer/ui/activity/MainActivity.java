/*
 * Main screen that hosts four fragment pages in a swipe-disabled pager, driven by a bottom tab
 * bar, with a red cart-count badge over the tab bar. onCreate binds the views, registers with
 * EventBus, builds pages and tabs, then fetches the server config and the cart count, and may ask
 * once for storage permission. If the server's version string differs from the installed version
 * name, an update popup downloads the package. The package must carry this app's package name and
 * signatures before the system installer is started. currentTabIndex is written by the tab
 * listener and read by updateBuyCarCount, so the badge stays hidden while the cart tab (position
 * 2) is shown.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.MainAdapter;
import com.taltarex.sanheconsumer.app.App;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.MyDialog;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.bean.TabBean;
import com.taltarex.sanheconsumer.config.AppConfig;
import com.taltarex.sanheconsumer.ui.fragment.BuyCarFragment;
import com.taltarex.sanheconsumer.ui.fragment.ClassifyFragment;
import com.taltarex.sanheconsumer.ui.fragment.HomeFragment;
import com.taltarex.sanheconsumer.ui.fragment.MeFragment;
import com.taltarex.sanheconsumer.utils.DensityUtil;
import com.taltarex.sanheconsumer.utils.DownloadUtil;
import com.taltarex.sanheconsumer.utils.DpUtil;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends TransparencyBarActivity{
    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.tabLayout_main)
    CommonTabLayout tabLayoutMain;
    @BindView(R.id.tv_main_buyCarCount)
    TextView tvMainBuyCarCount;

    private MainAdapter mainAdapter;
    /**
     * Set only when a download completes; until then it stays null, which installApk turns into a
     * "file missing" toast.
     */
    private File updateFile;

    private ArrayList<Fragment> fragments;
    /**
     * Parallel arrays indexed by tab position; they must keep the same order and length as the
     * fragments added in initView, where index 2 is the cart page.
     */
    private String[] tabTitles = new String[]{"首页", "全部商品", "购物车", "我的"};
    private int[] unselectIcons = new int[]{R.drawable.home_unselect_ico, R.drawable.classify_unselect_ico, R.drawable.buycar_home_unselect_ico, R.drawable.me_unselect_ico};
    private int[] selectIcons = new int[]{R.drawable.home_select_ico, R.drawable.classify_select_ico, R.drawable.buycar_home_select_ico, R.drawable.me_select_ico};
    /**
     * Filled once in initView, one entry per title.
     */
    ArrayList<a_2> tabEntities = new ArrayList<>();
    /**
     * Last tab position chosen in the tab bar; starts at 0 to match the first page shown.
     */
    private int currentTabIndex=0;
    /**
     * Checked by showPermissionDialog; requestStoragePermission asks for the same two permissions.
     */
    private String[] permissions={"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView and updateBuyCarCount, which use the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives cart
        // refresh events.
        EventBus.getDefault().register(this);
        App.finishOtherActivities(this);
        initView();
        loadConfig();
        // The server returns the count as a string, e.g. "5" gives 5. A null or non-numeric value
        // throws inside the try and falls back to 0, which hides the badge.
        PublicMethodUtils.getBuyCarCount(new PublicMethodUtils.BuyCarCountCallBack() {
            @Override
            public void buyCarCountCallBack(String carCount) {
                try {
                    int count = Integer.valueOf(carCount);
                    updateBuyCarCount(count);
                } catch (Exception e) {
                    e.printStackTrace();
                    updateBuyCarCount(0);
                }
            }
        });
        showPermissionDialog();
    }

    /**
     * Builds the four pages and tab entries and links the pager and the tab bar so that each
     * follows the other.
     */
    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new BuyCarFragment());
        fragments.add(new MeFragment());

        mainAdapter = new MainAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpMain.setAdapter(mainAdapter);

        // Relies on the three tab arrays having equal length; a shorter icon array would throw
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabBean(tabTitles[i], selectIcons[i], unselectIcons[i]));
        }
        tabLayoutMain.setTabData(tabEntities);

        // The position handed to the callback method a is stored, hides the badge on the cart page
        // and shows it on every other page whatever the count, then moves the pager to match. The
        // other callback is left empty.
        tabLayoutMain.setOnTabSelectListener(new b_2() {
            @Override
            public void b(int position) {

            }
            @Override
            public void a(int position) {
                currentTabIndex=position;
                if (position==2){
                    tvMainBuyCarCount.setVisibility(View.GONE);
                }else {
                    tvMainBuyCarCount.setVisibility(View.VISIBLE);
                }
                vpMain.setCurrentItem(position);
            }
        });
        // Mirrors pager changes back to the tab bar, so a programmatic page change such as
        // switchToClassifyPage also moves the tab highlight.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                tabLayoutMain.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages and a limit of 4, no page is destroyed when the user switches tabs, so
        // each fragment keeps its state.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setCurrentItem(0);
    }

    //跳转到分类页面
    public void switchToClassifyPage() {
        // Only the pager is moved; the tab bar follows through onPageSelected, but currentTabIndex
        // is not changed here.
        vpMain.setCurrentItem(1);
    }

    /**
     * Runs on the main thread because it touches views. The count is read from UserCache rather
     * than from the event, so the cache must be written before the event is posted; a parse
     * failure shows no badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BuyCarCountRefreshEvent buyCarCountRefreshEvent) {
        try {
            int carCount = Integer.valueOf(UserCache.getBuyCarCount());
            updateBuyCarCount(carCount);
        } catch (Exception e) {
            e.printStackTrace();
            updateBuyCarCount(0);
        }
    }

    /**
     * Sizes and fills the badge by count: 7 gives a 17dp circle showing "7", 42 gives 21dp showing
     * "42", and 150 gives 24dp showing "99+". Zero or a negative count clears the text, switches
     * to the white background and hides the badge.
     */
    private void updateBuyCarCount(int carCount) {
        if (carCount <= 0) {
            tvMainBuyCarCount.setText("");
            tvMainBuyCarCount.setBackground(getResources().getDrawable(R.drawable.bg_white_circle_10));
            tvMainBuyCarCount.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = tvMainBuyCarCount.getLayoutParams();

            String showCount;
            // In this branch carCount is already positive, so the first test only separates 1–9
            // from larger counts.
            if (carCount>0 && carCount < 10) {
                layoutParams.width = DpUtil.dp2px(17);
                layoutParams.height = DpUtil.dp2px(17);
                showCount = carCount + "";
            } else if (carCount>=10 && carCount < 100) {
                layoutParams.width = DpUtil.dp2px(21);
                layoutParams.height = DpUtil.dp2px(21);
                showCount = carCount + "";
            } else {
                layoutParams.width = DpUtil.dp2px(24);
                layoutParams.height = DpUtil.dp2px(24);
                showCount = "99+";
            }
            tvMainBuyCarCount.setLayoutParams(layoutParams);
            tvMainBuyCarCount.setBackground(getResources().getDrawable(R.drawable.bg_red_circle));

            // On the cart tab the visibility is left as the tab listener set it (gone), while the
            // text and size are still updated for later.
            if (currentTabIndex==2){

            }else {
                tvMainBuyCarCount.setVisibility(View.VISIBLE);
            }
            tvMainBuyCarCount.setText(showCount);
        }

    }

    /**
     * Posts with no parameters. On success it saves the service phone and the agreement and
     * privacy URLs to UserCache, then compares version strings for plain inequality, so any
     * difference (older or newer) opens the update popup.
     */
    private void loadConfig(){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        OkGoUtil.postNoJoint("http://shop.example/api/getconfig", params, new CommonCallBack() {
            @Override
            public void mySuccess(String result) {
                Logger.d("商城基础配置接口数据: "+result);
                try {
                    // Any missing key or malformed JSON throws JSONException, which is only
                    // printed. Values saved before the failing key stay cached.
                    JSONObject resultObj = new JSONObject(result);
                    JSONObject objectInfo=resultObj.getJSONObject("info");
                    UserCache.setSanheContact(objectInfo.getString("service_tel"));
                    UserCache.setUserDealAds(objectInfo.getString("agreement_url"));
                    UserCache.setPrivacyAds(objectInfo.getString("privacy_url"));
                    String netVersion=objectInfo.getString("app_version");
                    String currentVersion=App.getVersionName();
                    if (!netVersion.equals(currentVersion)){
                        String updateMsg=objectInfo.getString("updage_msg");
                        String apkAds=objectInfo.getString("app_down_url");
                        showUpdateDialog(updateMsg,apkAds);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void myFailure(String errorMsg) {
            }

            // Retries by calling loadConfig again whenever CommonCallBack asks for it; each call
            // issues a new request.
            @Override
            public void againRequest() {
                loadConfig();
            }
        });
    }

    /**
     * Shows the explanation dialog at most once per install. The flag is stored before the dialog
     * appears, so a later launch returns early even if the user never tapped the button.
     */
    private void showPermissionDialog() {
        if (PublicMethodUtils.hasPermissions(this, permissions)) {
            return;
        }
        // An empty stored flag means "never asked"; any other value stops here.
        if (UserCache.getIsApplyPermission().length()==0){
            UserCache.setIsApplyPermission("yes");
        }else {
            return;
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_permissions, null);
        MyDialog dialog = new MyDialog(this, dialogView);
        // Not cancelable, so the only way out is the confirm button, which then triggers the
        // system permission request.
        dialog.setCancelable(false);
        dialog.show();
        dialogView.findViewById(R.id.tv_permissions_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestStoragePermission();
            }
        });
    }

    /**
     * Every result is only logged; nothing else in this class waits on the outcome.
     */
    private void requestStoragePermission() {
        requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                Logger.d("所有权限授权成功");
            }
            @Override
            public void onGranted(List<String> grantedPermission) {// 用户授予了部分权限
                for (String permission : grantedPermission) {
                    Logger.d(permission + "权限请求成功-----");
                }
            }
            @Override
            public void onDenied(List<String> deniedPermission) {// 用户拒绝了部分权限
                for (String permission : deniedPermission) {
                    Logger.d(permission + "权限请求失败++++++");
                }
            }

            @Override
            public void onReject() {
                //权限拒绝
                Logger.d("用户拒绝但为点击不再提示++++++");
            }
        });
    }

    /**
     * Shows a full-screen popup above the navigation bar, with the update text and buttons to
     * download and to install an already downloaded file.
     */
    private void showUpdateDialog(String msg,String apkAds) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_update, null, false);
        final PopupWindow popupWindow = new PopupWindow( contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ((TextView) contentView.findViewById(R.id.tv_update_content_dialog)).setText(msg);
        contentView.findViewById(R.id.tv_updateNow_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadUpdate(contentView,apkAds);
            }
        });
        contentView.findViewById(R.id.tv_updateInstall_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the file from the last completed download; before any download updateFile
                // is null and installApk reports the file as missing.
                installApk(updateFile,apkAds);
            }
        });
        // The empty listener makes the root clickable, so taps on the dimmed area are consumed
        // instead of reaching the views beneath.
        contentView.findViewById(R.id.relative_update_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(false);
        // As a non-focusable popup it does not take key events, so the back key still reaches
        // onKeyDown of this activity.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, DensityUtil.getNavigationBarHeight(this));
    }

    /**
     * Downloads only after both storage permissions are granted; partial grants and denials are
     * just logged, and the download button stays visible.
     */
    private void downloadUpdate(View contentView,String apkAds) {
        requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                Logger.d("所有权限授权成功");
                // An empty or null URL shows an "invalid address" toast and starts nothing.
                if (!TextUtils.isEmpty(apkAds)){
                    ToastUtils.show("开始下载");
                    contentView.findViewById(R.id.tv_updateNow_dialog).setVisibility(View.GONE);
                    contentView.findViewById(R.id.linear_updatePb_dialog).setVisibility(View.VISIBLE);
                    DownloadUtil downloadUtil = new DownloadUtil();
                    // Saves to AppConfig.DOWNLOAD_DIR under a fixed file name, so each download
                    // reuses the same path.
                    downloadUtil.download("AppUpdate", AppConfig.DOWNLOAD_DIR, "shwupdate.apk", apkAds, new DownloadUtil.Callback() {
                        @Override
                        public void onSuccess(File file) {
                            // Keeps the file so the install button can retry, swaps the progress
                            // bar for the install button, then starts installation at once.
                            updateFile = file;
                            ToastUtils.show("下载完成");
                            contentView.findViewById(R.id.linear_updatePb_dialog).setVisibility(View.GONE);
                            contentView.findViewById(R.id.tv_updateInstall_dialog).setVisibility(View.VISIBLE);
                            installApk(updateFile,apkAds);
                        }
                        @Override
                        public void onProgress(int progress) {
                            ((ProgressBar) contentView.findViewById(R.id.pb_update_dialog)).setProgress(progress);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Restores the download button so the user can try again.
                            contentView.findViewById(R.id.tv_updateNow_dialog).setVisibility(View.VISIBLE);
                            contentView.findViewById(R.id.linear_updatePb_dialog).setVisibility(View.GONE);
                            ToastUtils.show("下载失败，请重试!");
                        }
                    });
                }else {
                    ToastUtils.show("下载地址无效");
                }
            }

            @Override
            public void onGranted(List<String> grantedPermission) {// 用户授予了部分权限
                for (String permission : grantedPermission) {
                    Logger.d(permission + "权限请求成功-----");
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {// 用户拒绝了部分权限
                for (String permission : deniedPermission) {
                    Logger.d(permission + "权限请求失败++++++");
                }
            }

            @Override
            public void onReject() {
                //权限拒绝
                Logger.d("用户拒绝但为点击不再提示++++++");
            }
        });
    }

    /**
     * 安装APK
     */
    public void  installApk(File updateFile,String apkAds) {
        // Rejects a null, missing or zero-length file before any package parsing.
        if (updateFile == null || !updateFile.exists() || updateFile.length() == 0) {
            ToastUtils.show("文件不存在或者已被删除");
            return;
        }
        // A package whose name or signatures differ from this app is deleted. A later tap on
        // install then fails the existence check above.
        if (!isSignedAsThisApp(updateFile)) {
            updateFile.delete();
            ToastUtils.show("安装包校验失败，请重试!");
            return;
        }
        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        Uri apkUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK is required because the installer is launched from the application context
            // rather than from this activity.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            apkUri = FileProvider.getUriForFile(this.getApplicationContext(), this.getApplicationContext().getPackageName() + ".fileProvider", updateFile);
        } else {
            apkUri = Uri.fromFile(updateFile);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // From API 26 installing packages needs the user's per-app permission, checked with
        // canRequestPackageInstalls.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean hasInstallPermission = this.getApplicationContext().getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                this.getApplicationContext().startActivity(installIntent);
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addDataScheme("package");
            } else {

                // The cancel button opens the download URL in an external viewer. The confirm
                // button opens the unknown-sources settings screen for this package.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_roadwork, null);
                ((TextView) dialogView.findViewById(R.id.tv_roadWork_content_dialog)).setText("检测到您未开启安装权限,请打开安装权限");
                MyDialog dialog = new MyDialog(this, dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialogView.findViewById(R.id.tv_roadWork_cancel_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Parsing or starting the view intent for an unusable URL (for example no
                        // handler) ends in the "invalid address" toast.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(apkAds);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("下载地址无效");
                        }
                    }
                });
                dialogView.findViewById(R.id.tv_roadWork_sure_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MainActivity.this.getApplicationContext().startActivity(intent);
                    }
                });
            }
        } else {
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            this.getApplicationContext().startActivity(installIntent);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
        }
    }

    /**
     * Returns true only when the archive declares this app's package name and its signature set
     * equals the installed app's signature set. The comparison ignores order but requires exact
     * equality: {A} against {A, B} gives false.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null result means the file could not be parsed as a package.
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(ownInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on ACTION_DOWN: a press within 2000 ms of the previous toast finishes
        // every activity and exits the process, e.g. presses at t and t+1500 exit, while t and
        // t+2500 toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long current = System.currentTimeMillis();
            if (current - lastBackPressTime > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = current;
            } else {
                App.finishAllActivities();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
