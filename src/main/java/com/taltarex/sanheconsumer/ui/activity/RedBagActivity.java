/*
 * Shows three tabs, each backed by its own RedBagFragment in a ViewPager, with a CommonTabLayout
 * above the pager. initTabData fills the title list and the tab entity list from the same three
 * strings. initView then builds the pager adapter from the fragments and titles and gives the
 * entities to the tab layout. Choosing a tab moves the pager and choosing a page moves the tab, so
 * both stay on the same index.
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
import com.taltarex.sanheconsumer.ui.fragment.RedBagFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包页面
 * */
public class RedBagActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tabLayout_redBag)
    CommonTabLayout tabLayoutRedBag;
    @BindView(R.id.vp_redBag)
    ViewPager vpRedBag;

    private ViewPagerArrayAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Runs parallel to tabTitles: one entry per title, in the same order.
     */
    ArrayList<a_2> tabEntities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redbag);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("红包");

        initView();
    }

    private void initView() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must run before the adapter and setTabData read tabTitles and tabEntities.
        initTabData();
        fragments = new ArrayList<>();
        // Three instances with no arguments set here; each matches a title by position.
        fragments.add(new RedBagFragment());
        fragments.add(new RedBagFragment());
        fragments.add(new RedBagFragment());

        pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpRedBag.setAdapter(pagerAdapter);
        tabLayoutRedBag.setTabData(tabEntities);

        // The a callback forwards the tab index straight to the pager, so tab order and fragment
        // order must agree.
        tabLayoutRedBag.setOnTabSelectListener(new b_2() {
            @Override
            public void a(int position) {
                vpRedBag.setCurrentItem(position);
            }

            @Override
            public void b(int position) {

            }
        });

        vpRedBag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutRedBag.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the tab count, 3, so all three pages stay alive while switching between
        // tabs.
        vpRedBag.setOffscreenPageLimit(tabTitles.size());
        vpRedBag.setCurrentItem(0);
    }

    private void initTabData() {
        // Both lists are cleared first, so a repeat call still leaves exactly three entries in
        // each rather than six.
        tabTitles.clear();
        tabTitles.add("未使用(0)");
        tabTitles.add("已使用(0)");
        tabTitles.add("已过期(0)");

        tabEntities.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabBean(tabTitles.get(i), 0, 0));
        }
    }
}
