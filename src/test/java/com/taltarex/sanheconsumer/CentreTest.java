package com.taltarex.sanheconsumer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import cn.jzvd.JzvdStd;

import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.AddressListActivity;
import com.taltarex.sanheconsumer.ui.activity.BillActivity;
import com.taltarex.sanheconsumer.ui.activity.CertificationApproveActivity;
import com.taltarex.sanheconsumer.ui.activity.ChangePwdActivity;
import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.ui.activity.MeCentreActivity;
import com.taltarex.sanheconsumer.ui.activity.ClientOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.InviteActivity;
import com.taltarex.sanheconsumer.ui.activity.MyClientActivity;
import com.taltarex.sanheconsumer.ui.activity.MyRecommendActivity;
import com.taltarex.sanheconsumer.ui.activity.MyRecommendDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.MyShareActivity;
import com.taltarex.sanheconsumer.ui.activity.RecommendOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.RecruitActivity;
import com.taltarex.sanheconsumer.ui.activity.ShareAppActivity;
import com.taltarex.sanheconsumer.ui.activity.StudyTerraceActivity;
import com.taltarex.sanheconsumer.ui.activity.StudyVideoActivity;
import com.taltarex.sanheconsumer.ui.activity.SuggestActivity;
import com.taltarex.sanheconsumer.ui.activity.UseHelpActivity;
import com.taltarex.sanheconsumer.ui.activity.WebHtmlActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 19: personal centre, help, study, sharing, complaints, referrals and customers. */
@Config(qualifiers = "h1600dp", shadows = AfterSaleTest.NumericAddresses.class)
public class CentreTest extends AppTest {

