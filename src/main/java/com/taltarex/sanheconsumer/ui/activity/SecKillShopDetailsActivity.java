/*
 * Shows one flash-sale product's details. onCreate reads goodsId and an optional day from the
 * launching Intent, builds a single-page pager around a SecKillShopDetailsFragment and keeps that
 * fragment in detailsFragment; the buy button simply calls the fragment's buyNow. A
 * MeDataRefreshEvent received over EventBus only sets needRefresh, and the next onResume turns
 * that flag into one loadData call on the fragment. EventBus registration happens in onCreate and
 * is undone in onDestroy.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerArrayAdapter;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.ui.fragment.SecKillShopDetailsFragment;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 限时抢购  商品详情
 */

public class SecKillShopDetailsActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.vp_shopDetails)
    NoScrollViewPager vpShopDetails;
    @BindView(R.id.linear_secKillDetails_service)
    LinearLayout linearSecKillDetailsService;
    @BindView(R.id.tv_secKillDetails_buy)
    TextView tvSecKillDetailsBuy;

    private ViewPagerArrayAdapter pagerAdapter;
    private SecKillShopDetailsFragment detailsFragment;
    /**
     * Set on the main thread by onOrderChange and consumed in onResume, so several events before
     * one resume collapse into a single reload.
     */
    private boolean needRefresh = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public String goodsId;
    /**
     * Passed to the fragment together with goodsId.
     */
    private String day = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_details);
        ButterKnife.bind(this);
        // Registered before the pager exists; an event only flips needRefresh, so nothing touches
        // the fragment before onResume.
        EventBus.getDefault().register(this);
        goodsId = getIntent().getStringExtra("goodsId");
        // Only a non-null, non-empty extra replaces the default, so an Intent with an empty day
        // still yields "0".
        if (getIntent().getStringExtra("day") != null && getIntent().getStringExtra("day").length() > 0) {
            day = getIntent().getStringExtra("day");
        }
        tvTopRedTitle.setText("商品详情");
        setupViewPager();
    }

    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("商品");
        // After recreation the pager reuses the restored fragment, so keep that same instance.
        detailsFragment = restoredFragment(SecKillShopDetailsFragment.class);
        if (detailsFragment == null) {
            detailsFragment = new SecKillShopDetailsFragment(goodsId, day);
        }
        fragments.add(detailsFragment);
        pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, titles);
        vpShopDetails.setAdapter(pagerAdapter);
        // The limit follows the number of titles, so each page that is added along with its title
        // stays retained when off screen.
        vpShopDetails.setOffscreenPageLimit(titles.size());
        vpShopDetails.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before loadData, so an event that arrives during the reload sets it again
            // and causes another reload on the next resume.
            needRefresh = false;
            detailsFragment.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(MeDataRefreshEvent event) {
        needRefresh = true;
    }

    /**
     * These ids must match the three views the binding attaches listeners to; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.tv_secKillDetails_buy, R.id.linear_secKillDetails_service})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.linear_secKillDetails_service:
                //客服
                PublicMethodUtils.relationSubstService(SecKillShopDetailsActivity.this);
                break;
            case R.id.tv_secKillDetails_buy:
                // Buying is delegated to the fragment held in detailsFragment, so that must be the
                // instance the pager shows; setupViewPager ensures this after recreation.
                detailsFragment.buyNow();
                break;
        }
    }

    /**
     * color goes to setBackgroundColor, so it must be a resolved color int, not a resource id. The
     * label text is left unchanged.
     */
    public void setBuyButtonState(boolean isClickable, int color) {
        tvSecKillDetailsBuy.setClickable(isClickable);
        tvSecKillDetailsBuy.setBackgroundColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
