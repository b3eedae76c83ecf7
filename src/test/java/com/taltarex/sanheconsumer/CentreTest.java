/*
 * Exercises the personal centre and its side screens (help, study, sharing, complaints, referrals
 * and customers) under Robolectric. Each test starts one activity, waits on server-driven text
 * with shows and assertShows, and checks navigation through the intents that next returns.
 * Permissions are granted or refused through the shadow application, and dialogs are driven by
 * finding their buttons in the latest ShadowDialog. Data comes from the test server's seeded users
 * and orders, and the complaint test also reads back what the server stored. pickDate turns a day
 * offset into the three wheel values of a date dialog.
 */
package com.taltarex.sanheconsumer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.taltarex.sanheconsumer.ui.activity.AddressListActivity;
import com.taltarex.sanheconsumer.ui.activity.BillActivity;
import com.taltarex.sanheconsumer.ui.activity.CertificationApproveActivity;
import com.taltarex.sanheconsumer.ui.activity.ChangePwdActivity;
import com.taltarex.sanheconsumer.ui.activity.ClientOrderActivity;
import com.taltarex.sanheconsumer.ui.activity.InviteActivity;
import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.ui.activity.MeCentreActivity;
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
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 19: personal centre, help, study, sharing, complaints, referrals and customers. The picture upload
 * needs the OSS SDK to take the server's "localhost" endpoint for a name, as Android does (AfterSaleTest's shadow).
 */
@Config(qualifiers = "h1600dp", shadows = AfterSaleTest.NumericAddresses.class)
public class CentreTest extends AppTest {

    @Test
    public void personalCentreShowsStatusesUploadsANewPictureLinksOnAndLogsOut() throws Exception {
        login("13800000001");
        // Storage and camera are granted up front so the picture flow is not stopped by a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MeCentreActivity centre = start(MeCentreActivity.class, null);
        // The approval text comes from the server's review state for this user.
        shows(centre, "审核通过");
        assertEquals("已认证", text(centre, R.id.tv_meCentre_approveStatus));

        click(centre, R.id.iv_meCentre_ico);
        // The photo option of the image-type dialog sends a pick intent, which is answered below
        // with a real 8 × 8 PNG written to the cache directory.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selectImgType_photo_dialog).performClick();
        Intent pick = next(centre);
        File picture = new File(centre.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with a file URI starts the upload; the success toast arrives asynchronously,
        // hence the wait.
        Shadows.shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "修改成功".equals(toast()));
        // The avatar, cleared as the new load starts, shows the picture at the URL the server answers.
        ImageView avatar = centre.findViewById(R.id.iv_meCentre_ico);
        waitFor(() -> avatar.getDrawable() != null);
        // The OSS SDK names the object by a URL on the endpoint's host; the server holds what was put.
        assertStored(java.nio.file.Files.readAllBytes(picture.toPath()), user().get("user_picture").getAsString());

        // Each entry is clicked in turn and the started class is appended with a trailing space,
        // so the expected string fixes both the targets and their order.
        StringBuilder opened = new StringBuilder();
        for (int id : new int[]{R.id.linear_meCentre_receiving, R.id.linear_meCentre_certificationImg, R.id.linear_meCentre_invoice,
                R.id.linear_meCentre_help, R.id.linear_meCentre_changePwd}) {
            click(centre, id);
            opened.append(next(centre).getComponent().getClassName()).append(' ');
        }
        assertEquals(AddressListActivity.class.getName() + " " + CertificationApproveActivity.class.getName() + " " + BillActivity.class.getName()
                + " " + UseHelpActivity.class.getName() + " " + ChangePwdActivity.class.getName() + " ", opened.toString());

        // Logging out needs confirmation; it then opens the login screen and leaves the stored
        // token as the empty string.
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
        // The three photos load separately, so each image view is awaited on its own.
        for (int id : new int[]{R.id.iv_certificationApprove_mentou, R.id.iv_certificationApprove_huanjing, R.id.iv_certificationApprove_yingye}) {
            ImageView photo = photos.findViewById(id);
            waitFor(() -> photo.getDrawable() != null);
        }
    }

