/*
 * Hosts five order lists as fragments in a ViewPager with a matching tab bar, and opens on the tab
 * given by the intent's "type" extra. setupPager fills titles and tab entries first, then builds
 * one fragment per tab. It wires the tab bar and the pager so that each follows the other.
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
import com.taltarex.sanheconsumer.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description :我的订单界面
 */
public class MyOrderActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.vp_myOrderParent)
  ViewPager vpMyOrderParent;
  @BindView(R.id.tabLayout_myOrderParent)
  CommonTabLayout tabLayoutMyOrderParent;
  /**
   * Page titles; their count also sets the pager's offscreen limit.
   */
  private List<String> titles = new ArrayList<>();
  ArrayList<a_2> tabEntities = new ArrayList<>();
  private ArrayList<Fragment> fragments;
  private ViewPagerArrayAdapter pagerAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myorder);
    ButterKnife.bind(this);

    tvTopRedTitle.setText("我的订单");

    setupPager();
  }

  private void setupPager() {

    relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // Must run before the adapter and the tab bar are set up, since both read titles and
    // tabEntities.
    initTabData();

    fragments = new ArrayList<>();
    // Each fragment's argument equals its position, so position 0 gets "0" and position 4 gets
    // "4", in the same order as the titles.
    fragments.add(new MyOrderFragment("0"));
    fragments.add(new MyOrderFragment("1"));
    fragments.add(new MyOrderFragment("2"));
    fragments.add(new MyOrderFragment("3"));
    fragments.add(new MyOrderFragment("4"));

    pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, titles);

    vpMyOrderParent.setAdapter(pagerAdapter);

    tabLayoutMyOrderParent.setTabData(tabEntities);
    // Its a callback moves the pager to the chosen tab; b does nothing.
    tabLayoutMyOrderParent.setOnTabSelectListener(new b_2() {
      @Override
      public void a(int position) {
        vpMyOrderParent.setCurrentItem(position);
      }

      @Override
      public void b(int position) {
      }
    });

    vpMyOrderParent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the tab bar in step when the user swipes the pager.
        tabLayoutMyOrderParent.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // With five titles the limit is 5, more than the four neighbours any page can have, so every
    // fragment stays alive once created and switching tabs does not rebuild its list.
    vpMyOrderParent.setOffscreenPageLimit(titles.size());
    // The "type" extra must be a numeric string, such as "2" for the third tab; a missing or
    // non-numeric value makes Integer.valueOf throw NumberFormatException.
    vpMyOrderParent.setCurrentItem(Integer.valueOf(getIntent().getStringExtra("type")));
  }

  private void initTabData() {
    // Clearing first keeps both lists at five entries if this runs again.
    titles.clear();
    titles.add("全部");
    titles.add("待付款");
    titles.add("待确认");
    titles.add("待服务");
    titles.add("待评价");

    tabEntities.clear();
    for (int i = 0; i < titles.size(); i++) {
      tabEntities.add(new TabBean(titles.get(i), 0, 0));
    }
  }
}
