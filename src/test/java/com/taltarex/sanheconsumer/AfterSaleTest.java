/*
 * Tests the after-sale and review screens against the test server: the hub's two tabs, the
 * application form, an application's result page, and the older review list and publisher.
 * Applications a test needs beforehand come from apply(), which posts the fields the form sends.
 * Pictures come from pickPicture(), which feeds a small PNG back through the system picker's
 * result, and each uploaded picture is checked byte for byte by fetching it back from the server.
 * The NumericAddresses shadow makes host-name parsing behave as on a device, so the picture upload
 * reaches the server's "localhost" endpoint.
 */
package com.taltarex.sanheconsumer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleActivity;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleResultActivity;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleStartActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluateListActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluatePublishActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluateSucceedActivity;
import com.taltarex.sanheconsumer.ui.activity.MainActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 17: after-sale lists, applying with pictures, an application's result, and the older reviews. */
@Config(shadows = AfterSaleTest.NumericAddresses.class)
public class AfterSaleTest extends AppTest {

    /**
     * Robolectric takes every name that resolves for a numeric address, so the OSS SDK would address
     * the server's "localhost" endpoint as an IP; Android parses only numeric text, as here.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class NumericAddresses {
        /**
         * Stands in for the platform check of whether text is a literal IP. Anything else answers
         * null and is then resolved as a host name.
         */
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*") ? InetAddress.getByName(address) : null;
            } catch (UnknownHostException e) {
                // Text that looks numeric but does not parse counts as no numeric address.
                return null;
            }
        }
    }

    @Test
    public void afterSaleListsTheApplicationsAndTheGoodsToApplyFor() throws Exception {
        login("13800000001");
        String retId = apply("/Order/createApplyReturn", "1");
        // recreated (e.g. turned), both pages keep their endpoints
        AfterSaleActivity hub = recreated(AfterSaleActivity.class, new Intent().putExtra("type", "progress"));
        RecyclerView progress = hub.findViewById(R.id.recycler_afterSalePlan);
        // Status and refund state of the new application.
        waitFor(() -> texts(progress).contains("待审核 未退款"));
        assertTrue(texts(progress).contains("东北大米 5kg\n数量：1"));
        progress.findViewById(R.id.tv_afterSalePlan_lookDetails_item).performClick();
        Intent result = next(hub);
        assertEquals(AfterSaleResultActivity.class.getName(), result.getComponent().getClassName());
        // The detail link carries the application's ret_id to the result screen.
        assertEquals(retId, result.getStringExtra("ret_id"));

        ((ViewGroup) hub.findViewById(R.id.tabLayout_afterSale)).getChildAt(0).performClick();
        RecyclerView orders = hub.findViewById(R.id.recycler_afterSaleList);
        waitFor(() -> texts(orders).contains("20240101100001"));
        assertTrue(texts(orders).startsWith("20240101100002\n"));
        assertTrue(texts(orders).contains("花生油 5L\n数量：×1\n申请售后\n20240101100001"));
        assertTrue(texts(orders).endsWith("东北大米 5kg\n数量：×2\n已申请\n"));
        // findViewById answers the first apply button, the one on the 花生油 row, hence recId 2.
        orders.findViewById(R.id.tv_afterSaleListApplyList_apply_item).performClick();
        Intent start = next(hub);
        assertEquals(AfterSaleStartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("2", start.getStringExtra("recId"));
    }

    @Test
    public void applyWithCauseNumberAndPictureCreatesTheApplication() throws Exception {
        login("13800000001");
        AfterSaleStartActivity form = start(AfterSaleStartActivity.class, new Intent().putExtra("recId", "1"));
        // The agreement text and the causes come from separate requests, so each is waited for.
        waitFor(() -> text(form, R.id.tv_afterSaleStart_deal).startsWith("售后申请提交后"));
        waitFor(() -> texts(form.findViewById(R.id.recycler_afterSaleStart_cause)).contains("不想要了"));
        assertEquals("东北大米 5kg", text(form, R.id.tv_afterSaleStart_name));
        assertEquals("×2", text(form, R.id.tv_afterSaleStart_count));
        assertTrue(texts(form.findViewById(R.id.recycler_afterSaleStart_serviceType)).contains("退货退款\n换货\n仅退款"));
        // Committing before a cause is chosen is refused.
        click(form, R.id.tv_afterSaleStart_commit);
        assertEquals("请选择退款或退货原因", toast());
        ((RecyclerView) form.findViewById(R.id.recycler_afterSaleStart_cause)).getChildAt(1).performClick();
        // The count starts at 1, so lowering it is refused. The first raise reaches 2, and the
        // second is refused at the maximum.
        click(form, R.id.relative_afterSaleStart_sub);
        assertEquals("不能再减了 亲", toast());
        click(form, R.id.tv_afterSaleStart_add);
        click(form, R.id.tv_afterSaleStart_add);
        assertEquals("已到最大值了 亲", toast());
        type(form, R.id.et_afterSaleStart_explain, "包装破损");
        RecyclerView proofs = form.findViewById(R.id.recycler_afterSaleStart_proof);
        byte[] picture = pickPicture(form, proofs, R.id.relative_afterSaleStartProof_add_item);
        // The upload finishes asynchronously; the picture shows as an extra tile before
        // submitting.
        waitFor(() -> proofs.getAdapter().getItemCount() == 2);
        submit(form, R.id.tv_afterSaleStart_commit);
        waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject application = returns().get(0).getAsJsonObject();
        // The second cause row sends cause_id 2, and the stepper, raised to 2, sends goods_number
        // 2.
        assertEquals("2", application.get("cause_id").getAsString());
        assertEquals("2", application.get("goods_number").getAsString());
        assertEquals("包装破损", application.get("return_brief").getAsString());
        // img_url must name the object that holds exactly the picked bytes.
        assertStored(picture, application.get("img_url").getAsString());
    }

    @Test
    public void refundOnlySendsTheWholeNumberAndAnApplicationWithoutTypeIsRefused() {
        login("13800000001");
        AfterSaleStartActivity refund = start(AfterSaleStartActivity.class, new Intent().putExtra("recId", "1"));
        RecyclerView types = refund.findViewById(R.id.recycler_afterSaleStart_serviceType);
        waitFor(() -> types.getChildCount() == 3);
        // The third service type, refund only, retitles the causes and hides the stepper. Its
        // application is stored with return_type 3 and the whole bought count of 2.
        types.getChildAt(2).performClick();
        assertEquals("退款原因", text(refund, R.id.tv_afterSaleStart_causeTitle));
        assertEquals(View.GONE, refund.findViewById(R.id.linear_afterSaleStart_num).getVisibility());
        ((RecyclerView) refund.findViewById(R.id.recycler_afterSaleStart_cause)).getChildAt(0).performClick();
        submit(refund, R.id.tv_afterSaleStart_commit);
        waitFor(refund::isFinishing);
        assertEquals("3", returns().get(0).getAsJsonObject().get("return_type").getAsString());
        assertEquals("2", returns().get(0).getAsJsonObject().get("goods_number").getAsString());

        // Emptying return_services under the server's lock makes the next form load with no
        // service type at all.
        synchronized (server) {
            server.state().add("return_services", new JsonArray());
        }
        AfterSaleStartActivity untyped = start(AfterSaleStartActivity.class, new Intent().putExtra("recId", "2"));
        RecyclerView causes = untyped.findViewById(R.id.recycler_afterSaleStart_cause);
        // With no type chosen, the cause list still shows three rows.
        waitFor(() -> causes.getChildCount() == 3);
        causes.getChildAt(0).performClick();
        submit(untyped, R.id.tv_afterSaleStart_commit);
        // The refusal comes only after the confirmation, so the toast is polled for.
        waitFor(() -> "请选择服务类型".equals(toast()));
        assertFalse(untyped.isFinishing());
        // Only the earlier refund application exists; the refused one was never sent.
        assertEquals(1, returns().size());
    }

    @Test
    public void resultShowsTheBestitemApplication() throws Exception {
        login("13800000001");
        Intent intent = new Intent().putExtra("type", "bestitem").putExtra("ret_id", apply("/Youpinorder/createApplyReturn", "3"));
        AfterSaleResultActivity result = start(AfterSaleResultActivity.class, intent);
        waitFor(() -> text(result, R.id.tv_afterSaleResult_status).equals("待审核"));
        assertEquals("优品 有机大米 2.5kg", text(result, R.id.tv_afterSaleResult_shopName));
        assertEquals("￥58.00", text(result, R.id.tv_afterSaleResult_price));
        assertEquals("×1", text(result, R.id.tv_afterSaleResult_count));
        // Only the leading R of the application number is fixed.
        assertTrue(text(result, R.id.tv_afterSaleResult_waterNum).startsWith("R"));
        assertEquals("退货退款", text(result, R.id.tv_afterSaleResult_serviceType));
        assertEquals("质量问题", text(result, R.id.tv_afterSaleResult_cause));
        assertEquals("坏了", text(result, R.id.tv_afterSaleResult_explain));
        // One piece at ￥58.00 gives a refund of 58.00.
        assertEquals("58.00", text(result, R.id.tv_afterSaleResult_refundPrice));
        assertEquals("张三", text(result, R.id.tv_afterSaleResult_contactName));
        assertEquals("13800000001", text(result, R.id.tv_afterSaleResult_phone));
        assertEquals("北京市北京市朝阳区望京街道1号", text(result, R.id.tv_afterSaleResult_address));
    }

    @Test
    public void reviewListOpensThePublisherWhichStoresRatingTextAndPicture() throws Exception {
        login("13800000001");
        // Kept as a controller so the list can be paused and resumed at the end.
        ActivityController<EvaluateListActivity> controller = Robolectric.buildActivity(EvaluateListActivity.class).setup();
        EvaluateListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recycler_evaluateList);
        waitFor(() -> texts(rows).equals("花生油 5L\n去评价\n东北大米 5kg\n去评价\n"));
        // The first evaluate button belongs to 花生油, the goods stored below as goods_id 2.
        rows.findViewById(R.id.tv_evaluateList_evaluate_item).performClick();
        EvaluatePublishActivity form = start(EvaluatePublishActivity.class, next(list));
        assertEquals("花生油 5L", text(form, R.id.tv_evaluatePublish_name));
        // Committing without text is refused before any rating or picture matters.
        click(form, R.id.tv_evaluatePublish_commit);
        assertEquals("请输入评价内容", toast());
        ((RatingBar) form.findViewById(R.id.mb_evaluatePublish)).setRating(4);
        type(form, R.id.et_evaluatePublish, "油很香");
        RecyclerView pictures = form.findViewById(R.id.recycler_evaluatePublish);
        byte[] picture = pickPicture(form, pictures, R.id.relative_evaluatePublishImg_add_item);
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        // After the confirmation, the form starts the success screen and finishes.
        submit(form, R.id.tv_evaluatePublish_commit);
        waitFor(form::isFinishing);
        EvaluateSucceedActivity done = start(EvaluateSucceedActivity.class, next(form));
        click(done, R.id.tv_evaluateSucceed_goHome);
        assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
        JsonObject comment;
        // The last comment is read under the server's lock, since its request threads write the
        // same state.
        synchronized (server) {
            JsonArray comments = server.state().getAsJsonArray("comments");
            comment = comments.get(comments.size() - 1).getAsJsonObject();
        }
        assertEquals("2", comment.get("goods_id").getAsString());
        assertEquals("4", comment.get("rating").getAsString());
        assertEquals("油很香", comment.get("content").getAsString());
        // Read back as the goods' comments answer it (the list that shows comment pictures), it is the picture uploaded.
        String shown = new JSONObject(post("/Youpinproduct/getGoodsComment", "goods_id", "2")).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getJSONArray("comment_img").getString(0);
        // The URL that the goods' comments answer must fetch the picked bytes.
        assertArrayEquals(picture, fetch(shown));

        // Resuming reloads the list, which no longer offers the reviewed goods.
        controller.pause().resume();
        waitFor(() -> texts(rows).equals("东北大米 5kg\n去评价\n"));
    }

    private JsonArray returns() {
        // The returns array is taken under the server's lock, as the other state reads are.
        synchronized (server) {
            return server.state().getAsJsonArray("returns");
        }
    }

    /** Taps the confirm dialog's "sure" after the given button. */
    private static void submit(Activity activity, int id) {
        // The button opens a confirm dialog; sure() waits for it and confirms.
        click(activity, id);
        sure();
    }

    /** An application for one piece of the order line, made on the server as the form makes it. */
    private String apply(String path, String recId) throws Exception {
        // Uses its own OkHttp client and the cached token, so login() must come first. It sends
        // one piece with return_type 1, cause 1 and the brief 坏了, which the result test reads
        // back.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path)
                .post(new okhttp3.FormBody.Builder().add("token", UserCache.getToken()).add("rec_id", recId).add("return_type", "1")
                        .add("cause_id", "1").add("goods_number", "1").add("return_brief", "坏了").build())
                .build()).execute();
        // The server answers the new application's ret_id under data.
        return new JSONObject(response.body().string()).getJSONObject("data").getString("ret_id");
    }

    /** Taps the add tile, grants the permissions and picks a picture in the system picker; answers its bytes. */
    private static byte[] pickPicture(Activity activity, RecyclerView tiles, int addId) throws Exception {
        // Granted first, so the add tile goes straight to the choice dialog without asking for
        // permissions.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tiles.findViewById(addId).performClick();
        // The photo choice starts an ACTION_GET_CONTENT picker, checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selectImgType_photo_dialog).performClick();
        Intent picker = next(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // An 8×8 PNG written to the cache directory stands as the picked picture.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The bytes are read from the file so the upload can be compared exactly.
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // The file's Uri goes back as the picker's RESULT_OK data, as the system picker would
        // answer.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return bytes;
    }
}