    @Test
    public void helpListsTopicsByCategoryAndOpensAnEntry() {
        // Help is shown without logging in.
        UseHelpActivity help = start(UseHelpActivity.class, null);
        shows(help, "如何申请售后");
        assertShows(help, "新手指南\n如何下单\n下单演示视频\n售后服务\n如何申请售后");
        // The title views of all entries are gathered from the whole window, and their parents
        // take the clicks. Entry 0 is an article whose HTML travels in webUrl, and entry 1 a video
        // whose URL ends in its file path.
        List<View> entries = views(help.getWindow().getDecorView(), R.id.tv_useHelpChild_title_item);
        ((View) entries.get(0).getParent()).performClick();
        Intent article = next(help);
        ((View) entries.get(1).getParent()).performClick();
        Intent video = next(help);
        assertEquals("<p>选好商品，加入购物车后结算。</p>", article.getStringExtra("webUrl"));
        assertTrue(video.getStringExtra("videoUrl").endsWith("/video/help1.mp4"));

        WebHtmlActivity page = start(WebHtmlActivity.class, article);
        assertEquals("如何下单", text(page, R.id.tv_topRed_title));
        // The article screen loads the HTML as data and not as a URL, so the check reads the last
        // loadDataWithBaseURL call.
        assertTrue(Shadows.shadowOf((WebView) page.findViewById(R.id.mWebHtml)).getLastLoadDataWithBaseURL().data.contains("<p>选好商品，加入购物车后结算。</p>"));
    }

