/*
 * Shows one product's details and lets the user exchange it for gold. onCreate reads the goods id
 * from the launching intent and binds the views. It then wires the back and convert buttons and
 * places a single details fragment in a pager. Confirming the convert dialog posts the id to the
 * exchange endpoint. On success it broadcasts a task-over event, tells the same fragment to
 * reload, and shows a result dialog. detailsFragment is shared between the pager and that success
 * callback, so it must be the instance the pager actually shows.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerArrayAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.GoldTaskOverEvent;
import com.taltarex.sanheconsumer.ui.fragment.GoldShopDetailsFragment;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoldShopDetailsActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.vp_goldShopDetails)
    NoScrollViewPager vpGoldShopDetails;
    @BindView(R.id.tv_goldShopDetails_nowConvert)
    TextView tvGoldShopDetailsNowConvert;

    /**
     * Holds exactly one fragment, and is filled once in setupViewPager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerArrayAdapter pagerAdapter;
    private GoldShopDetailsFragment detailsFragment;
    /**
     * Read from the "goldId" intent extra, which is null if the extra is absent; it is then passed
     * unchanged to both the fragment and the exchange request.
     */
    public String goldId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_shop_details);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("商品详情");

        // Must be read before setupViewPager, which hands it to a newly created fragment.
        goldId = getIntent().getStringExtra("goldId");

        initClickListeners();
        setupViewPager();

    }


    private void setupViewPager() {
        List<String> strings = new ArrayList<>();
        // One entry so the titles list matches the single fragment.
        strings.add("");

        // After recreation the pager reuses the restored fragment, so keep that same instance.
        detailsFragment = restoredFragment(GoldShopDetailsFragment.class);
        if (detailsFragment == null) {
            detailsFragment = new GoldShopDetailsFragment(goldId);
        }
        fragments.add(detailsFragment);

        pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, strings);
        vpGoldShopDetails.setAdapter(pagerAdapter);
        // The limit equals the page count, which is 1 here.
        vpGoldShopDetails.setOffscreenPageLimit(strings.size());
        vpGoldShopDetails.setCurrentItem(0);
    }

    private void initClickListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvGoldShopDetailsNowConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exchange request is sent only after the user confirms this dialog.
                PublicMethodUtils.showSureDialog(GoldShopDetailsActivity.this, "确定要兑换此商品吗", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        exchangeGoods(goldId);
                    }
                });
            }
        });

    }

    /**
     * goodsId is final so the anonymous callback's againRequest can resend the same id.
     */
    private void exchangeGoods(final String goodsId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodsId);

        OkGoUtil.post("/goldtask/exchange", params, new DialogCallBack() {
            @Override
            public void mySuccess(String result) {
                Logger.e("兑换金币商品接口数据: " + result);
                EventBus.getDefault().post(new GoldTaskOverEvent());
                // Reloads the very fragment the pager displays, so its details reflect the
                // exchange just made.
                detailsFragment.loadGoodsDetails();
                PublicMethodUtils.showNoCallDialog(GoldShopDetailsActivity.this, "兑换成功,兑换进度可在兑换记录中查看");
            }

            // Failures are left unhandled here, so the screen does not change.
            @Override
            public void myFailure(String result) {

            }

            @Override
            public void againRequest() {
                // Retry builds a fresh request and callback with identical params.
                exchangeGoods(goodsId);
            }
        });
    }
}
