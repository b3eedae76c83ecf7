package com.taltarex.sanheconsumer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.taltarex.sanheconsumer.ui.activity.AddressListActivity;
import com.taltarex.sanheconsumer.ui.activity.BillActivity;
import com.taltarex.sanheconsumer.ui.activity.CertificationApproveActivity;
import com.taltarex.sanheconsumer.ui.activity.ChangePwdActivity;
import com.taltarex.sanheconsumer.ui.activity.LoginActivity;
import com.taltarex.sanheconsumer.ui.activity.MeCentreActivity;
import com.taltarex.sanheconsumer.ui.activity.UseHelpActivity;
import com.taltarex.sanheconsumer.utils.UserCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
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

    /** Clicks the row at that adapter position. */
    private static void clickRow(Activity activity, int recycler, int position) {
        ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
