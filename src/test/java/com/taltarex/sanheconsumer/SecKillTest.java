package com.taltarex.sanheconsumer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltarex.sanheconsumer.ui.activity.GoodShopCommissionActivity;
import com.taltarex.sanheconsumer.ui.activity.GoodShopRecordActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillShopDetailsActivity;
import com.taltarex.sanheconsumer.ui.activity.SecKillShopCommitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 15: seckill. */
public class SecKillTest extends AppTest {

    private static RecyclerView list(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    @Test
    public void probe() {
        login("13800000001");
        SecKillActivity a = start(SecKillActivity.class, null);
        settle();
        System.out.println("TEXTS:\n" + texts(a.getWindow().getDecorView()));
        list(a, R.id.recycler_secKillList).getChildAt(0).performClick();
        settle();
        Intent i = next(a);
        System.out.println("NEXT " + i + " " + i.getExtras());
        SecKillShopDetailsActivity d = start(SecKillShopDetailsActivity.class, i);
        settle();
        System.out.println("TEXTS:\n" + texts(d.getWindow().getDecorView()));
        click(d, R.id.tv_secKillDetails_add);
        click(d, R.id.tv_secKillDetails_buy);
        settle();
        i = next(d);
        System.out.println("TOAST " + toast() + " NEXT " + i);
        click(d, R.id.relative_secKillDetails_sub);
        click(d, R.id.tv_secKillDetails_buy);
        settle();
        i = next(d);
        System.out.println("TOAST " + toast() + " NEXT " + i + " " + i.getExtras());
        SecKillShopCommitActivity c = start(SecKillShopCommitActivity.class, i);
        settle();
        System.out.println("TEXTS:\n" + texts(c.getWindow().getDecorView()));
        click(c, R.id.iv_secKillCommit_isUseBalance);
        settle();
        System.out.println("TEXTS:\n" + texts(c.getWindow().getDecorView()));
        click(c, R.id.tv_secKillCommit_commit);
        settle();
        i = next(c);
        System.out.println("TOAST " + toast() + " NEXT " + i + " " + i.getExtras());
    }

    @Test
    public void commissions() {
        login("13800000001");
        GoodShopCommissionActivity a = start(GoodShopCommissionActivity.class, null);
        settle();
        System.out.println("TEXTS:\n" + texts(a.getWindow().getDecorView()));
        click(a, R.id.tv_goodShopCommission_time);
        settle();
        System.out.println("TEXTS:\n" + texts(a.getWindow().getDecorView()));
        click(a, R.id.tv_goodShopCommission_record);
        GoodShopRecordActivity r = start(GoodShopRecordActivity.class, next(a));
        settle();
        System.out.println("TEXTS:\n" + texts(r.getWindow().getDecorView()));
    }
}
