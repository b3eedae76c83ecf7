package com.taltarex.sanheconsumer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleActivity;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleResultActivity;
import com.taltarex.sanheconsumer.ui.activity.AfterSaleStartActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluateListActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluatePublishActivity;
import com.taltarex.sanheconsumer.ui.activity.EvaluateSucceedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import static org.junit.Assert.assertEquals;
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
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*") ? InetAddress.getByName(address) : null;
            } catch (UnknownHostException e) {
                return null;
            }
        }
    }

    @Test
    public void afterSaleListsTheGoodsToApplyForAndTheProgress() {
        login("13800000001");
        AfterSaleActivity hub = start(AfterSaleActivity.class, null);
        RecyclerView orders = hub.findViewById(R.id.recycler_afterSaleList);
        waitFor(() -> texts(orders).contains("20240101100001"));
        System.out.println(texts(orders));
        orders.findViewById(R.id.tv_afterSaleListApplyList_apply_item).performClick();
        Intent apply = next(hub);
        assertEquals(AfterSaleStartActivity.class.getName(), apply.getComponent().getClassName());
        System.out.println(apply.getExtras());
        ((ViewPager) hub.findViewById(R.id.vp_afterSale)).setCurrentItem(1);
        settle();
        System.out.println(texts(hub.getWindow().getDecorView()));
    }

    @Test
    public void applyWithCauseNumberAndPictureCreatesTheApplication() throws Exception {
        login("13800000001");
        AfterSaleStartActivity form = start(AfterSaleStartActivity.class, new Intent().putExtra("recId", "1"));
        waitFor(() -> text(form, R.id.tv_afterSaleStart_name).equals("东北大米 5kg"));
        System.out.println(texts(form.getWindow().getDecorView()));
        click(form, R.id.tv_afterSaleStart_commit);
        assertEquals("请选择退款或退货原因", toast());
        ((RecyclerView) form.findViewById(R.id.recycler_afterSaleStart_cause)).getChildAt(1).performClick();
        click(form, R.id.relative_afterSaleStart_sub);
        assertEquals("不能再减了 亲", toast());
        click(form, R.id.tv_afterSaleStart_add);
        click(form, R.id.tv_afterSaleStart_add);
        assertEquals("已到最大值了 亲", toast());
        type(form, R.id.et_afterSaleStart_explain, "包装破损");
        RecyclerView proofs = form.findViewById(R.id.recycler_afterSaleStart_proof);
        pickPicture(form, proofs, R.id.relative_afterSaleStartProof_add_item);
        waitFor(() -> proofs.getAdapter().getItemCount() == 2);
        click(form, R.id.tv_afterSaleStart_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_roadWork_sure_dialog).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        System.out.println(server.state().get("returns"));
    }

    @Test
    public void reviewsListTheGoodsAndPublishARatingWithPicture() throws Exception {
        login("13800000001");
        EvaluateListActivity list = start(EvaluateListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycler_evaluateList);
        waitFor(() -> texts(rows).contains("东北大米 5kg"));
        System.out.println(texts(rows));
        rows.findViewById(R.id.tv_evaluateList_evaluate_item).performClick();
        Intent publish = next(list);
        EvaluatePublishActivity form = start(EvaluatePublishActivity.class, publish);
        click(form, R.id.tv_evaluatePublish_commit);
        assertEquals("请输入评价内容", toast());
        ((android.widget.RatingBar) form.findViewById(R.id.mb_evaluatePublish)).setRating(4);
        type(form, R.id.et_evaluatePublish, "米很香");
        RecyclerView imgs = form.findViewById(R.id.recycler_evaluatePublish);
        pickPicture(form, imgs, R.id.relative_evaluatePublishImg_add_item);
        waitFor(() -> imgs.getAdapter().getItemCount() == 2);
        click(form, R.id.tv_evaluatePublish_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_roadWork_sure_dialog).performClick();
        waitFor(form::isFinishing);
        assertEquals(EvaluateSucceedActivity.class.getName(), next(form).getComponent().getClassName());
        System.out.println(server.state().get("comments"));
    }

    /** Taps the add tile, grants the permissions, picks a picture in the system picker; the app uploads it. */
    private static void pickPicture(Activity activity, RecyclerView tiles, int addId) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tiles.findViewById(addId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selectImgType_photo_dialog).performClick();
        Intent picker = next(activity);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
