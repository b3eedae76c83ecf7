/*
 * Hosts two after-sale pages, a list page and a progress page, in a ViewPager with a matching tab
 * bar. onCreate reads the type extra into isBestItem and passes it to both fragments, while
 * order_id goes only to the first. Tab taps and page swipes are linked in both directions, and the
 * type extra also picks the page that opens first.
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
import com.taltarex.sanheconsumer.adapter.ViewPagerAdapter;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.TabBean;
import com.taltarex.sanheconsumer.ui.fragment.AfterSaleListFragment;
import com.taltarex.sanheconsumer.ui.fragment.AfterSalePlanFragment;

import java.util.ArrayList;

/**
 * 申请售后
 */

public class AfterSaleActivity extends TransparencyBarActivity {

    /**
     * Tab titles. Their count sets the offscreen page limit, and their order must match the order
     * in which setupViewPager adds the fragments.
     */
    private String[] titles = {"申请售后", "进度查询"} ;
    private ArrayList<a_2> tabEntities = new ArrayList<>() ;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tabLayout_afterSale)
    CommonTabLayout tabLayoutAfterSale;
    @BindView(R.id.vp_afterSale)
    ViewPager vpAfterSale;

    private ViewPagerAdapter pagerAdapter ;
    private ArrayList<Fragment> fragments = new ArrayList<>() ;

    //type 为 bestitem 时为 true，传给两个售后页面
    private boolean isBestItem = false ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale);
        ButterKnife.bind(this);

        // A null or empty type leaves isBestItem false; only the exact string bestitem sets it to
        // true.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0
                && getIntent().getStringExtra("type").equals("bestitem")) {
            isBestItem = true ;
        } else {
            isBestItem = false ;
        }

        tvTopRedTitle.setText("申请售后");

        setupViewPager();

    }

    private void setupViewPager() {
        // A missing or empty order_id is passed on as an empty string, so the list fragment always
        // gets a non-null id.
        if (getIntent().getStringExtra("order_id") != null && getIntent().getStringExtra("order_id").length() > 0) {
            fragments.add(new AfterSaleListFragment(isBestItem, getIntent().getStringExtra("order_id"))) ;
        } else {
            fragments.add(new AfterSaleListFragment(isBestItem, ""));
        }
        fragments.add(new AfterSalePlanFragment(isBestItem)) ;

        for (String url : titles) {
            // Each title becomes one tab entry, with zero for both int arguments.
            tabEntities.add(new TabBean(url, 0, 0)) ;
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles) ;
        vpAfterSale.setAdapter(pagerAdapter);

        tabLayoutAfterSale.setTabData(tabEntities);

        // a(position) moves the pager to the tapped tab; b(position) is left empty.
        tabLayoutAfterSale.setOnTabSelectListener(new b_2() {
            @Override
            public void b(int position) {

            }

            @Override
            public void a(int position) {
                vpAfterSale.setCurrentItem(position);
            }
        });

        vpAfterSale.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab bar, the reverse of the tab listener above, so both stay
                // on the same index.
                tabLayoutAfterSale.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With two titles the limit is 2, which covers both pages, so switching between them does
        // not rebuild either fragment.
        vpAfterSale.setOffscreenPageLimit(titles.length);

        // A type of progress opens on the second page; bestitem, null or any other value opens on
        // the first. So a bestitem launch always starts at page 0.
        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("progress")) {
            vpAfterSale.setCurrentItem(1) ;
        } else {
            vpAfterSale.setCurrentItem(0);
        }
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