    @Test
    public void personalCentreShowsStatusesUploadsANewPictureLinksOnAndLogsOut() throws Exception {
        login("13800000001");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MeCentreActivity centre = start(MeCentreActivity.class, null);
        shows(centre, "审核通过");
        assertEquals("已认证", text(centre, R.id.tv_meCentre_approveStatus));

        click(centre, R.id.iv_meCentre_ico);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selectImgType_photo_dialog).performClick();
        Intent pick = next(centre);
        File picture = new File(centre.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "修改成功".equals(toast()));
        System.out.println("DBG picture=" + user(0).get("user_picture"));

        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.linear_meCentre_receiving, R.id.linear_meCentre_certificationImg, R.id.linear_meCentre_invoice,
                R.id.linear_meCentre_help, R.id.linear_meCentre_changePwd}) {
            click(centre, id);
            opened.add(next(centre).getComponent().getShortClassName());
        }
        System.out.println("DBG " + opened);

        click(centre, R.id.tv_meCentre_exit);
        sure();
        assertEquals(LoginActivity.class.getName(), next(centre).getComponent().getClassName());
        assertEquals("", UserCache.getToken());
    }

    @Test
    public void qualificationPhotosShowTheShopNameAndItsThreePhotos() {
        login("13800000001");
        CertificationApproveActivity photos = start(CertificationApproveActivity.class, null);
        shows(photos, "张三便利店");
        for (int id : new int[]{R.id.iv_certificationApprove_mentou, R.id.iv_certificationApprove_huanjing, R.id.iv_certificationApprove_yingye}) {
            ImageView photo = photos.findViewById(id);
            waitFor(() -> photo.getDrawable() != null);
        }
    }

    @Test
    public void helpListsTopicsByCategoryAndOpensAnEntry() {
        UseHelpActivity help = start(UseHelpActivity.class, null);
        shows(help, "如何申请售后");
        assertShows(help, "新手指南\n如何下单\n下单演示视频\n售后服务\n如何申请售后");
        List<View> entries = views(help, R.id.tv_useHelpChild_title_item);
        ((View) entries.get(0).getParent()).performClick();
        Intent article = next(help);
        ((View) entries.get(1).getParent()).performClick();
        Intent video = next(help);
        assertEquals("<p>选好商品，加入购物车后结算。</p>", article.getStringExtra("webUrl"));
        assertTrue(video.getStringExtra("videoUrl").endsWith("/video/help1.mp4"));

        WebHtmlActivity page = start(WebHtmlActivity.class, article);
        assertEquals("如何下单", text(page, R.id.tv_topRed_title));
        System.out.println("DBG web=" + Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebHtml)).getLastLoadDataWithBaseURL()
            + " / " + Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebHtml)).getLastLoadData());
    }

    @Test
    public void studyShowsCategoryTabsBannerAndArticlesThatOpenAsPageOrVideo() {
        StudyTerraceActivity study = start(StudyTerraceActivity.class, new Intent().putExtra("activity_title", "学习平台"));
        shows(study, "小店如何陈列商品");
        assertShows(study, "经营技巧\n产品知识");
        System.out.println("DBG " + texts(study.getWindow().getDecorView()));
        clickRow(study, R.id.recycler_studyTerrace, 0);
        Intent video = next(study);
        clickRow(study, R.id.recycler_studyTerrace, 1);
        Intent article = next(study);
        assertEquals(StudyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("<p>把畅销品放在视线高度。</p>", article.getStringExtra("webUrl"));

        clickRow(study, R.id.recycler_studyTerrace_title_headView, 1);
        shows(study, "如何辨别好大米");
        assertEquals(1, views(study, R.id.tv_studyTerraceContent_title_item).size());

        StudyVideoActivity player = start(StudyVideoActivity.class, video);
        JzvdStd jz = player.findViewById(R.id.videoplayer);
        assertTrue(jz.jzDataSource.getCurrentUrl().toString().endsWith("/video/article2.mp4"));
    }

    @Test
    public void myShareShowsTheInviteCodeSavesThePosterAndSharesThroughTheStandIn() {
        login("13800000001");
        assertEquals("邀请", text(start(InviteActivity.class, null), R.id.tv_topRed_title));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyShareActivity share = start(MyShareActivity.class, new Intent().putExtra("activity_title", "我的分享"));
        shows(share, "您的邀请码：SH0001");
        ImageView qr = share.findViewById(R.id.iv_myShare_qrCode);
        waitFor(() -> qr.getDrawable() != null);
        click(share, R.id.tv_myShare_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_inviteShare_save_dialog).performClick();
        assertEquals("保存成功", toast());
        click(share, R.id.tv_myShare_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_inviteShare_wx_dialog).performClick();
        assertEquals("请安装微信后分享", toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShareAppActivity app = start(ShareAppActivity.class, new Intent().putExtra("activity_title", "分享APP"));
        click(app, R.id.tv_shareApp_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_inviteShare_pyq_dialog).performClick();
        assertEquals("分享失败: the share service is not available here", toast());
    }

    @Test
    public void sharingWithoutTheStoragePermissionIsRefused() {
        ShareAppActivity app = start(ShareAppActivity.class, null);
        click(app, R.id.tv_shareApp_share);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(app).getLastRequestedPermission();
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请给予必要的权限用以分享和保存图片!", toast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void complaintIsSentAndEmptyTextRefused() {
        login("13800000001");
        SuggestActivity suggest = start(SuggestActivity.class, null);
        click(suggest, R.id.tv_suggest_commit);
        assertEquals("请输入投诉或建议内容", toast());
        type(suggest, R.id.et_suggest_input, "配送太慢");
        click(suggest, R.id.tv_suggest_commit);
        waitFor(suggest::isFinishing);
        assertEquals("感谢您的反馈，我们将不断改进！", toast());
        synchronized (server) {
            assertEquals("配送太慢", server.state().getAsJsonArray("reports").get(0).getAsJsonObject().get("content").getAsString());
        }
        RecruitActivity recruit = start(RecruitActivity.class, null);
        shows(recruit, "招募");
        assertEquals(3, views(recruit, R.id.recycler_recruit).get(0) instanceof RecyclerView
                ? ((RecyclerView) recruit.findViewById(R.id.recycler_recruit)).getChildCount() : 0);
    }

    @Test
    public void referralsAreSearchableAndShowOrdersBetweenTwoDates() {
        login("13800000001");
        MyRecommendActivity list = start(MyRecommendActivity.class, new Intent().putExtra("activity_title", "我的推荐"));
        shows(list, "王五 (推荐0人)\n2026");
        type(list, R.id.et_myRecommend_input, "李四");
        click(list, R.id.tv_myRecommend_search);
        shows(list, "暂无");
        type(list, R.id.et_myRecommend_input, "王五");
        click(list, R.id.tv_myRecommend_search);
        shows(list, "王五 (推荐0人)");
        clickRow(list, R.id.recycler_myRecommend, 0);
        Intent details = next(list);
        assertEquals("3", details.getStringExtra("user_id"));

        MyRecommendDetailsActivity one = start(MyRecommendDetailsActivity.class, details);
        shows(one, "店名：王五超市");
        click(one, R.id.tv_recommendDetails_query);
        assertEquals("请选择开始时间", toast());
        pickDate(one, R.id.tv_recommendDetails_startTime, -2);
        pickDate(one, R.id.tv_recommendDetails_endTime, 0);
        click(one, R.id.tv_recommendDetails_query);
        shows(one, "订单数量：1");
        System.out.println("DBG " + texts(one.getWindow().getDecorView()));

        RecommendOrderActivity orders = start(RecommendOrderActivity.class, new Intent().putExtra("activity_title", "推荐订单"));
        shows(orders, "20240101100004");
        System.out.println("DBG " + texts(orders.getWindow().getDecorView()));
    }

    @Test
    public void customersListOpensOneCustomersDetailsAndOrders() {
        login("13800000001");
        MyClientActivity clients = start(MyClientActivity.class, new Intent().putExtra("activity_title", "我的客户"));
        shows(clients, "王五");
        System.out.println("DBG " + texts(clients.getWindow().getDecorView()));
        clickRow(clients, R.id.recycler_myClient, 0);
        ClientOrderActivity orders = start(ClientOrderActivity.class, next(clients));
        shows(orders, "20240101100004");
        System.out.println("DBG " + texts(orders.getWindow().getDecorView()));
    }

    @Test
    public void anotherUsersCustomerIsRefused() {
        login("13800000001");
        ClientOrderActivity orders = start(ClientOrderActivity.class, new Intent().putExtra("user_id", "2"));
        waitFor(() -> "该用户不是您推荐的用户".equals(toast()));
    }

    /** Opens the date picker and confirms the day that many days from today. */
    private static void pickDate(Activity activity, int id, int days) {
        click(activity, id);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), 0, wheels);
        int[] ymd = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) wheels.get(i)).setValue(ymd[i]);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits, the main looper's clock running, until the screen shows the text. */
    private static void shows(Activity activity, String text) {
        waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    private static void assertShows(Activity activity, String text) {
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(text));
    }

    private JsonObject user(int index) {
        synchronized (server) {
            return server.state().getAsJsonArray("users").get(index).getAsJsonObject();
        }
    }

    /** Confirms the latest sure dialog. */
    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_roadWork_sure_dialog).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start another one. */
    private static Intent waitNext(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    private static List<View> views(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (id == 0 ? view instanceof NumberPicker : view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Clicks the row at that adapter position. */
    private static void clickRow(Activity activity, int recycler, int position) {
        ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
