/*
 * Shows a screen with a title bar and two swipeable fragment pages, paired with a tab strip so
 * that choosing a tab and swiping a page each update the other. onCreate binds the views, sets the
 * title and then calls setupViews. setupViews fills the title list and tab items before building
 * the pager adapter and the tab data, because both read those lists.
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
import com.taltarex.sanheconsumer.ui.fragment.AddBankCardCreditFragment;
import com.taltarex.sanheconsumer.ui.fragment.AddBankCardDebitFragment;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends TransparencyBarActivity {

    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tabLayout_addBankCard)
    CommonTabLayout tabLayoutAddBankCard;
    @BindView(R.id.vp_addBankCard)
    ViewPager vpAddBankCard;

    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private ViewPagerArrayAdapter pagerAdapter;
    /**
     * Filled by loadTabTitles in step with tabTitles, one TabBean per title.
     */
    ArrayList<a_2> tabItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Must run before any bound field is used; the setText call and setupViews below depend on
        // it.
        ButterKnife.bind(this);
        tvTopRedTitle.setText("添加银行卡");
        setupViews();
    }

    private void setupViews() {

        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must come before the adapter is built and setTabData is called, since both read
        // tabTitles and tabItems. The fragments are added in title order, so index 0 pairs the
        // first title with AddBankCardDebitFragment.
        loadTabTitles();
        fragments = new ArrayList<>();
        fragments.add(new AddBankCardDebitFragment());
        fragments.add(new AddBankCardCreditFragment());
        pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpAddBankCard.setAdapter(pagerAdapter);

        tabLayoutAddBankCard.setTabData(tabItems);
        //添加导航点击监听事件
        tabLayoutAddBankCard.setOnTabSelectListener(new b_2() {
            @Override
            public void a(int position) {
                // Together with the page listener below, this keeps the tab strip and the pager on
                // the same index whichever one the user moves.
                vpAddBankCard.setCurrentItem(position);
            }

            @Override
            public void b(int position) {

            }
        });
        vpAddBankCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayoutAddBankCard.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit equal to the page count (2 here) keeps both fragments' views alive when the user
        // switches pages.
        vpAddBankCard.setOffscreenPageLimit(tabTitles.size());
        vpAddBankCard.setCurrentItem(0);
    }

    /**
     * 加载Tab页标题
     */
    private void loadTabTitles() {
        // Clearing both lists first stops a repeat call from doubling the tabs.
        tabTitles.clear();
        tabTitles.add("借记卡");
        tabTitles.add("信用卡");
        tabItems.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabItems.add(new TabBean(tabTitles.get(i), 0, 0));
        }
    }
}
