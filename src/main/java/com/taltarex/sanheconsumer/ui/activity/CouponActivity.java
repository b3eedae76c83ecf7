/*
 * Shows a coupon screen with three tabs, each backed by a CouponFragment in a ViewPager that is
 * kept in step with a CommonTabLayout. onCreate sets the layout, binds the views, sets the title
 * and calls setUpViews. setUpViews builds the tab titles, fragments, adapter and listeners in both
 * directions. updateTabCounts rebuilds the titles with counts in them, and it needs setUpViews to
 * have created pagerAdapter first.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerArrayAdapter;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.TabBean;
import com.taltarex.sanheconsumer.ui.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tabLayout_coupon)
    CommonTabLayout tabLayoutCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;


    /**
     * Both lists are refilled from scratch by initTabData and updateTabCounts, and tabEntities is
     * always rebuilt from tabTitles, so the two stay the same length.
     */
    private List<String> tabTitles = new ArrayList<>();
    ArrayList<a_2> tabEntities = new ArrayList<>();

    private ViewPagerArrayAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // Binding has to follow setContentView, because the lookups search the layout it inflates.
        ButterKnife.bind(this);

        tvTopRedTitle.setText("优惠券");

        setUpViews();
    }

    private void setUpViews() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭这个activity
                finish();
            }
        });

        initTabData();

        fragments = new ArrayList<>();

        // Fragment order must match the title order from initTabData, since the adapter pairs them
        // by position.
        fragments.add(new CouponFragment("0", "0", "1"));
        fragments.add(new CouponFragment("1", "", "2"));
        fragments.add(new CouponFragment("0", "1", "3"));

        pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpCoupon.setAdapter(pagerAdapter);

        tabLayoutCoupon.setTabData(tabEntities);
        // The a override moves the pager to the tapped position. Together with the page listener
        // below, this keeps the tabs and the pages in step both ways.
        tabLayoutCoupon.setOnTabSelectListener(new b_2() {
            @Override
            public void a(int position) {
                vpCoupon.setCurrentItem(position);
            }

            @Override
            public void b(int position) {

            }
        });

        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, the reverse of the tab listener above.
                tabLayoutCoupon.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // The limit is set to the tab count, 3, so every coupon page stays alive while the user
        // switches between them.
        vpCoupon.setOffscreenPageLimit(tabTitles.size());
        vpCoupon.setCurrentItem(0);
    }

    public void updateTabCounts(String count1, String count2, String count3) {
        tabTitles.clear();
        // Integer.valueOf throws NumberFormatException on null or non-numeric input. Leading zeros
        // are dropped, so "07" puts "(7)" at the end of the first title.
        tabTitles.add("未使用(" + Integer.valueOf(count1) + ")");
        tabTitles.add("已使用(" + Integer.valueOf(count2) + ")");
        tabTitles.add("已过期(" + Integer.valueOf(count3) + ")");
        tabEntities.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabBean(tabTitles.get(i), 0, 0));
        }

        // The adapter and the tab layout both get the rebuilt titles, so the pager titles and the
        // tab labels show the same counts.
        pagerAdapter.setTitles(tabTitles);
        tabLayoutCoupon.setTabData(tabEntities);
        tabLayoutCoupon.a();
    }


    /**
     * Sets the three starting titles without counts. The same order is used again by
     * updateTabCounts.
     */
    private void initTabData() {
        tabTitles.clear();
        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已过期");
        tabEntities.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabBean(tabTitles.get(i), 0, 0));
        }
    }

}