    @Test
    public void studyShowsCategoryTabsBannerAndArticlesThatOpenAsPageOrVideo() {
        StudyTerraceActivity study = start(StudyTerraceActivity.class, new Intent().putExtra("activity_title", "学习平台"));
        shows(study, "小店如何陈列商品");
        assertShows(study, "经营技巧\n产品知识\n会员运营入门\n视频课程");
        // The first banner view with a click listener is clicked, and its HTML target arrives in
        // webUrl.
        views(study.findViewById(R.id.banner_studyTerrace), View.NO_ID).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        assertEquals("<p>商城学堂开课啦</p>", next(study).getStringExtra("webUrl"));
        // Row 0 opens the video player and row 1 a page carrying its HTML.
        clickRow(study, R.id.recycler_studyTerrace, 0);
        Intent video = next(study);
        clickRow(study, R.id.recycler_studyTerrace, 1);
        Intent article = next(study);
        assertEquals(StudyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("<p>把畅销品放在视线高度。</p>", article.getStringExtra("webUrl"));

        // Choosing category tab 1 reloads the list to that category's single article.
        clickRow(study, R.id.recycler_studyTerrace_title_headView, 1);
        shows(study, "如何辨别好大米");
        assertEquals(1, views(study.getWindow().getDecorView(), R.id.tv_studyTerraceContent_title_item).size());

        // The player takes its URL from the intent the list row sent.
        StudyVideoActivity player = start(StudyVideoActivity.class, video);
        JzvdStd jz = player.findViewById(R.id.videoplayer);
        assertTrue(jz.jzDataSource.getCurrentUrl().toString().endsWith("/video/article2.mp4"));
    }

    @Test
    public void myShareShowsTheInviteCodeSavesThePosterAndSharesThroughTheStandIn() {
        login("13800000001");
        assertEquals("邀请", text(start(InviteActivity.class, null), R.id.tv_topRed_title));
        // Storage must be granted before the poster can be saved.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyShareActivity share = start(MyShareActivity.class, new Intent().putExtra("activity_title", "我的分享"));
        shows(share, "您的邀请码：SH0001");
        ImageView qr = share.findViewById(R.id.iv_myShare_qrCode);
        waitFor(() -> qr.getDrawable() != null);
        click(share, R.id.tv_myShare_share);
        // Saving writes exactly one image into the sanheconsumer_share directory on external
        // storage.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_inviteShare_save_dialog).performClick();
        assertEquals("保存成功", toast());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "sanheconsumer_share").list().length);
        // A long press on the poster area saves again, and exactly one new toast confirms it.
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.linear_myShare_longClick).performLongClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("保存成功", toast());
        click(share, R.id.tv_myShare_share);
        // Without the com.tencent.mm package installed, that share option only prompts for
        // installing it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_inviteShare_wx_dialog).performClick();
        assertEquals("请安装微信后分享", toast());

        // Once a package of that name is installed, sharing reaches the share call, and its
        // failure text shows in the toast.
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
        // The share click requests permissions. Answering both with denial must give a toast and
        // open no share dialog.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(app).getLastRequestedPermission();
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请给予必要的权限用以分享和保存图片!", toast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void complaintIsSentAndEmptyTextRefused() {
        login("13800000001");
        SuggestActivity suggest = start(SuggestActivity.class, null);
        // Empty text is refused before any request is sent.
        click(suggest, R.id.tv_suggest_commit);
        assertEquals("请输入投诉或建议内容", toast());
        type(suggest, R.id.et_suggest_input, "配送太慢");
        click(suggest, R.id.tv_suggest_commit);
        // On success the screen finishes itself and thanks the user.
        waitFor(suggest::isFinishing);
        assertEquals("感谢您的反馈，我们将不断改进！", toast());
        // The stored report is read while holding the server's monitor.
        synchronized (server) {
            assertEquals("配送太慢", server.state().getAsJsonArray("reports").get(0).getAsJsonObject().get("content").getAsString());
        }
        RecruitActivity recruit = start(RecruitActivity.class, null);
        shows(recruit, "招募");
        // The recruit screen shows three rows.
        assertEquals(3, ((RecyclerView) recruit.findViewById(R.id.recycler_recruit)).getChildCount());
    }

    @Test
    public void referralsAreSearchableAndShowOrdersBetweenTwoDates() {
        login("13800000001");
        MyRecommendActivity list = start(MyRecommendActivity.class, new Intent().putExtra("activity_title", "我的推荐"));
        shows(list, "王五 (推荐0人)");
        // Searching for a name with no referral shows the empty text, and searching for 王五 brings
        // the row back.
        type(list, R.id.et_myRecommend_input, "李四");
        click(list, R.id.tv_myRecommend_search);
        shows(list, "暂无");
        type(list, R.id.et_myRecommend_input, "王五");
        click(list, R.id.tv_myRecommend_search);
        shows(list, "王五 (推荐0人)");
        clickRow(list, R.id.recycler_myRecommend, 0);
        Intent details = next(list);
        // The row passes that customer's user id, 3.
        assertEquals("3", details.getStringExtra("user_id"));

        MyRecommendDetailsActivity one = start(MyRecommendDetailsActivity.class, details);
        shows(one, "店名：王五超市");
        click(one, R.id.tv_recommendDetails_query);
        // Querying without a start date is refused with a toast.
        assertEquals("请选择开始时间", toast());
        // The start is yesterday and the end today; for that range the query returns one order of
        // 198.00.
        pickDate(one, R.id.tv_recommendDetails_startTime, -1);
        pickDate(one, R.id.tv_recommendDetails_endTime, 0);
        click(one, R.id.tv_recommendDetails_query);
        shows(one, "订单数量：1");
        assertShows(one, "订单金额：198.00元\n20240101100005\n王五\n优品 坚果礼盒 x2");
        assertEquals(View.GONE, one.findViewById(R.id.iv_recommendDetails_img).getVisibility());
        // The photo stays hidden until its look button is pressed.
        click(one, R.id.tv_recommendDetails_lookImg);
        assertEquals(View.VISIBLE, one.findViewById(R.id.iv_recommendDetails_img).getVisibility());

        RecommendOrderActivity orders = start(RecommendOrderActivity.class, new Intent().putExtra("activity_title", "推荐订单"));
        // The referral orders screen lists orders from both its rows.
        shows(orders, "20240101100004\n王五\n苏打饼干 400g X 10");
        assertShows(orders, "20240101100005");
    }

    @Test
    public void customersListOpensOneCustomersDetailsAndOrders() {
        login("13800000001");
        MyClientActivity clients = start(MyClientActivity.class, new Intent().putExtra("activity_title", "我的客户"));
        shows(clients, "王五\n下单时间：");
        assertShows(clients, "订单数量：2");
        // The first customer row opens that customer's orders screen, started here from the intent
        // it sent.
        clickRow(clients, R.id.recycler_myClient, 0);
        ClientOrderActivity orders = start(ClientOrderActivity.class, next(clients));
        shows(orders, "20240101100004");
        assertShows(orders, "店名：王五超市\n电话：13800000003\n地址：上海市浦东新区花木街道8号\n20240101100005\n王五\n优品 坚果礼盒 X 2\n总金额：198.00");
    }

    @Test
    public void anotherUsersCustomerIsRefused() {
        login("13800000001");
        // User 2 is not among this user's referrals, so the screen shows a refusal toast.
        start(ClientOrderActivity.class, new Intent().putExtra("user_id", "2"));
        waitFor(() -> "该用户不是您推荐的用户".equals(toast()));
    }

    /** Opens the date picker and confirms the day that many days from today. */
    private static void pickDate(Activity activity, int id, int days) {
        click(activity, id);
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so an offset of -1 on the first of a
        // month gives the last day of the previous month.
        day.add(Calendar.DAY_OF_MONTH, days);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        // Calendar months start at 0, so one is added to match the month wheel; MONTH 0 becomes 1.
        int[] ymd = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
        // The first three NumberPickers found in the dialog are set as year, month and day, in
        // that order, before the positive button confirms.
        for (int i = 0; i < 3; i++) {
            wheels.get(i).setValue(ymd[i]);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

}
